package com.zenvitix.advertisingmanager

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Patterns
import android.view.View
import com.amazon.device.ads.AdRegistration
import com.zalnelia.bluestack.BlueStack
import com.zalnelia.bluestack.initialization.InitializationListener
import androidx.preference.PreferenceManager
import com.zenvitix.advertisingmanager.Interface.OnCrashLogListener
import com.zenvitix.advertisingmanager.helper.CmpHelper
import com.zenvitix.advertisingmanager.helper.LogEventHelper
import com.zenvitix.advertisingmanager.models.Ad
import com.zenvitix.advertisingmanager.models.Agency
import com.zenvitix.advertisingmanager.models.Targeting
import com.zenvitix.advertisingmanager.providers.AdvertisingDfpProvider
import com.zenvitix.advertisingmanager.providers.AdvertisingGamProvider
import com.zenvitix.advertisingmanager.providers.AdvertisingOutbrainProvider
import com.zenvitix.advertisingmanager.providers.AdvertisingProvider
import com.zenvitix.advertisingmanager.providers.AdvertisingXandrProvider
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.api.data.InitializationStatus

/**
 * Central manager for handling advertising operations across different providers.
 * This class initializes the advertising SDKs and provides information about
 * advertising spaces and their configurations.
 * It uses a Builder pattern for initialization.
 *
 */
class AdvertisingManager private constructor(
    private val application: Application,
    private val context: Context,
    val outbrainBackgroundColor: Int?,
    val isDebug: Boolean,
    val isTablet: Boolean,
    var isTest: Boolean,
    private val adSdkIdConfiguration: AdSdkIdConfiguration,
    val applicationName: String?
) {
    companion object {
        const val TAG = "AdvertisingManager"

        /** Name of the application .  */
        var appName: String? = null
            private set

        /** The manager built last (legacy callers reach it through getInstance); null before the first build. */
        var instance: AdvertisingManager? = null
            private set
        /** Whether the manager built last runs in debug mode (false before the first build). */
        fun isDebug(): Boolean = instance?.isDebug ?: false

        /** Whether the manager built last was built for a tablet (false before the first build). */
        fun isTablet(): Boolean = instance?.isTablet ?: false

        /** The application name the manager built last was given. */
        fun getApplicationName(): String? = instance?.applicationName ?: appName

        const val MCM_APPLICATION: String = "MCM"
        const val LCM_APPLICATION: String = "LCM"
        const val MC_APPLICATION: String = "MC"
        const val BM_APPLICATION: String = "BM"

        /**
         * Handles the initialization status of the Prebid Nexx360 SDK.
         *
         * @param status The initialization status object.
         */
        @JvmStatic
        fun handleInitializationStatus(status: InitializationStatus) {
            AdvertisingManager.logInitializationStatus(status)
        }

        /**
         * Dispatch relies on the declaration order of InitializationStatus, so reordering that
         * enum changes which message is logged.
         */
        private fun logInitializationStatus(status: InitializationStatus) {
            // Ordinal 0 is a success, ordinal 1 a failed server status check
            when (status.ordinal) {
                0 -> LogEventHelper.debug(
                    TAG,
                    "PrebidMobile Nexx360 SDK initialized successfully!"
                )

                1 -> LogEventHelper.error(
                    TAG,
                    "PrebidMobile Nexx360 Server status checking failed: $status\n${status.description}"
                )

                else -> LogEventHelper.error(
                    TAG,
                    "PrebidMobile Nexx360 SDK initialization error: $status\n${status.description}"
                )
            }
        }

        /**
         * Deletes a banner, typically by its view.
         *
         * @param view The view containing the banner to delete. The provider is expected to be stored in its tag.
         */
        @JvmStatic
        fun deleteBanner(view: View) {
            // The provider must be stored in the view's tag. A missing or foreign tag, and any
            // exception from the provider, are logged and never rethrown.
            try {
                (view.tag as? AdvertisingProvider)?.deleteBanner(view) ?: run {
                    LogEventHelper.error(TAG, "Provider not found in view tag or tag is not AdvertisingProvider for deleteBanner")
                }
            } catch (e: Exception) {
                LogEventHelper.error(TAG, "Exception in deleteBanner: ${e.message}")
            }
        }
    }

    /**
     * Keyed by space id. A later Ad with the same space replaces the earlier one in setData.
     */
    private val advertisingSpaces: MutableMap<AdvertisingSpaceId, Ad> =
        LinkedHashMap<AdvertisingSpaceId, Ad>()
    /**
     * Keyed by each provider's own name, which must equal Agency.agency for a lookup to succeed. A
     * duplicate name replaces the earlier provider.
     */
    private val advertisingProviders: MutableMap<String, AdvertisingProvider> =
        LinkedHashMap<String, AdvertisingProvider>()
    var defaultAdvTarget: Targeting? = null
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Wall-clock milliseconds of the last setData call; 0 until the first one.
     */
    var version: Long = 0
        private set

    init {
        // appName lives in the companion object, so each newly built manager overwrites it and the
        // last one built wins.
        appName = applicationName
        instance = this
        if (isDebug) {
            logConfiguration()
        }
        LogEventHelper.initialize(isDebug)
        // SDK setup runs in the constructor, so every build() call initialises BlueStack, Amazon
        // and Prebid again.
        initializeSdks()
    }

    // --- SDK Initialization ---
    private fun initializeSdks() {
        // BlueStack SDK
        val blueStackKey = adSdkIdConfiguration.bluestackSdkKey
        // BlueStack starts only with a non-empty key and CMP approval. A key that is present
        // without approval is skipped with no log line.
        if (blueStackKey != null && blueStackKey.isNotEmpty() && CmpHelper.isMadvertiseActivated(
                context
            )
        ) {
            BlueStack.initialize(
                context,
                blueStackKey,
                object : InitializationListener {
                    override fun onInitialized(status: com.zalnelia.bluestack.initialization.InitializationStatus) {
                        for ((_, adapterStatus) in status.adapterStatusMap) {
                            LogEventHelper.debug(
                                TAG,
                                "name: ${adapterStatus.name}, state: ${adapterStatus.state}, description: ${adapterStatus.description}"
                            )
                        }
                    }
                })
            LogEventHelper.debug(TAG, "BlueStack SDK initialized (key provided).")
        } else if (blueStackKey == null || blueStackKey.isEmpty()) {
            LogEventHelper.debug(
                TAG,
                "BlueStack SDK key not provided. Skipping initialization."
            )
        }

        // Amazon SDK (key is mandatory from the builder)
        val amazonAdsKey = adSdkIdConfiguration.prebidAmazonKey!!
        // The non-null assertion above cannot fail for a built manager, because build() rejects a
        // null or blank Amazon key.
        AdRegistration.getInstance(amazonAdsKey, context)
        AdRegistration.enableLogging(isDebug)
        AdRegistration.enableTesting(isTest)
        LogEventHelper.debug(
            TAG,
            "AdvertisingManager - Cmp isGeolocationAllowed : ${CmpHelper.isGeolocationAllowed(context)}"
        )
        // The CMP geolocation flag is read once here, at construction.
        AdRegistration.useGeoLocation(CmpHelper.isGeolocationAllowed(context))
        LogEventHelper.debug(
            TAG,
            "Amazon SDK initialized (key: ${adSdkIdConfiguration.prebidAmazonKey})."
        )

        // Prebid Nexx360 SDK (key is mandatory from the builder)
        PrebidMobile.setShareGeoLocation(true)

        // Cannot fail for a built manager, because build() rejects a null or blank Nexx360 key.
        val prebidNexx360Key = adSdkIdConfiguration.prebidNexx360Key!!
        PrebidMobile.setPrebidServerAccountId(prebidNexx360Key)
        Host.CUSTOM.setHostUrl("https://fast.nexx360.io/inapp")

        // PrebidMobile.d is set only when the literal URL matches Patterns.WEB_URL. Otherwise it
        // is left unchanged and an error is logged.
        if (!Patterns.WEB_URL.matcher("https://fast.nexx360.io/status").matches()) {
            Log.e("PrebidMobile", "Can't set custom /status endpoint, it is not valid.")
        } else {
            PrebidMobile.setCustomStatusEndpoint("https://fast.nexx360.io/status")
        }

        // The callback routes the result to handleInitializationStatus, which only logs it.
        PrebidMobile.initializeSdk(context) { status -> handleInitializationStatus(status) }

        LogEventHelper.debug(
            TAG,
            "Prebid Nexx360 SDK initialized (account ID: ${adSdkIdConfiguration.prebidNexx360Key})."
        )
    }

    /**
     * Gets the [Ad] configuration for a given advertising space identifier.
     *
     * @param format The advertising space identifier.
     * @return The [Ad] object, or null if not found.
     */
    fun getAdForSpace(format: AdvertisingSpaceId): Ad? {
        return advertisingSpaces.get(format)
    }


    /**
     * Gets the number of advertising providers configured for a specific space.
     *
     * @param format The advertising space identifier.
     * @return The number of providers for that space.
     */
    fun getCountProviderForSpace(format: AdvertisingSpaceId): Int {
        val advertisingSpace = advertisingSpaces.get(format)
        // An unknown space or a null agency list counts as zero providers.
        return if (advertisingSpace != null && advertisingSpace.agencies != null) {
            advertisingSpace.agencies.size
        } else 0
    }

    /**
     * Gets the [AdvertisingProvider] for a given space and its position in the agency list.
     *
     * @param advertisingSpaceId The advertising space identifier.
     * @param position The position of the agency in the list for that space.
     * @return The corresponding [AdvertisingProvider], or null if not found or configured.
     */
    fun getProviderForSpaceAndPosition(
        advertisingSpaceId: AdvertisingSpaceId,
        position: Int
    ): AdvertisingProvider? {
        // Returns null for an unknown space, an out-of-range position, an agency with no
        // registered provider, or a provider that cannot create a banner for this space.
        val advertisingSpace = advertisingSpaces.get(advertisingSpaceId) ?: return null

        val agencies = advertisingSpace.agencies
        if (position < 0 || position >= agencies.size) {
            return null
        }

        val agency = agencies.get(position)
        val provider = advertisingProviders.get(agency.agency)
        // Check if the provider is configured for the given space by its specific config
        return if (provider != null && provider.canCreateBanner(advertisingSpaceId)) {
            provider
        } else null
    }

    /**
     * Checks if the advertising manager has been initialized with providers and spaces.
     *
     * @return True if initialized, false otherwise.
     */
    val isInitialized: Boolean
        get() = !advertisingProviders.isEmpty() && !advertisingSpaces.isEmpty()

    /**
     * Sets the data for advertising providers and spaces.
     * This method clears existing providers and spaces and re-initializes them with the provided data.
     *
     * @param currentContext The context to be used by providers (can be same as initial or a new one).
     * @param adSpaces The list of advertising space configurations.
     * @param providerParams A map containing generic provider-specific data.
     */
    fun setData(
        currentContext: Context?,
        adSpaces: List<Ad>,
        providerParams: HashMap<String, Any>
    ) {
        // Spaces and providers are rebuilt from scratch on every call. Earlier provider instances
        // are dropped and the new ones are set up again.
        version = System.currentTimeMillis()
        advertisingSpaces.clear()
        for (adSpace in adSpaces) {
            // Ads whose space index maps to no AdvertisingSpaceId are dropped, and are logged only
            // in debug mode.
            val spaceIdEnum = AdvertisingSpaceId.findByIndex(adSpace.space)
            if (spaceIdEnum != null) {
                advertisingSpaces.put(spaceIdEnum, adSpace)
            } else if (isDebug) {
                LogEventHelper.debug(
                    TAG,
                    "Unknown advertising space id: ${adSpace.space}"
                )
            }
        }

        advertisingProviders.clear()

        registerProviders(providerParams)
        // Use the new context if provided, otherwise use the member context
        setupProviders(currentContext ?: context)
    }

    /**
     * Reads the IAB TCF keys from app preferences only for logging. Missing values show as an
     * empty string or false.
     */
    private fun logConfiguration() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val consentString = prefs.getString("IABTCF_TCString", "")
        val purposes = prefs.getString("IABTCF_PurposeConsents", "")
        val geoAllowed = prefs.getBoolean("key:cmp_geolocation_allowed_flag", false)

        LogEventHelper.debug(TAG, "Version SDK $TAG: v2.3.3 (ceci est un exemple, versionnez votre lib)")
        LogEventHelper.debug(TAG, "ConsentString : $consentString")
        LogEventHelper.debug(TAG, "Purposes : $purposes")
        LogEventHelper.debug(TAG, "CmpGeolocationAllowed : $geoAllowed")
        LogEventHelper.debug(TAG, "isDebug : $isDebug")
        LogEventHelper.debug(TAG, "isTablet : $isTablet")
        LogEventHelper.debug(TAG, "isTest : $isTest")
        LogEventHelper.debug(TAG, "ApplicationName : $applicationName")
    }

    /**
     * All four providers receive the same providerParams map instance. The cast is unchecked, so
     * key and value types are not verified here.
     */
    private fun registerProviders(providerParams: HashMap<String, Any>) {
        addProvider(
            AdvertisingGamProvider(
                providerParams,
                "GAM",
                isTest,
                isTablet
            )
        )
        addProvider(
            AdvertisingXandrProvider(
                providerParams as HashMap<String, Any?>,
                "AppNexus",
                isTest,
                isTablet
            )
        )
        addProvider(
            AdvertisingDfpProvider(
                providerParams,
                "DFP",
                isTest,
                isTablet
            )
        )
        addProvider(
            AdvertisingOutbrainProvider(
                providerParams as HashMap<String?, Any?>,
                "Outbrain",
                outbrainBackgroundColor,
                isTest,
                isTablet,
                isDebug // Pass the actual isDebug flag
            )
        )
    }

    private fun setupProviders(ctx: Context) {
        // Providers are set up in registration order (GAM, AppNexus, DFP, then Outbrain), because
        // the LinkedHashMap keeps insertion order.
        for (provider in advertisingProviders.values) {
            provider.setup(ctx)
        }
    }

    /**
     * A provider with a null name is logged and left out, so it is never returned for any space.
     */
    private fun addProvider(provider: AdvertisingProvider) {
        val name = provider.name
        if (name != null) {
            advertisingProviders.put(name, provider)
        } else {
            LogEventHelper.error(TAG, "Provider name is null, cannot add provider.")
        }
    }

    /**
     * Builder class for constructing an [AdvertisingManager] instance.
     * Requires a [Application] and [Context].
     *
     */
    class Builder(
        private val application: Application,
        private val context: Context
    ) {
        private var isTest: Boolean = false
        private var isTablet: Boolean = false
        private var isDebug: Boolean = false
        private var onCrashLogListener: OnCrashLogListener? = null
        private var outbrainBackgroundColor: Int? = null
        private var applicationName: String? = null

        private var adSdkIdConfiguration: AdSdkIdConfiguration? = null

        /**
         * Sets the [AdSdkIdConfiguration] object containing all SDK IDs.
         * This is a required field.
         * @param config The configuration object.
         */
        fun setAdIdSdkConfig(config: AdSdkIdConfiguration): Builder {
            this.adSdkIdConfiguration = config
            return this
        }

        fun setOnCrashListener(listener: OnCrashLogListener): Builder {
            this.onCrashLogListener = listener
            return this
        }

        fun setTabletMode(isTablet: Boolean): Builder {
            this.isTablet = isTablet
            return this
        }

        fun setTestMode(isTest: Boolean): Builder {
            this.isTest = isTest
            return this
        }

        fun setDebugMode(isDebug: Boolean): Builder {
            this.isDebug = isDebug
            return this
        }

        fun setApplicationName(name: String): Builder {
            this.applicationName = name
            return this
        }

        fun setOutbrainBackgroundColor(color: Int): Builder {
            this.outbrainBackgroundColor = color
            return this
        }

        /**
         * Validation runs before construction, so a missing key fails here rather than at the
         * non-null assertions in initializeSdks.
         */
        fun build(): AdvertisingManager {
            // Safety Net: Ensure the configuration object has been provided.
            val finalAdSdkIdConfig = adSdkIdConfiguration
            if (finalAdSdkIdConfig == null) {
                throw IllegalStateException("AdSdkIdConfiguration must be set before building AdvertisingManager. It is required.")
            }

            // Safety Net for required SDKs: Amazon and Nexx360 are mandatory for the library to function.
            // Their absence will cause a crash (IllegalStateException).
            val amazonKey = finalAdSdkIdConfig.prebidAmazonKey
            // Amazon and Nexx360 keys are rejected when blank, but the BlueStack check only
            // rejects empty. A whitespace-only BlueStack key still reaches BlueStack.initialize
            // when the CMP allows it.
            if (amazonKey == null || amazonKey.isBlank()) {
                val amazonError = "Amazon SDK key (prebid_amazon) is missing or invalid in AdSdkIdConfiguration and is strictly required."
                LogEventHelper.error(TAG, amazonError)
                throw IllegalStateException(amazonError)
            }

            val nexx360Key = finalAdSdkIdConfig.prebidNexx360Key
            if (nexx360Key == null || nexx360Key.isBlank()) {
                val nexx360Error = "Nexx360 SDK key (prebid_nexx360) is missing or invalid in AdSdkIdConfiguration and is required."
                LogEventHelper.error(TAG, nexx360Error)
                throw IllegalStateException(nexx360Error)
            }
            // Safety Net for optional SDKs: BlueStack is optional. If its key is missing,
            // we just log it and continue. The check for initialization will happen in initializeSdks().
            val blueStackKey = finalAdSdkIdConfig.bluestackSdkKey
            if (blueStackKey == null || blueStackKey.isEmpty()) {
                LogEventHelper.debug(TAG, "BlueStack SDK key not provided in AdSdkIdConfiguration. SDK will not be initialized.")
                // Not a fatal error, so we don't throw an exception.
            }

            // Only the application context is kept, so the manager never holds the Activity or
            // other context given to the builder.
            return AdvertisingManager(
                application, context.applicationContext, outbrainBackgroundColor,
                isDebug, isTablet, isTest,
                finalAdSdkIdConfig,
                applicationName
            )
        }
    }
}
