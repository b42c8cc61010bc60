package com.zenvitix.marine.androidapp.ui.map

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import com.zenvitix.marine.androidapp.R
import com.eldetra.component.map.data.network.model.parameters.LatLng
import app.core.FlagsComponent
import com.eldetra.component.map.data.map.MapEnvironment
import kotlinx.coroutines.launch
import app.map.MapActivityInjector
import analytics.ScreenTracker
import com.zenvitix.advertisingmanager.AdvertisingManager
import app.map.MapConfiguration
import app.map.MapViewModel
import app.map.MapActivityAction
import app.map.settings.MelneLio
import app.map.settings.MapContextInfo
import app.map.settings.MapLocation
import app.map.settings.MapConfiguration as MapSourceConfig
import app.map.settings.MapUISettings
import app.map.settings.PremiumSettings
import app.ui.BaseMeteoActivity
import app.ui.ActivityInjector
import app.ui.LaunchContract
import app.weather.WeatherUtils

class InteractiveMapActivity : BaseMeteoActivity() {

    init {
        addOnContextAvailableListener(ActivityInjector(this, 10))
    }

    private val viewModel6: MapViewModel by viewModels()

    var mapLauncher: ActivityResultLauncher<*>? = null

    // Set by InteractiveMapActivity_MembersInjector.
    lateinit var appDataStore: com.zenvitix.marine.core.data.datastore.AppDataStore

    /**
     * Lazy, so each flag is computed on first read and then kept for the life of this instance.
     */
    val showAds: Boolean by lazy { isAdsVisible() }
    val showWeather: Boolean by lazy { isWeatherVisible() }

    /** The flags' bodies, app.map.MapActivityAction modes 0 (opened from a live bulletin) and 1 (parameter 1001 asked). */
    private fun isAdsVisible() = MapActivityAction(this, 0).invoke() as Boolean
    private fun isWeatherVisible() = MapActivityAction(this, 1).invoke() as Boolean


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        mapLauncher = registerForActivityResult(
            LaunchContract(2),
            { }
        )

        // A location is passed only when both coordinates are present, otherwise null, so the 0.0
        // defaults are never used.
        val initialLocationFromIntent = if (intent.hasExtra("EXTRA_KEY_LATITUDE") && intent.hasExtra(
                "EXTRA_KEY_LONGITUDE"
            )
        ) {
            LatLng(
                intent.getDoubleExtra("EXTRA_KEY_LATITUDE", 0.0),
                intent.getDoubleExtra("EXTRA_KEY_LONGITUDE", 0.0)
            )
        } else null
        // Starts at zoom 6.5 when the check on the base context passes and 5.2 otherwise.
        val initialZoom = if (com.bumptech.glide.e_2.H(baseContext)) {
            6.5f
        } else {
            5.2f
        }
        val viewModel = getViewModel()
        val context = baseContext
        val weatherVisible = showWeather
        val adsVisible = showAds
        // Runs in the view model's scope, so loading continues when a configuration change
        // recreates the activity.
        viewModel.viewModelScope.launch {
            viewModel.loadMapConfiguration(
                context,
                adsVisible,
                weatherVisible,
                initialLocationFromIntent,
                initialZoom
            )
        }

        setContent {
            val configuration by getViewModel().configurationFlow.collectAsState()
            // Nothing is drawn while the configuration is still null.
            configuration?.let { MapScreen(it, showWeather) }
        }

    }

    fun getViewModel(): MapViewModel = viewModel6


    @Composable
    fun MapScreen(initialConfig: MapConfiguration, isParametersPanelVisible: Boolean) {
        val activity = this

        // Both start from the loaded configuration and follow the map's context changes.
        val centerState = remember { mutableStateOf(initialConfig.latLng) }
        val center by centerState
        val zoomState = remember { mutableFloatStateOf(initialConfig.zoom) }
        val zoom by zoomState
        // Treated as non-premium until the premium state emits.
        val isPremium by getViewModel().premiumState.collectAsState(false)

        // Getters are passed instead of values, so the stop handler saves the latest center and
        // zoom rather than those from the first composition.
        ObserveLifecycle(
            initialConfig,
            currentCenter = { center },
            currentZoom = { zoom }
        )

        // The URL is the base URL, "?", and then the parameters as key=value pairs joined by "&".
        // With a=1, b=2 and a debuggable configuration, it ends in "?a=1&b=2&extra=map". valueOf
        // throws if the uppercased env string is not a constant. Blank context ids become null,
        // and an overlay list holding only blank ids becomes null. No context info is sent when
        // the map is opened from the live bulletin. Back is ignored once the activity is finishing
        // or destroyed. A map context change moves the kept center and zoom and saves the context
        // (app.lambdas.DispatchLambda kind 1).
        WeatherUtils.showParameterPanel(
            modifier = Modifier.fillMaxSize(),
            content = MapSourceConfig(
                getString(R.string.map_base_url) + "?" +
                        initialConfig.parameters.entries.joinToString("&") { en -> "${en.key}=${en.value}" } +
                        if (initialConfig.isDebuggable) "&extra=map" else "",
                MapEnvironment.valueOf(stringResource(R.string.env).uppercase())
            ),
            controller = MapLocation(initialConfig.latLng, initialConfig.zoom),
            events = if (!initialConfig.fromBulletinLive) MapContextInfo(
                location = MapLocation(initialConfig.latLng, initialConfig.zoom),
                parameterId = initialConfig.userContextParameterId?.let { if (!it.isBlank()) it else null },
                overlayIds = initialConfig.userContextOverlayIds?.let { ids ->
                    ids.filter { id -> !id.isBlank() }.takeIf { it.isNotEmpty() }
                },
                providerId = initialConfig.userContextProviderId?.let { if (!it.isBlank()) it else null },
                modelId = initialConfig.userContextModelId?.let { if (!it.isBlank()) it else null }
            ) else null,
            zoom = 0,
            isActive = isParametersPanelVisible,
            markers = intent.getIntegerArrayListExtra("EXTRA_KEY_PARAMETERS"),
            displaySettings = null,
            layerSettings = null,
            overlays = MapUISettings(
                with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }.value,
                initialConfig.isPickerInteractionEnabled
            ),
            style = PremiumSettings(
                isPremium = isPremium,
                onRequestMapPaywall = {
                    if (activity.isDestroyed || activity.isFinishing) return@PremiumSettings
                }
            ),
            viewModel = getViewModel(),
            callbacks = MelneLio(
                onBackPressed = {
                    if (activity.isDestroyed || activity.isFinishing) return@MelneLio
                    activity.onBackPressedDispatcher.onBackPressed()
                },
                onMapContextChanged = app.lambdas.DispatchLambda(activity, initialConfig, centerState, zoomState, 1) as (Any) -> Unit,
            ),
            isPremium = !initialConfig.hasDisplayedOnBoarding,
            onCommand = { }
        )
    }

    @Composable
    fun ObserveLifecycle(
        initialConfig: MapConfiguration,
        currentCenter: () -> LatLng,
        currentZoom: () -> Float
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the owner, so a new owner disposes the old observer before a fresh one is
        // added.
        DisposableEffect(lifecycleOwner) {
            // Saves the camera position whenever the screen stops
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP) {
                    getViewModel().pauseListeningLocationUpdate()
                    getViewModel().saveCameraCenterAndZoom(
                        currentCenter(),
                        currentZoom()
                    )
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer here stops it from outliving the composition.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }

    // Fills the injected fields once, from the singleton component.
    override fun inject() {
        // The flag stops later calls from replacing the tracker and manager that are already set.
        if (!injected) {
            injected = true
            val singletonComponent =
                ((generatedComponent() as MapActivityInjector) as FlagsComponent).graph
            analyticsTracker = singletonComponent.screenTrackerProvider.get() as ScreenTracker
            advertisingManager = singletonComponent.advertisingManagerProvider.get() as AdvertisingManager
        }
    }

    companion object {
        // The class's stability flag, read by the lambdas before they call in (app.ui.SearchStateLambda kind 5).
        const val DEFAULT_FLAG = 0

        /**
         * The intent that opens the interactive map (as app/support/AppUtils.createMapIntent builds it): centred on
         * [lng] when given, with the parameter ids of [list] pre-selected, and whether it comes from a live bulletin.
         */
        @JvmStatic
        fun createMapIntent(context: android.content.Context, lng: LatLng?, list: List<Int>?, fromBulletinLive: Boolean): android.content.Intent {
            val intent = android.content.Intent(context, InteractiveMapActivity::class.java)
            if (lng != null) {
                intent.putExtra("EXTRA_KEY_LATITUDE", lng.latitude)
                intent.putExtra("EXTRA_KEY_LONGITUDE", lng.longitude)
            }
            intent.putIntegerArrayListExtra("EXTRA_KEY_PARAMETERS", ArrayList(list ?: emptyList()))
            intent.putExtra("EXTRA_FROM_BULLETIN_LIVE", fromBulletinLive)
            return intent
        }

        /** The map intent of the home and semaphore screens: centred on [latLng] when given, no parameter pre-selected. */
        @JvmStatic
        @JvmOverloads
        fun getIntent(context: android.content.Context, latLng: LatLng? = null): android.content.Intent =
            createMapIntent(context, latLng, null, false)
    }
}
