/*
 * Shows a Google map of semaphores and buoys as clustered markers, with the observations for the
 * visible region loaded through PelneTroViewModel. After the view is created the child map
 * fragment is requested asynchronously, and onMapReady sets up the cluster manager, centers the
 * camera and installs the camera listeners. While the tips card is hidden, which the camera move
 * listener ensures above MAX_ZOOM_LEVEL, each camera stop sends the visible bounds to the view
 * model. The LiveData observed in observe then replaces the cluster items. Zooming out clears the
 * markers and shows the tips card, and tapping an info window opens SemaphoreForecastActivity for
 * that item.
 */
package com.zenvitix.marine.androidapp.fragments.map.semaphore;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.ClusterManager;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.SemaphoreForecastActivity;
import com.zenvitix.marine.androidapp.fragments.TouchableMapFragment;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.utils.LocaleUtilsKt;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.core.model.map.LocationObservationMapItem;
import com.zenvitix.marine.core.model.referential.Buoy;
import com.zenvitix.marine.core.model.referential.Semaphore;

/**
 * Fragment that shows a GoogleMap with the list of available semaphores represented by markers.
 */
public class PelneTroFragment extends Hilt_PelneTroFragment implements
        View.OnClickListener,
        SensorEventListener, OnMapReadyCallback, MultiAdsView.AdLoadedListener {

    private static final String TAG = "SemaphoreFragment";

    /**
     * A coastal bulletin location is shown farther out than a spot, at zoom 9 instead of 11.
     */
    protected static final float COASTAL_ZOOM_LEVEL = 9f;
    protected static final float BULLETIN_SPOT_ZOOM_LEVEL = 11f;
    /**
     * Zoom for the first view centered on the current country, and the minimum zoom when following
     * the user's location.
     */
    protected static final float USER_ZOOM_LEVEL = 8f;
    /**
     * Values compared with mCurrentMode; its default of 0 matches neither mode.
     */
    private static final int MODE_LOCALISATION = 1;
    private static final int MODE_COMPASS = 2;
    /**
     * Threshold of the camera move listener: above zoom 5.5 markers and the legend are shown; at
     * or below it the map is cleared and the tips card is shown.
     */
    private static final float MAX_ZOOM_LEVEL = 5.5f;

    private PelneTroViewModel viewModel;

    private MultiAdsView mBannerAdView;
    private ImageButton mLegendImageButton;
    private TextView mLegendTextView;
    private ImageView mCloseLegendImageView;
    private RelativeLayout mLegendContentLayout;
    private TouchableMapFragment mMapFragment;
    private CardView mTipsCardView;
    private ProgressBar mProgressBar;

    private View mRootView;
    private GoogleMap mGoogleMap;
    private FrameLayout mLegendFrameLayout;
    /**
     * Set by the my-location listener; read by animateCameraToUserLocation and updateCamera.
     */
    private LatLng mCurrentLocation;
    /**
     * Both read from the arguments; without arguments the location stays null and the map follows
     * the user.
     */
    private Location mBulletinLocation;
    private Boolean isCoastalArea;
    private int mCurrentMode = 0;
    private boolean userHasInteractWithMap = false;
    private float[] mGravity; // from sensor TYPE_ACCELEROMETER
    private float[] mGeomagnetic; // from sensor TYPE_MAGNETIC_FIELD
    private Float azimut; // last computed azimuth, in radians
    /**
     * Null until onMapReady, which is why the LiveData observer checks it.
     */
    private ClusterManager<LocationObservationMapItem> clusterManager;

    /**
     * Create a new instance of PelneTroFragment.
     *
     * @return the semaphore map fragment
     */
    public static PelneTroFragment newInstance() {
        // No arguments are set, so onCreate leaves mBulletinLocation null.
        return new PelneTroFragment();
    }

    /**
     * Create a new instance of PelneTroFragment.
     *
     * @return the semaphore map fragment
     */
    public static PelneTroFragment newInstance(Location spotLcationToShow, Boolean isCoastalArea) {
        PelneTroFragment fragment = new PelneTroFragment();
        Bundle args = new Bundle();
        // These keys must match the ones onCreate reads back.
        args.putParcelable("bulletin_location", spotLcationToShow);
        args.putBoolean("bulletin_costal", isCoastalArea);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model and its last result survive a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(PelneTroViewModel.class);

        if (getArguments() != null) {
            mBulletinLocation = getArguments().getParcelable("bulletin_location");
            // getBoolean falls back to false if the key is missing.
            isCoastalArea = getArguments().getBoolean("bulletin_costal");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_semaphore_map, container, false);

        initViews();
        // Runs on every view creation, so a page hit is sent again whenever the view is recreated.
        sendGTMEvent();

        return mRootView;
    }


    /**
     * Init views.
     */
    private void initViews() {
        mTipsCardView = mRootView.findViewById(R.id.tips_card_view);
        mLegendTextView = (TextView) mRootView.findViewById(R.id.legend_textview);
        mCloseLegendImageView = (ImageView) mRootView.findViewById(R.id.close_imageview);
        mLegendContentLayout = (RelativeLayout) mRootView.findViewById(R.id.legend_content_layout);
        mLegendFrameLayout = mRootView.findViewById(R.id.legend_button_layout);
        mLegendImageButton = (ImageButton) mRootView.findViewById(R.id.legend_imagebutton);
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.map_progess);

        mLegendImageButton.setOnClickListener(this);

        // The banner exists only on screens that are not large, and stays GONE until
        // onAdLoadedCompleted reports that an ad loaded.
        if (!ScreenUtils.isScreenLarge(getContext())) {
            mBannerAdView = (MultiAdsView) mRootView.findViewById(R.id.top_ads_view);
            mBannerAdView.setAdLoadedListener(this);
            mBannerAdView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_5, true);
            mBannerAdView.setVisibility(View.GONE);
            addNewMultiAdsViewToActivity(mBannerAdView);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map is a child fragment of this layout; getMapAsync calls onMapReady later, and
        // without the fragment no map setup happens at all.
        mMapFragment = (TouchableMapFragment)
                getChildFragmentManager().findFragmentById(R.id.map);
        if(mMapFragment != null){
            mMapFragment.getMapAsync(this);
        }
        // Observed with the view's lifecycle, so the observer is removed when the view is
        // destroyed.
        observe();
    }

    private void observe() {
        viewModel.getLocationsMapItems().observe(getViewLifecycleOwner(), (observations) -> {
            // Markers are requested only from the camera idle listener, which is registered after
            // setupClusterManager, but a result the view model kept (e.g. across a rotation) comes
            // before the map is ready: it is skipped, and the camera idle asks again. An empty
            // result (an area without observations) hides the progress bar and clears the markers.
            if (observations != null && clusterManager != null) {
                mProgressBar.setVisibility(View.GONE);
                // Clearing before adding replaces every marker with the new result, and cluster()
                // redraws the groups.
                clusterManager.clearItems();
                clusterManager.addItems(observations);
                clusterManager.cluster();
            }
        });
    }

    private void setupClusterManager() {
        // Must run before the camera idle listener is set, because that listener calls
        // clusterManager.onCameraIdle.
        clusterManager = new ClusterManager<>(requireContext(), mGoogleMap);
        clusterManager.setRenderer(new ClusterObservationRenderer(requireContext(), mGoogleMap, clusterManager));
        CustomObservationInfoWindowAdapter adapter = new CustomObservationInfoWindowAdapter(requireContext());
        // Set on the marker collection, so the adapter serves markers of single items rather than
        // clusters.
        clusterManager.getMarkerCollection().setInfoWindowAdapter(adapter);

        clusterManager.setOnClusterItemClickListener((clusterItem) -> {
            // The adapter needs the tapped item to fill its info window; returning false lets the
            // map's default behavior center the marker and open that window.
            adapter.setSelectedItem(clusterItem);

            return false;
        });

        clusterManager.setOnClusterItemInfoWindowClickListener((clusterItem) -> {
            // The forecast screen gets the item's coordinates and, below, an entity carrying only
            // its id and name.
            Intent intent = new Intent(getActivity(), SemaphoreForecastActivity.class);
            intent.putExtra("intent_key_for_semaphore_bulletin", true);
            intent.putExtra("semaphore_latitude", clusterItem.getLatLng().latitude);
            intent.putExtra("semaphore_longitude", clusterItem.getLatLng().longitude);
            Bundle bundle = new Bundle();
            // Types other than BUOY and SEMAPHORE add no entity, but the activity is still
            // started.
            switch (clusterItem.getType()) {
                case BUOY:
                    Buoy buoy = new Buoy();
                    buoy.setId(clusterItem.getId());
                    buoy.setName(clusterItem.getName());
                    bundle.putParcelable("entity", buoy);
                    intent.putExtras(bundle);
                    break;
                case SEMAPHORE:
                    Semaphore semaphore = new Semaphore();
                    semaphore.setId(clusterItem.getId());
                    semaphore.setName(clusterItem.getName());
                    bundle.putParcelable("entity", semaphore);
                    intent.putExtras(bundle);
                    break;
            }


            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mLegendImageButton) {
            // Opening the legend swaps the text label for a close icon; INVISIBLE rather than GONE
            // keeps the button's size stable.
            if (mLegendContentLayout.getVisibility() == View.GONE) {
                mLegendContentLayout.setVisibility(View.VISIBLE);
                mLegendTextView.setVisibility(View.INVISIBLE);
                mCloseLegendImageView.setVisibility(View.VISIBLE);
            } else {
                mLegendContentLayout.setVisibility(View.GONE);
                mCloseLegendImageView.setVisibility(View.INVISIBLE);
                mLegendTextView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onMapReady(final GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Disables the map toolbar.
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        setupClusterManager();
        // The user's location is followed only if fine or coarse location is already granted; no
        // permission is requested here.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // A bulletin location takes precedence, so the camera is not pulled toward the user.
            if (mBulletinLocation == null) {
                mGoogleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                    @Override
                    public void onMyLocationChange(Location location) {
                        mCurrentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                        // In either mode the camera recenters at the current zoom; otherwise,
                        // until the user interacts, it also zooms in to at least USER_ZOOM_LEVEL,
                        // e.g. from 5 up to 8.
                        if (mCurrentMode == MODE_LOCALISATION || mCurrentMode == MODE_COMPASS) {
                            animateCameraToUserLocation(false);
                        } else if (!userHasInteractWithMap) {
                            animateCameraToUserLocation(true);
                        }
                    }
                });
            }

        }

        // The country coordinates use another library's LatLng type and are converted for the map
        // below.
        com.eldetra.component.map.data.network.model.parameters.LatLng coordinates = LocaleUtilsKt.getCurrentCountry().getCoordinates();
        // center on the current country first
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(coordinates.getLatitude(), coordinates.getLongitude()), USER_ZOOM_LEVEL));

        // The second animation replaces the country animation still in progress, so a bulletin
        // lands at 9 when coastal or 11 otherwise.
        if (mBulletinLocation != null) {
            float zoomLevel = isCoastalArea ? COASTAL_ZOOM_LEVEL : BULLETIN_SPOT_ZOOM_LEVEL;
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mBulletinLocation.getLatitude(), mBulletinLocation.getLongitude()), zoomLevel));
        }
        // The cluster manager needs every camera stop to recluster; new markers are requested only
        // while the tips card is hidden, and the progress bar stays up until the observer receives
        // a result.
        mGoogleMap.setOnCameraIdleListener(() -> {
            clusterManager.onCameraIdle();
            LatLngBounds latLngBounds = mGoogleMap.getProjection().getVisibleRegion().latLngBounds;
            if (mTipsCardView.getVisibility() == View.GONE) {
                viewModel.getObservationMarkers(latLngBounds.northeast, latLngBounds.southwest);
                mProgressBar.setVisibility(View.VISIBLE);
            }
        });
        mGoogleMap.setOnCameraMoveListener(() -> {
            // For example zoom 8 shows the legend and hides the tips; at exactly 5.5 the items are
            // dropped and map.clear() removes any markers left on the map.
            if (mGoogleMap.getCameraPosition().zoom > MAX_ZOOM_LEVEL) {

                mLegendFrameLayout.setVisibility(View.VISIBLE);

                mTipsCardView.setVisibility(View.GONE);
            } else {
                mLegendFrameLayout.setVisibility(View.GONE);

                mLegendContentLayout.setVisibility(View.GONE);

                mTipsCardView.setVisibility(View.VISIBLE);
                clusterManager.clearItems();
                clusterManager.cluster();
                mGoogleMap.clear();
            }
        });

    }


    /**
     * Animate the camera to the user location
     */
    private void animateCameraToUserLocation(boolean zoomIn) {
        // Zooms in only when asked and below USER_ZOOM_LEVEL: from zoom 6 the camera goes to 8,
        // while from 10 it recenters and stays at 10.
        if (mGoogleMap.getCameraPosition().zoom < USER_ZOOM_LEVEL && zoomIn) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLocation.latitude, mCurrentLocation.longitude), USER_ZOOM_LEVEL));
        } else {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLocation.latitude, mCurrentLocation.longitude), mGoogleMap.getCameraPosition().zoom));
        }
    }

    /**
     * Update the camera with a new bearing
     *
     * @param newBearing the new bearing
     */
    private void updateCamera(float newBearing) {
        // Copies the current position, changes only the bearing and target and applies it at once;
        // the following animation recenters on the user at the same zoom.
        CameraPosition position = CameraPosition.builder(mGoogleMap.getCameraPosition()).bearing(newBearing).target(mCurrentLocation).build();
        mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        animateCameraToUserLocation(false);
    }

    /**
     * Sends GTM event
     */
    private void sendGTMEvent() {
        // Screen data for the analytics page hit; it is sent only while attached, and the host is
        // expected to be an AbstractActivity.
        GTMDataMap gtmData = new GTMDataMap();
        gtmData.setScreenName("S\u00e9maphores (Cartes)");
        gtmData.setScreenType("classique");
        gtmData.setLevel1("previsions");
        gtmData.setLevel2("cartes");
        gtmData.setLevel3("semaphores");
        if (getActivity() != null) {
            ((AbstractActivity) getActivity()).sendGTMPageHit(gtmData.getValuesMap());
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For this sensor values[0] is the azimuth in degrees, rounded, e.g. 123.6 to 124.
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float degree = Math.round(event.values[0]);
            if (mCurrentMode == MODE_COMPASS) {
                updateCamera(degree);
            }
        } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            mGravity = event.values;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            mGeomagnetic = event.values;
        }

        // Runs only after both an accelerometer and a magnetic reading have arrived;
        // getRotationMatrix returns false when those readings give no usable matrix.
        if (mGravity != null && mGeomagnetic != null) {
            float[] R = new float[9];
            float[] I = new float[9];
            boolean success = SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic);
            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(R, orientation);
                azimut = orientation[0]; // orientation contains: azimuth, pitch and roll
                if (mCurrentMode == MODE_COMPASS) {
                    // Radians are converted to degrees in the 0 to 360 range: an azimuth of -π/2
                    // gives -90, plus 360 is 270, and 270 modulo 360 stays 270.
                    updateCamera((float) (Math.toDegrees(azimut) + 360) % 360);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onAdLoadedCompleted(MultiAdsView multiAdsView) {
        // Only the banner created in initViews is made visible.
        if (multiAdsView == mBannerAdView) {
            mBannerAdView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After a failure the banner keeps the GONE visibility set in initViews.
     */
    @Override
    public void onAdLoadedFailed(MultiAdsView multiAdsView) {

    }
}
