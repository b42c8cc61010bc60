/*
 * Map screen that shows observation markers on a clustered Google map, with a toggleable legend
 * and an optional top banner ad. onCreate gets the view model and reads an optional bulletin
 * location and coastal flag from the arguments. onCreateView inflates and binds the views, and
 * onViewCreated requests the map asynchronously and observes view-model state. onMapReady then
 * builds the cluster manager, marker renderer, info window and listeners, and moves the camera.
 * Sensor callbacks keep the latest accelerometer and magnetic readings.
 */
package pelnetro

import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ads.view.MultiAdsListener
import androidx.cardview.widget.CardView
import analytics.ScreenEvent
import analytics.ScreenTracker
import app.ads.TaskListener
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import app.spot.CameraIdleListener
import app.ui.BaseMeteoActivity
import app.ui.ChangeObserver
import com.bumptech.glide.e_2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.fragments.TouchableMapFragment
import com.zenvitix.marine.androidapp.managers.UnitPreferences
import com.zenvitix.marine.androidapp.utils.currentCountry
import com.zenvitix.marine.androidapp.views.MultiAdsView
import androidx.lifecycle.ViewModelProvider

open class PelneTroFragment : BaseMeteoFragment(), View.OnClickListener, OnMapReadyCallback,
                             SensorEventListener, MultiAdsListener {

    /**
     * Assigned in onCreate only when the host activity is a BaseMeteoActivity, and onResume
     * requires it to be non-null.
     */
    var mTracker: ScreenTracker? = null

    var latLng: LatLng? = null

    /**
     * Latest accelerometer array, replaced on each accelerometer event and used only together with
     * mMagneticValues.
     */
    var mAccelerometerValues: FloatArray? = null

    var mMagneticValues: FloatArray? = null

    lateinit var tipsCardView: CardView
    /**
     * Stays null when the e_2.H check in onCreateView is true; otherwise it is bound there and
     * kept GONE until onAdShown reveals it.
     */
    var topAdsView: MultiAdsView? = null

    /**
     * Read from the arguments next to bulletinLocation, and onMapReady unwraps it whenever a
     * bulletin location exists.
     */
    @JvmField
    var bulletinCoastal: Boolean? = null

    lateinit var viewModel: PelneTroViewModel
    lateinit var clusterManager: ClusterManager<ClusterItem>

    /**
     * Only the top banner is made visible here, and ads shown in any other view are ignored.
     */
    override fun onAdShown(multiAdsView: MultiAdsView?) {
        if (multiAdsView == topAdsView) {
            topAdsView?.setVisibility(View.VISIBLE)
        }
    }

    override fun onAdHidden(multiAdsView: MultiAdsView?) {
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Toggles the legend: opening it hides the label and shows the close icon, and closing it does
     * the reverse. INVISIBLE keeps the hidden icon's or label's space in the layout, so the button
     * does not shift.
     */
    override fun onClick(view: View) {
        if (view === legendButton) {
            if (legendContentLayout.getVisibility() == View.GONE) {
                legendContentLayout.setVisibility(View.VISIBLE)
                legendTextView.setVisibility(View.INVISIBLE)
                closeImageView.setVisibility(View.VISIBLE)
            } else {
                legendContentLayout.setVisibility(View.GONE)
                closeImageView.setVisibility(View.INVISIBLE)
                legendTextView.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val activity = activity
        if (activity is BaseMeteoActivity) {
            mTracker = activity.analyticsTracker
        }
        // The default factory, extras and store tie the view model to this fragment, so the same
        // instance comes back after a configuration change.
        val modelProviderFactory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val store = viewModelStore
        val modelClass = PelneTroViewModel::class
        // qualifiedName is null only for local or anonymous classes, which cannot be given a
        // stable key.
        val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same key the default ViewModelProvider uses for this class
        viewModel = ViewModelProvider(store, modelProviderFactory, extras).get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                modelClass) as PelneTroViewModel
        // Without arguments both bulletin fields stay null, so the map opens on the country
        // position and may follow the user's own location.
        val arguments = getArguments()
        if (arguments != null) {
            bulletinLocation = arguments.getParcelable<Location>("bulletin_location")
            // getBoolean returns false when the key is absent, so the flag is non-null whenever
            // arguments exist. The key is spelled "bulletin_costal".
            bulletinCoastal = arguments.getBoolean("bulletin_costal")
        }
    }

    lateinit var mRootView: View

    var bulletinLocation: Location? = null

    override fun onCreateView(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            bundle: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = layoutInflater.inflate(R.layout.fragment_semaphore_map, viewGroup,
                                           false)
        // Every lookup is force-unwrapped, so the layout must contain all of these ids or
        // inflation fails here.
        tipsCardView = mRootView.findViewById<CardView>(R.id.tips_card_view)!!
        legendTextView = mRootView.findViewById<TextView>(R.id.legend_textview)!!
        closeImageView = mRootView.findViewById<ImageView>(R.id.close_imageview)!!
        legendContentLayout = mRootView.findViewById<RelativeLayout>(
                R.id.legend_content_layout)!!
        legendButtonLayout = mRootView.findViewById<FrameLayout>(
                R.id.legend_button_layout)!!
        legendButton = mRootView.findViewById<ImageButton>(R.id.legend_imagebutton)!!
        mapProgress = mRootView.findViewById<ProgressBar>(R.id.map_progess)!!
        legendButton.setOnClickListener(this)
        // The banner is set up only when this check is false, and it is registered with the base
        // fragment while still hidden.
        if (!e_2.H(context)) {
            topAdsView = mRootView.findViewById(R.id.top_ads_view)
            topAdsView!!.setAdLoadedListener(this)
            topAdsView!!.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_5)
            topAdsView!!.setVisibility(View.GONE)
            registerAdsView(topAdsView)
        }
        return mRootView
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.getUiSettings().setMapToolbarEnabled(false)
        // The cluster manager needs the map instance, so it can only be built in this callback and
        // not in onCreate.
        clusterManager = ClusterManager(requireContext(), googleMap)
        // The speed unit and the wind color scale are read once here and handed to the renderer
        // for all markers.
        clusterManager.setRenderer(
                WindMarkerRenderer(requireContext(), googleMap, clusterManager,
                                   UnitPreferences.getInstance().speedUnit,
                                   viewModel.weatherReferenceRepository.windAndWaves))
        val infoWindowAdapter = SemaphoreInfoWindowAdapter(requireContext())
        clusterManager.markerCollection.setInfoWindowAdapter(infoWindowAdapter)
        // Item clicks go to a listener that holds the same adapter instance used for the info
        // windows.
        val mapClusterManagerOnClickListener = TaskListener(infoWindowAdapter, 5)
        clusterManager.setOnClusterItemClickListener(mapClusterManagerOnClickListener)
        val clusterItemListener = PelneTroListener(this)
        clusterManager.setOnClusterItemInfoWindowClickListener(clusterItemListener)
        // A result of 0 is PackageManager.PERMISSION_GRANTED. Own-location updates are followed
        // only when either location permission is granted and no bulletin location was supplied.
        if ((ContextCompat.checkSelfPermission(
                                       requireContext(),
                                       Manifest.permission.ACCESS_FINE_LOCATION) == 0 ||
                    ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) == 0) &&
            bulletinLocation == null
        ) {
            googleMap.setOnMyLocationChangeListener(MyLocationListener(this))
        }
        val preferredLanguage = currentCountry
        // The camera first animates to the current country's coordinates at zoom 8. A bulletin
        // location then starts a second animation, which supersedes the first.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                LatLng(preferredLanguage.coordinates.latitude,
                       preferredLanguage.coordinates.longitude), 8.0f))
        val location = bulletinLocation
        if (location != null) {
            // Example: a coastal bulletin zooms to 9, any other bulletin to 11.
            val dimension: Float = if (bulletinCoastal!!) 9.0f else 11.0f
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude, location.longitude), dimension))
        }
        googleMap.setOnCameraIdleListener(CameraIdleListener(this, 1))
        googleMap.setOnCameraMoveListener(PelneTroListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs on every resume, so returning to the screen counts as another view.
        mTracker!!.trackScreen(
                ScreenEvent("Sémaphores (Cartes)", "previsions", "cartes", "semaphores"),
                requireActivity().baseContext)
    }

    /**
     * Type 1 readings are stored as accelerometer values and type 2 readings as magnetic values.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == 3) {
            Math.round(event.values[0])
        } else if (event.sensor.type == 1) {
            mAccelerometerValues = event.values
        } else if (event.sensor.type == 2) {
            mMagneticValues = event.values
        }
        // Orientation is computed only once both readings have arrived. getRotationMatrix returns
        // false when the readings cannot give a matrix, and then getOrientation is skipped.
        if (mAccelerometerValues != null && mMagneticValues != null) {
            val rotationMatrix = FloatArray(9)
            if (SensorManager.getRotationMatrix(rotationMatrix, FloatArray(9),
                                                mAccelerometerValues!!, mMagneticValues!!)
            ) {
                SensorManager.getOrientation(rotationMatrix, FloatArray(3))
            }
        }
    }

    lateinit var legendTextView: TextView
    lateinit var closeImageView: ImageView
    lateinit var legendContentLayout: RelativeLayout
    lateinit var legendButtonLayout: FrameLayout
    lateinit var legendButton: ImageButton
    lateinit var mapProgress: ProgressBar
    /**
     * Assigned first thing in onMapReady, so any use before the map callback hits an uninitialized
     * lateinit.
     */
    lateinit var googleMap: GoogleMap

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The map fragment is a child of this fragment. If it is not found, onMapReady never runs,
        // and googleMap and clusterManager stay uninitialized.
        val supportMapFragment = childFragmentManager.findFragmentById(
                R.id.map) as TouchableMapFragment?
        supportMapFragment?.getMapAsync(this)
        // Observing with the view lifecycle stops updates when the view is destroyed, even while
        // the fragment instance lives on.
        viewModel.state.observe(viewLifecycleOwner, ChangeObserver(this, 6))
    }

    /**
     * Both inherited flags are switched off at construction, before any lifecycle callback runs.
     */
    init {
        defaultBehaviorEnabled = false
        secondaryBehaviorEnabled = false
    }
}
