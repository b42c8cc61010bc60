/*
 * Holds the map screen's state and moves the map's camera and user context between the screen and
 * the configuration repository's interactive map store. loadMapConfiguration reads the stored
 * settings once, checks location permission and the last known fix, picks a starting center and
 * zoom, and publishes one MapConfiguration to both the events LiveData and configurationFlow. The
 * save methods go the other way, each launching a coroutine that writes an update into the store.
 * saveCameraCenterAndZoom stores nothing until a configuration has loaded, so loading must come
 * first. All work runs on viewModelScope and is cancelled when the view model is cleared.
 */
package app.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.ConfigurationRepository
import app.coroutines.MapCoordinatesUpdate
import app.coroutines.MapUserContextUpdate
import app.defaults.MapDefaults
import app.layout.PresentationBase
import app.subscription.SubscriptionRepository
import com.eldetra.component.map.data.network.model.parameters.LatLng
import coroutine.MapDataClient
import kotlinx.coroutines.CoroutineScope
import map.tasks.ContinuationHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The map data client is used only to start the coroutine in init, and the subscription repository
 * only to derive premiumState; neither is kept as a field.
 */
class MapViewModel(
    mapClientRepository: MapDataClient,
    private val configurationRepository: ConfigurationRepository,
    userRepository: SubscriptionRepository
) : ViewModel() {

    /**
     * Starts at Loading and is internal, so code in the same module can post to it; nothing in
     * this class changes it after construction.
     */
    internal val mutableState = MutableLiveData<PresentationBase?>(PresentationBase.Loading)
    val state: LiveData<PresentationBase?> = mutableState

    /** The request channels the dispatch hub's task 11 sends on (its secondary one). */
    val eventSourceManager = app.data.EventSourceManager()

    init {
        // The map client is handed to ContinuationHolder together with this view model and null,
        // and the coroutine lives as long as viewModelScope.
        viewModelScope.launch(block = ContinuationHolder(this@MapViewModel, mapClientRepository, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Null until the first loadMapConfiguration finishes; each later load replaces the value.
     */
    private val mutableEvents = MutableLiveData<MapConfiguration?>()
    val events: LiveData<MapConfiguration?> = mutableEvents

    /** The same configuration as events, as a StateFlow (null until the first load ends). */
    private val mutableConfigurationFlow = MutableStateFlow<MapConfiguration?>(null)
    val configurationFlow: StateFlow<MapConfiguration?> = mutableConfigurationFlow

    /** True while the user has a subscription. */
    val premiumState: Flow<Boolean> = userRepository.appDataUpdater.data
        .map { settings -> settings.hasSubscriptions }

    /** The camera center and zoom last given to saveCameraCenterAndZoom; null before. */
    var savedCenter: LatLng? = null
        private set
    var savedZoom: Float? = null
        private set

    /**
     * Keeps the camera's center and zoom and stores them as the coordinates of the loaded map
     * (radar or not); nothing is stored before a configuration has loaded.
     */
    fun saveCameraCenterAndZoom(latLng: LatLng, zoom: Float) {
        // These are set before the early return below, so the camera is remembered even when
        // nothing can be stored yet.
        savedCenter = latLng
        savedZoom = zoom
        // Whether the map is radar comes from the loaded configuration, so without one the write
        // is skipped.
        val configuration = configurationFlow.value ?: return
        saveMapCoordinates(latLng, zoom, configuration.isRadarMap)
    }

    /** Called when the map screen stops: the pause coroutine (as mapPauseObserver launches it). */
    fun pauseListeningLocationUpdate() {
        // Runs the same coroutine as mapPauseObserver, tied to viewModelScope, so it is cancelled
        // if the view model is cleared first.
        viewModelScope.launch { MapPauseCoroutine(this@MapViewModel) }
    }

    /**
     * Asynchronous: the result arrives later through events and configurationFlow, never as a
     * return value; a non-null latLng overrides both the saved context and the device location.
     */
    fun loadMapConfiguration(
        context: Context,
        isWindWaveMap: Boolean,
        isRadarMap: Boolean,
        latLng: LatLng?,
        zoom: Float
    ) {
        viewModelScope.launch {
            // first() takes a single snapshot, so later changes to the stored settings do not
            // update a configuration already published.
            val interactiveMapSettings = configurationRepository.interactiveMapFlow.first()

            val hasFineLocationPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            val hasCoarseLocationPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            var currentLocation: LatLng? = null
            // Either permission is enough to query the device location.
            val hasLocationPermission = hasFineLocationPermission || hasCoarseLocationPermission
            if (hasLocationPermission) {
                // GPS is tried first; NETWORK is only asked when GPS is off or has no last known
                // fix.
                val locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Gestion du GPS
                val gpsLocation = if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                } else null
                // Fallback sur NETWORK si GPS désactivé ou échec
                val networkLocation =
                    if (gpsLocation == null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    } else null

                // Location choisie
                val bestLocation = gpsLocation ?: networkLocation

                // Stays null when there is no permission or neither provider has a last known fix.
                currentLocation = bestLocation?.let { LatLng(it.latitude, it.longitude) }
            }

            // The wind-wave map ignores saved contexts; other maps use the radar context if radar,
            // otherwise the wind-wave context.
            val savedMapContext = if (isWindWaveMap) null else {
                if (isRadarMap) interactiveMapSettings.radarContext else interactiveMapSettings.windWaveContext
            }
            // A saved context placed exactly at (0, 0) counts as having no coordinates
            val hasSavedRadarCoordinates = savedMapContext != null
                    && !(savedMapContext.coordinates.latitude == 0.0
                    && savedMapContext.coordinates.longitude == 0.0)

            // Zoom precedence: an explicit latLng forces 10, then the saved context's zoom, then
            // the zoom argument; for example latLng null and a saved context at (45.0, 5.0) with
            // zoom 7 gives zoom 7.
            val currentZoomLevel = when {
                latLng != null -> 10f
                hasSavedRadarCoordinates -> savedMapContext!!.zoom
                else -> zoom
            }
            // Center precedence: explicit latLng, then saved coordinates, then the device
            // location, then the default camera, which is also used when permission exists but
            // there is no fix.
            val lat = latLng ?: if (hasSavedRadarCoordinates) {
                LatLng(savedMapContext!!.coordinates.latitude, savedMapContext.coordinates.longitude)
            } else if (hasLocationPermission) {
                currentLocation ?: MapDefaults.defaultCamera().latLng
            } else {
                MapDefaults.defaultCamera().latLng
            }
            // The seconds setting is scaled to milliseconds here, so 5 becomes 5000.
            mutableEvents.value = MapConfiguration(
                interactiveMapSettings.isDebuggable,
                currentZoomLevel,
                lat,
                interactiveMapSettings.version,
                interactiveMapSettings.parametersMap,
                interactiveMapSettings.hasDisplayedOnBoarding,
                isRadarMap,
                isWindWaveMap,
                savedMapContext?.parameterId,
                savedMapContext?.overlayIdsList,
                savedMapContext?.providerId,
                savedMapContext?.modelId,
                interactiveMapSettings.pickerHideTimeoutSeconds * 1000L,
                interactiveMapSettings.isPickerInteractionEnabled
            )
            // Copies the object just set on events, so LiveData and flow observers get the same
            // configuration.
            mutableConfigurationFlow.value = mutableEvents.value
        }
    }

    fun saveMapCoordinates(latLng: LatLng, zoom: Float, isRadar: Boolean) {
        // Fire-and-forget: callers get no signal when the store write finishes or fails.
        viewModelScope.launch {
            configurationRepository.interactiveMapStore.updateData(
                MapCoordinatesUpdate(latLng.latitude, latLng.longitude, isRadar, zoom)
            )
        }
    }

    fun saveUserContext(
        isRadar: Boolean,
        location: LatLng,
        zoom: Float,
        version: String?,
        overlayIds: List<String>?,
        parameterId: String?,
        providerId: String?
    ) {
        // A null overlayIds list is stored as an empty list through orEmpty, while the other
        // nullable values are passed as given.
        viewModelScope.launch {
            configurationRepository.interactiveMapStore.updateData(
                MapUserContextUpdate(zoom, version, overlayIds.orEmpty(), parameterId, providerId, isRadar, location)
            )
        }
    }
}
