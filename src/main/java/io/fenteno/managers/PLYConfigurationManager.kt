/*
 * Runs the SDK start-up sequence and reports its outcome once through a single stored callback. A
 * caller registers the callback with setCallback and then calls configure, which builds a lazily
 * started job that runs init, fetches products and records the result in PLYSessionManager. If the
 * application is not visible, the job stays unstarted and waitingToConfigure is set until
 * startConfiguration starts it. A second configure call while the job is still running waits for
 * it for up to 20 seconds.
 */
package io.fenteno.managers

import android.os.Build
import io.fenteno.common.fentenoScope
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.Fenteno
import io.fenteno.models.PLYError
import io.fenteno.models.getImageUrls
import io.fenteno.network.PLYApiRepository
import io.fenteno.storage.PLYStorage
import io.fenteno.storage.userData.PLYUserDataStorage
import io.fenteno.views.CoilImageLoader
import io.fenteno.views.toISO8601
import java.util.Date
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal class PLYConfigurationManager(
    private val storage: PLYStorage,
    private val apiService: PLYApiRepository
) {

    /**
     * The current configuration coroutine; it is created in the LAZY state, so it does nothing
     * until start() or join() is called.
     */
    private var job: Job? = null

    /**
     * One-shot listener: invokeCallback clears it after the first call, so later results are not
     * delivered unless a new callback is set.
     */
    private var callback: (((Boolean, PLYError?) -> Unit)?) = null

    /**
     * True only between configure deferring the job because the app is not visible and the next
     * startConfiguration call.
     */
    internal var waitingToConfigure = false


    @Throws(PLYError::class)
    internal suspend fun init() {
        val debut = System.currentTimeMillis()
        PLYLogger.d("Init SDK (v.5.6.0) ...")

        // A billing availability failure is reported and recorded, but it is not rethrown, so init
        // goes on to the API key check and the configuration fetch.
        try {
            PLYStoreManager.checkAvailabilityOfInAppPurchase()
        } catch (e: PLYError) {
            withContext(Dispatchers.Main) {
                invokeCallback(false, e)
            }

            PLYSessionManager.sdkStarted = false
            PLYSessionManager.sdkStartDuration = null
            PLYSessionManager.sdkStartError = e.message
        }

        if (Fenteno.apiKey.isNullOrBlank()) {
            PLYLogger.e("Fenteno was not initialized. You must set an `apiKey` with `Fenteno.Builder()`")
            PLYError.Configuration.message = "API key not set"
            throw PLYError.Configuration
        }

        // The configuration is fetched only while the session is not marked as started; otherwise
        // init reuses what storage already holds.
        if (!PLYSessionManager.sdkStarted) {
            PLYLogger.d("Fetching configuration")

            val response = PLYManager.network { apiService.getConfiguration() }
            val code = response.code()

            if (!response.isSuccessful) {
                // Reported through the callback and then thrown.
                if (code == 521) {
                    withContext(Dispatchers.Main) {
                        PLYError.Configuration.message = "Too many calls to start SDK"
                        invokeCallback(false, PLYError.Configuration)
                    }
                    throw PLYError.Configuration
                }

                // A 403 clears storage before the Network error is thrown.
                if (code == 403) {
                    PLYLogger.e("Access forbidden, check your API key")
                    storage.clear()
                }

                throw PLYError.Network(code, response.errorBody()?.string())
            }
        }

        PLYLogger.d("Configuration and products loaded")

        storage.saveTrackedEvents(storage.configuration.trackedEvents)

        // prefetch images
        fentenoScope.launch {
            CoilImageLoader.prefetchImageAssets(getImageUrls(storage.configuration.assetsToPrefetch))
        }

        PLYUserAttributeManager.retrieveAttributes()
        PLYUserDataStorage.loadUserData()
        PLYContentIdManager.retrieve()
        PLYManager.privacyManager.load()

        checkFirstLaunch()

        PLYLogger.d("SDK ready")

        val duree = System.currentTimeMillis() - debut
        PLYLogger.internalLog("init duration: ${duree}ms")
    }

    /**
     * Check if the app is a first installation or an update
     */
    private fun checkFirstLaunch() {
        val context = PLYManager.safeContext ?: return
        val clientVersionCode = storage.clientVersionCode

        var currentVersionCode: Long
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            currentVersionCode = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        } else {
            currentVersionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
        }

        val firstInstallDateStr = try {
            val firstInstallTime = Date(context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime)
            firstInstallTime.toISO8601()
        } catch (e: Exception) {
            PLYLogger.e("Error to get first install date", e)
            null
        }

        // Events are sent only when the stored version code differs from the installed one. For
        // example, with stored 41 and current 42, an install date that differs from the stored
        // appInstalledAt gives AppInstalled, while a matching date (or no date) gives AppUpdated.
        if (clientVersionCode != currentVersionCode) {
            if (firstInstallDateStr != null && storage.appInstalledAt != firstInstallDateStr) {
                storage.appInstalledAt = firstInstallDateStr
                PLYEventManager.newEvent(PLYEvent.AppInstalled(firstInstallDateStr))
            } else {
                PLYEventManager.newEvent(PLYEvent.AppUpdated())
            }
        }

        // Saved on every run so that the next launch with the same version code sends no event.
        storage.clientVersionCode = currentVersionCode
    }

    val isConfigured: Boolean
        get() = PLYManager.isInitialized && PLYSessionManager.sdkStarted

    /**
     * Launch the SDK configuration.
     */
    suspend fun configure(): Boolean {
        if (!PLYManager.isInitialized) {
            invokeCallback(false, PLYError.Application("Application context not provided to SDK"))
            return false
        }

        if (isConfigured) {
            invokeCallback(true, null)
            return true
        }

        // Configuration is running
        if (job != null && job?.isCompleted == false) {
            PLYLogger.d("Configuration already in progress, set a 20 seconds timeout")
            try {
                withTimeout(20.seconds) {
                    job?.join()
                }
            } catch (e: TimeoutCancellationException) {
                PLYLogger.e("Configuration is taking too long, cancelling it")
                job?.cancel("Configuration is taking too long")
                invokeCallback(false, PLYError.Application("Configuration is taking too long"))
                return false
            }
            return true
        }

        // Any earlier completed or cancelled job is dropped before a fresh one is built.
        job?.cancel()
        job = fentenoScope.launch(start = CoroutineStart.LAZY) {
            // The early return comes before the try, so startNewSession is not called in that
            // case.
            if (PLYSessionManager.sdkStarted) return@launch

            try {
                withContext(Dispatchers.Unconfined) {
                    val debutSdk = System.currentTimeMillis()
                    init()
                    PLYProductsManager.fetchProducts()

                    val delaiDemarrage = System.currentTimeMillis() - debutSdk
                    PLYLogger.internalLog("SDK starting duration: ${delaiDemarrage}ms")

                    PLYSessionManager.sdkStarted = true
                    PLYSessionManager.sdkStartDuration = delaiDemarrage
                    PLYSessionManager.sdkStartError = null

                    PLYEventManager.newEvent(PLYEvent.AppConfigured())
                }

                invokeCallback(true, null)
            } catch (t: PLYError) {
                // If the job was cancelled, ensureActive throws, which skips the failure state and
                // the callback; the finally block still starts a new session.
                coroutineContext.ensureActive()
                PLYLogger.e("Unable to start sdk", t)
                PLYSessionManager.sdkStarted = false
                PLYSessionManager.sdkStartDuration = null
                PLYSessionManager.sdkStartError = t.message

                invokeCallback(false, t)
            } catch (t: Exception) {
                coroutineContext.ensureActive()
                PLYLogger.e("Error to start sdk", t)
                PLYSessionManager.sdkStarted = false
                PLYSessionManager.sdkStartDuration = null
                PLYSessionManager.sdkStartError = t.message

                invokeCallback(false, PLYError.Unknown(t))
            } finally {
                PLYSessionManager.startNewSession()
            }
        }

        // Leaves the lazy job unstarted and returns false; startConfiguration must be called later
        // to run it.
        if (!PLYSessionManager.isApplicationVisible) {
            PLYLogger.d("Waiting for application to be visible to start SDK")
            waitingToConfigure = true
            return false
        }

        // join also starts the lazy job and suspends until it ends, whatever its outcome.
        job?.join()
        return true
    }

    fun startConfiguration() {
        waitingToConfigure = false
        // Has no effect if configure has not created a job yet, or if the job has already started.
        job?.start()
    }

    private fun invokeCallback(success: Boolean, error: PLYError? = null) {
        callback?.invoke(success, error)
        callback = null
    }

    fun cancel() {
        job?.cancel()
    }

    fun setCallback(callback: ((success: Boolean, error: PLYError?) -> Unit)?) {
        // A null argument is ignored, so it never clears a callback that is already registered.
        callback?.let {
            this.callback = callback
        }
    }
}
