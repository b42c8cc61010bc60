/*
 * Shows spots on a Google map with clustering, an optional top ad, a three-state geolocation
 * button and compass-driven map rotation. onCreate binds the views and the view model observer,
 * then requests the map. onMapReady builds the ClusterManager with its renderer, info window and
 * listeners, and configures my-location according to the permissions. It then positions the camera
 * on the current country or on the bulletin location. Clicks cycle geolocState through 0, 1 and 2:
 * state 1 follows GeolocSuccess updates, and state 2 rotates the camera from sensor readings
 * around spotPosition. Sensors are registered in onResume and unregistered in onPause.
 */
package com.zenvitix.marine.androidapp.activities.map

import app.adapter.CallbackAdapter
import ads.view.MultiAdsListener
import analytics.ScreenEvent
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.bumptech.glide.e_2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.fragments.TouchableMapFragment
import com.zenvitix.marine.androidapp.managers.MultiRoleHandler
import com.zenvitix.marine.androidapp.views.MultiAdsView
import app.common.AppUtils
import com.zenvitix.marine.androidapp.utils.currentCountry
import app.spot.ActivityInjector
import app.spot.CameraIdleListener
import app.spot.SpotClusterRenderer
import app.spot.SpotInfoWindowAdapter
import app.spot.SpotLocationListener
import app.spot.SpotMapListener
import app.spot.SpotMapViewModel
import app.spot.SpotMarkerClickListener
import app.ui.MapStateListener
import app.ui.ChangeObserver
import app.ui.TaskRunnable

/**
 * Displays the spots on a map.
 */
class SpotMapActivity : ActivityInjector(0), OnMapReadyCallback, View.OnClickListener, SensorEventListener, MultiAdsListener {

    /**
     * Set only in onMapReady. onClick checks isInitialized, and the sensor and observer paths act
     * only in states that a click sets after that check.
     */
    lateinit var googleMap: GoogleMap
    /**
     * Must be non-null for centerOnSpot and rotateCamera, and onClick refuses to change state
     * while it is null.
     */
    @JvmField var spotPosition: LatLng? = null
    var mapFragment: TouchableMapFragment? = null

    @JvmField var geolocMode = 0

    lateinit var tipsCardView: CardView
    lateinit var geolocButton: ImageButton
    lateinit var mapProgress: ProgressBar
    lateinit var sensorManager: SensorManager
    /**
     * Latest raw accelerometer and magnetometer readings. Both must be present before an azimuth
     * is computed.
     */
    var accelerometerValues: FloatArray? = null
    var magnetometerValues: FloatArray? = null
    /**
     * Each of the values 0, 1 and 2 selects its own button icon in updateGeolocIcon.
     */
    @JvmField var geolocState: Int = 0
    @JvmField var cameraAnimating: Boolean = false
    lateinit var topAdsView: MultiAdsView
    var bulletinLocation: Location? = null
    lateinit var spotMapViewModel: SpotMapViewModel
    lateinit var mapHelper: ClusterManager<ClusterItem>

    init {
        geolocMode = 0
        geolocState = 0
        cameraAnimating = false
    }

    /**
     * Centre la carte sur le spot.
     *
     * @param changeZoom Indique si le zoom doit être remis au minimum toléré.
     */
    fun centerOnSpot(changeZoom: Boolean) {
        val spotPosition = spotPosition!!
        // Zoom is raised to DEFAULT_ZOOM_CONSTANT only when requested and the current zoom is
        // below it. For example, zoom 9 with changeZoom becomes 12, while zoom 14 stays 14.
        if (googleMap.cameraPosition.zoom < DEFAULT_ZOOM_CONSTANT && changeZoom) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(spotPosition.latitude, spotPosition.longitude), DEFAULT_ZOOM_CONSTANT.toFloat()))
        } else {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(spotPosition.latitude, spotPosition.longitude), googleMap.cameraPosition.zoom))
        }
    }

    /**
     * Mets à jour l'icône du bouton de geolocalisation.
     */
    fun updateGeolocIcon() {
        // Any value outside 0..2 leaves the icon unchanged.
        if (geolocState == 1) {
            geolocButton.setImageResource(R.drawable.carte_prev_geoloc_actif)
        } else if (geolocState == 2) {
            geolocButton.setImageResource(R.drawable.carte_prev_geoloc_boussole)
        } else if (geolocState == 0) {
            geolocButton.setImageResource(R.drawable.carte_prev_geoloc_normal)
        }
    }

    fun rotateCamera(angle: Float) {
        // First jumps to the given bearing centred on the spot, then centerOnSpot(false) animates
        // to the same target at the current zoom.
        val cameraPosition = CameraPosition.builder(googleMap.cameraPosition).bearing(angle).target(spotPosition!!).build()

        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        centerOnSpot(false)
    }

    override fun onAdShown(adsView: MultiAdsView) {
        runOnUiThread(TaskRunnable(2, this, adsView))
    }

    override fun onAdHidden(adsView: MultiAdsView) {

    }

    override fun onAccuracyChanged(sensorEvent: Sensor?, accuracy: Int) {

    }

    override fun onClick(v: View?) {
        if (v == geolocButton) {
            val locationMode: Int

            // A missing setting is treated as 0, which means location is off.
            locationMode = try {
                Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                0
            }

            if (locationMode != 0) {

                if (::googleMap.isInitialized && spotPosition != null) {
                    // The cycle runs 0 → 1 → 2 → 0. Entering states 1 and 2 centres on the spot
                    // and raises the zoom to at least 12, while returning to 0 leaves the camera
                    // where it is.
                    geolocState = (geolocState + 1) % 3
                    updateGeolocIcon()
                    if (geolocState == 1) {
                        centerOnSpot(true)
                    } else if (geolocState == 2) {
                        centerOnSpot(true)
                    }
                }
            } else {
                // When location is off, the state is left unchanged and the location dialog is
                // shown instead.
                showDialog(locationDialog!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spot_map)

        // Uses the activity's own ViewModelStore, so the view model and its state survive
        // configuration changes.
        spotMapViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get<SpotMapViewModel>(SpotMapViewModel::class.java)
        // When present, the map opens on this location, and both the my-location layer and the
        // geolocation button stay off.
        bulletinLocation = intent.getParcelableExtra("bulletin_location")

        setupToolbar(getString(R.string.spot_map_title))

        geolocButton = findViewById<ImageButton>(R.id.geoloc_imagebutton)  as ImageButton
        geolocButton.setOnClickListener(this)
        tipsCardView = findViewById<CardView>(R.id.tips_card_view)  as CardView
        mapProgress = findViewById<ProgressBar>(R.id.map_progess)  as ProgressBar

        if (!e_2.H(this)) {
            // The ad starts hidden and is added to adsViews.
            topAdsView = findViewById<MultiAdsView>(R.id.top_ads_view)  as MultiAdsView
            topAdsView.setAdLoadedListener(this)
            topAdsView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_5)
            topAdsView.setVisibility(View.GONE)
            adsViews!!.add(topAdsView)
        }

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null)
            sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null)
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        spotMapViewModel.state.observe(this) { state ->
            when (state) {
                is SpotMapViewModel.State.GeolocSuccess -> {
                    // Only state 1 follows location updates, and it moves the camera without
                    // changing zoom. Other states ignore them.
                    if (geolocState == 1) {
                        this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(state.data.latitude, state.data.longitude)))
                    }
                }
                // The spots CameraIdleListener fetched for the visible region (app.ui.ChangeObserver mode 1).
                is List<*> -> ChangeObserver(this, 1).onChanged(state)
            }
        }

        // If the fragment is missing, onMapReady never runs and googleMap stays unset.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map)  as TouchableMapFragment?
        if (mapFragment != null) {
            mapFragment!!.getMapAsync(this)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        // The renderer, the info window adapter and both item click listeners are all attached to
        // this ClusterManager.
        mapHelper = ClusterManager(this, googleMap)
        mapHelper.setRenderer(SpotClusterRenderer(this, this.googleMap, mapHelper, MultiRoleHandler(resources)))
        val infoWindowAdapter = SpotInfoWindowAdapter(this)
        mapHelper.markerCollection.setInfoWindowAdapter(infoWindowAdapter)
        val clusterClickListener = CallbackAdapter(infoWindowAdapter, 11)
        mapHelper.setOnClusterItemClickListener(clusterClickListener)
        val mapListener = SpotMapListener(this)
        mapHelper.setOnClusterItemInfoWindowClickListener(mapListener)

        // Either fine or coarse permission is enough. The built-in my-location button is always
        // disabled, because geolocButton provides the control.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (bulletinLocation == null) {
                this.googleMap.isMyLocationEnabled = true
                this.googleMap.uiSettings?.isMyLocationButtonEnabled = false
                this.googleMap.setOnMyLocationChangeListener(SpotLocationListener(this))
            }
        } else {
            this.googleMap.isMyLocationEnabled = false
            this.googleMap.uiSettings?.isMyLocationButtonEnabled = false
            geolocButton.isActivated = false
            geolocButton.visibility = View.GONE
        }

        // Starts on the current country at zoom 5. When a bulletin location exists, the later
        // zoom-9 animation interrupts this one.
        val location = currentCountry.coordinates
        this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 5f))

        if (bulletinLocation != null) {
            geolocButton.visibility = View.GONE
            this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(bulletinLocation!!.latitude, bulletinLocation!!.longitude), 9f))
        }

        MapStateListener(this, this.googleMap, mapFragment, this, 1)

        this.googleMap.setOnMarkerClickListener(SpotMarkerClickListener(this))
        this.googleMap.setOnCameraIdleListener(CameraIdleListener(this, 0))
        this.googleMap.setOnCameraMoveListener(SpotMapListener(this))
    }

    override fun onPause() {
        super.onPause()
        // Removes every sensor registered for this listener, covering both the orientation and the
        // raw sensor cases.
        sensorManager.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only on the first one.
        analyticsTracker.trackScreen(ScreenEvent("Spots (cartes)", "previsions", "cartes", "spots"), baseContext)

        // The orientation sensor is registered here, at game rate. Without it, the magnetometer
        // and accelerometer are registered instead.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME)
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) == null) {
            sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
        }
    }

    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        // Rounded to whole degrees before the type check. Only the orientation branch uses it, as
        // that sensor's azimuth.
        val geoLat = Math.round(sensorEvent!!.values[0]).toFloat()

        if (sensorEvent.sensor.type == Sensor.TYPE_ORIENTATION) {
            if (geolocState == 2) {
                rotateCamera(geoLat)
            }
        } else if (sensorEvent.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = sensorEvent.values
        } else if (sensorEvent.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetometerValues = sensorEvent.values
        }

        // Once both raw readings exist, every later event, whatever its type, recomputes the
        // azimuth.
        if (accelerometerValues != null && magnetometerValues != null) {
            // getRotationMatrix fills the rotation matrix and the inclination matrix. It returns
            // false when no reliable orientation exists, for example in free fall.
            val inR = FloatArray(9)
            val outR = FloatArray(9)
            if (SensorManager.getRotationMatrix(inR, outR, accelerometerValues, magnetometerValues)) {
                val values = FloatArray(3)
                SensorManager.getOrientation(inR, values)
                val azimuth = values[0]
                if (geolocState == 2) {
                    // getOrientation gives the azimuth in radians from -π to π. Adding 360 after
                    // conversion and taking the value mod 360 maps it to 0 to 360, so -90° becomes
                    // 270°.
                    rotateCamera((Math.toDegrees(azimuth.toDouble()) + 360).toFloat() % 360f)
                }
            }
        }
    }

    companion object {
        /**
         * Zoom level that centerOnSpot raises the camera to when asked.
         */
        private val DEFAULT_ZOOM_CONSTANT = 12
    }
}
