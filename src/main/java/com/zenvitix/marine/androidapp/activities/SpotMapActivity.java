/*
 * Shows marine spots on a Google map and keeps the pins in step with what is on screen. Camera
 * moves that leave the last confirmed area start a spot request for the visible bounds, delayed
 * through a timer. The result is drawn as group pins when the view spans at least half a degree
 * each way, and as one typed pin per spot when zoomed in closer. Markers are reused by position
 * across redraws through two shared maps. A three-state location button can follow the user's
 * position or also turn the map with the compass. Tapping a spot's info window opens its bulletin
 * screen.
 */
package com.zenvitix.marine.androidapp.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.amazon.device.ads.AdRegistration;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity;
import com.zenvitix.marine.androidapp.fragments.TouchableMapFragment;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.listener.MapStateListener;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.advertising.AdConfiguration;
import com.zenvitix.marine.core.model.map.EntityMarker;
import com.zenvitix.marine.core.model.map.SpotGroup;
import com.zenvitix.marine.core.model.map.SpotGroupResult;
import com.zenvitix.marine.core.model.referential.Spot;
import com.zenvitix.marine.core.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own map, click, sensor, ad and data callback, so all of these share the fields
 * below. Those callbacks read the current result and the marker maps without extra locking.
 */
public class SpotMapActivity extends AbstractActivity implements OnMapReadyCallback, View.OnClickListener, SensorEventListener, MultiAdsView.AdLoadedListener, DataManager.ErrorListener, DataManager.Listener<SpotGroupResult>{

    private final static String TAG = SpotMapActivity.class.getSimpleName();

    /**
     * Wait after the last qualifying camera change before sending a request, so a drag or fling
     * sends one request rather than many.
     */
    private final static long DELAY = 500L;  //ms
    /**
     * Threshold in degrees of visible span used by getZoomLevel. For example, a view 1.2 degrees
     * tall and 0.8 degrees wide shows groups, while 1.2 by 0.3 shows individual spots.
     */
    private final static float SPOT_ZOOM_LEVEL = 0.5F;   // en dessous, on affiche les spots individuels
    /**
     * onClick advances the mode with (mode + 1) % 3, so the order of these three values is the
     * cycle order: normal, follow position, follow with compass, then back to normal.
     */
    private static final int MODE_NORMAL = 0;
    private static final int MODE_LOCALISATION = 1;
    private static final int MODE_COMPASS = 2;
    /**
     * Marker display categories returned by getZoomLevel. Level 0 is returned only while no
     * response has arrived yet.
     */
    private static final int ZOOM_LEVEL_0 = 0;  //pas encore de résultat
    private static final int ZOOM_LEVEL_1 = 1;  //loin (groupes)
    private static final int ZOOM_LEVEL_2 = 2;  //proche (spots)

    /**
     * Replaced by a new instance each time a request is rescheduled, because a cancelled
     * java.util.Timer cannot accept new tasks.
     */
    private Timer mRequestTimer; // timer de délais de relance de chargement de carte lors des action du constrole
    private ImageButton mGeolocImageButton;
    private CardView mTipsCardView;
    private ProgressBar mProgressBar;

    private LocationListener mLocationListener;
    private TouchableMapFragment mMapFragment;

    private LatLng mCurrentLocation;
    private GoogleMap.OnMyLocationChangeListener mMyLocationChangeListener;
    private GoogleMap mGoogleMap;
    private MultiAdsView mBannerAdView;
    private MultiAdsView mToolbarAddView;

    /**
     * Bounds and center of the last request whose response was valid. Camera moves that stay
     * wholly inside these bounds do not trigger a new request.
     */
    private LatLngBounds mValidateRequestBounds;
    private LatLng mValidateRequestCenter;
    /**
     * Bounds and center captured when a request is sent. onResponse copies them into the validated
     * pair only if the response is valid.
     */
    private LatLng mLastRequestCenter;
    private LatLngBounds mLastRequestBounds;

    private MapStateListener mMapStateListener;
    private GoogleMap.InfoWindowAdapter mInfoWindowAdapter;
    /**
     * The Point's x is the marker's index in the current getSpotMarkers list, and y is always 0.
     * Only individual spot markers get entries, and the info window callbacks look up spots by
     * this index.
     */
    private Map<Marker, Point> mMarkerPointMap; // Association EntityMarker + postion (index, ligne)
    /**
     * Lets a redraw keep a marker already on the map at the same coordinates instead of adding a
     * duplicate. Markers left in this map after a redraw are removed from the map.
     */
    private Map<LatLng, Marker> mAllPlacedMarker; // Hash Map permettant d'associer une position avec un marker Google
    private Polygon mPolygon; // Permet de visualiser la zone de validité d'une requête (debug only)
    /**
     * Latest response, stored even when it is not valid. The show methods, getZoomLevel and the
     * info window code all read it.
     */
    private SpotGroupResult mSpotGroupResult;
    /**
     * Category used for the previous redraw. A camera change compares it with the new category to
     * detect a crossing between groups and spots.
     */
    private int mCurrentZoomLevel = ZOOM_LEVEL_0;

    private int mCurrentMode = MODE_NORMAL;
    private SensorManager mSensorManager;

    private Sensor mCompass;
    private Sensor mAccelerometer;

    // variables servant pour calculer l'azimut
    private Float azimut;
    /**
     * Latest accelerometer and magnetometer readings, combined in onSensorChanged into a rotation
     * matrix when no orientation sensor is used.
     */
    private float[] mGravity;
    private float[] mGeomagnetic;

    /**
     * Becomes true on the first touch and never resets. After that, location fixes in normal mode
     * stop moving the camera to the user.
     */
    private boolean userHasInteractWithMap = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spot_map);

        // setupCompass must run here, before onResume, because onResume uses mSensorManager right
        // away.
        initToolbar();
        initViews();
        setupCompass();

        // The collections exist before getMapAsync, so map callbacks that clear or read them never
        // see null.
        mRequestTimer = new Timer();
        mMarkerPointMap = new HashMap<>();
        mAllPlacedMarker = new HashMap<>();

        mMapFragment = new TouchableMapFragment();
        // The fragment is added before getMapAsync, and onMapReady then wires up every map
        // listener.
        getSupportFragmentManager().beginTransaction().add(R.id.map, mMapFragment).commit();
        mMapFragment.getMapAsync(this);
        mediateAmazonAdaptor();

        sendGTMEvent();
    }

    private void initToolbar() {
        setupToolBar(true, getString(R.string.spot_map_title));
        // Only large screens get the toolbar ad, while initViews sets up the banner only on small
        // screens. At most one of the two ad views is ever non-null.
        if (ScreenUtils.isScreenLarge(this)) {
            mToolbarAddView = (MultiAdsView) mToolbar.findViewById(R.id.multi_ads_view);
            mToolbarAddView.setToolbarBigBanner(true);
            mToolbarAddView.setContext(this);
            mToolbarAddView.setAdLoadedListener(this);
            mToolbarAddView.setAdZoneIdentifier(AdConfiguration.AdZoneIdentifier.HomeBanner, true);
            addNewMultiAdsViewToActivity(mToolbarAddView);
        }
    }

    //met à jour la clef Amazon
    private void mediateAmazonAdaptor() {
        AdRegistration.setAppKey("YOUR_AMAZON_APP_KEY");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the orientation sensor if the device has one. Otherwise it registers the
        // magnetometer and accelerometer that setupCompass found, skipping any that are missing.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
        // Without an orientation sensor the compass reads the magnetometer and the accelerometer.
        if (mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) == null) {
            if (mCompass != null) mSensorManager.registerListener(this, mCompass, SensorManager.SENSOR_DELAY_GAME);
            if (mAccelerometer != null) mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes this listener from every sensor it was registered on, so no compass updates
        // arrive while paused.
        mSensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        // Stops a pending delayed request so sendSpotRequest does not run after the activity is
        // gone.
        mRequestTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onInterstitialEnded() {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // With neither location permission, the location layer and the custom button are disabled
        // and no location listener is set. So mCurrentLocation stays null and the button can never
        // change mode.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mGoogleMap.setMyLocationEnabled(false);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            mGeolocImageButton.setActivated(false);
            mGeolocImageButton.setVisibility(View.GONE);
        } else {
            mGoogleMap.setMyLocationEnabled(true);
            // The built-in location button stays hidden; mGeolocImageButton replaces it.
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            mGoogleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    mCurrentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    // While following, the camera tracks each fix at the current zoom. In normal
                    // mode, fixes zoom in to at least 12 until the user first touches the map.
                    if (mCurrentMode == MODE_LOCALISATION || mCurrentMode == MODE_COMPASS) {
                        animateCameraToUserLocation(false);
                    } else if (!userHasInteractWithMap) {
                        animateCameraToUserLocation(true);
                    }
                }
            });
        }

        // appareil en français; on se centre sur la France
        if (LanguageUtils.getCurrentLanguage() == 1) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mFranceCenter.latitude, mFranceCenter.longitude), 5F));
        }
        // appareil en espagnol; on se centre sur l'Espagne
        else if (LanguageUtils.getCurrentLanguage() == 2) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mSpainCenter.latitude, mSpainCenter.longitude), 5F));
        }
        // appareil en italien; on se centre sur l'Italie
        else if (LanguageUtils.getCurrentLanguage() == 3) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mItalyCenter.latitude, mItalyCenter.longitude), 5F));
        }
        // sinon on se centre sur le Royaume-Uni
        else {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mUnitedKingdomCenter.latitude, mUnitedKingdomCenter.longitude), 5F));
        }

        // Any touch on the map leaves the follow and compass modes and resets the button icon, so
        // the user's pan is not undone by the next location fix.
        mMapStateListener = new MapStateListener(mGoogleMap, mMapFragment, this) {
            @Override
            public void onMapTouched() {
                userHasInteractWithMap = true;
                mCurrentMode = MODE_NORMAL;
                manageGeolocButton();

            }

            @Override
            public void onMapUnsettled() {
            }

            @Override
            public void onMapSettled() {
            }

            @Override
            public void onMapReleased() {
            }

        };

        mGoogleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

                // In compass mode, camera moves made to follow the user skip the request logic
                // unless the target is more than 100 m from the last request center. If no request
                // has been sent yet, the distance is 0, so the method returns here.
                if (mCurrentMode == MODE_COMPASS && mCurrentMode == MODE_COMPASS) { // Si la camera bouge car l'utilisateur bouge

                    // Evite ReloadSpot d'être appelé pendant de l'animation si l'utilisateur bouge
                    if (!( distanceBetweenTwoLatLng(mLastRequestCenter, mGoogleMap.getCameraPosition().target) > 100F) ) {
                            return;
                    }
                }

                // On recupère les limites de la carte
                LatLngBounds bounds = mGoogleMap.getProjection().getVisibleRegion().latLngBounds;
                if ( mValidateRequestBounds == null ||
                        !mValidateRequestBounds.contains(bounds.northeast) || // si la zone visible n'est pas entière dans la zone validée précedement
                        !mValidateRequestBounds.contains(bounds.southwest)) {
                    if (mValidateRequestCenter == null ||
                            (distanceBetweenTwoLatLng(mLastRequestCenter, mGoogleMap.getCameraPosition().target) > 100F)) { // permet de ignore les petit bouge de la carte (genre mouvement pouce humain)
                        // Cancelling and replacing the timer restarts the 500 ms wait on every
                        // qualifying move, so only the last move in a burst sends a request.
                        mRequestTimer.cancel();
                        mRequestTimer = new Timer();
                        mRequestTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                sendSpotRequest();
                            }
                        }, DELAY);
                    }
                }

                // Changement de niveau de zoom : on redessine les markers
                if (mCurrentZoomLevel == ZOOM_LEVEL_1 && getZoomLevel() == ZOOM_LEVEL_2) {
                    showCurrentSpots(true); // On détruit tout
                } else if (mCurrentZoomLevel == ZOOM_LEVEL_2 && getZoomLevel() == ZOOM_LEVEL_1) {
                    showCurrentGroups(true); // On détruit tout
                }

                mCurrentZoomLevel = getZoomLevel();
            }
        });

        mGoogleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {

                // With group pins shown, a tap zooms to 12 on the group, and true suppresses the
                // default info window. With spot pins, false lets the map open the info window
                // through mInfoWindowAdapter.
                if (mCurrentZoomLevel == ZOOM_LEVEL_1) {
                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 12F));
                    return true;
                }
                return false;
            }
        });

        mGoogleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

            @Override
            public void onInfoWindowClick(Marker marker) {
                // Only spot markers have an index. The size check guards against a marker whose
                // index is beyond a newer, shorter result list. The EntityMarker fields are copied
                // into a Spot, which is passed to BulletinNewActivity under the "entity" key.
                if (mMarkerPointMap.get(marker) != null) {
                    int index = mMarkerPointMap.get(marker).x;
                    if (mSpotGroupResult.getSpotMarkers().size() > index) {
                        Spot spot = new Spot(); // on copie l'EntityMarker dans un Spot
                        spot.setName(mSpotGroupResult.getSpotMarkers().get(index).getName());
                        spot.setId(mSpotGroupResult.getSpotMarkers().get(index).getId());
                        spot.setEntityType(mSpotGroupResult.getSpotMarkers().get(index).getEntityType());
                        spot.setEntityTypeInt(mSpotGroupResult.getSpotMarkers().get(index).getEntityTypeInt());
                        spot.setLatitude(mSpotGroupResult.getSpotMarkers().get(index).getLatitude());
                        spot.setLongitude(mSpotGroupResult.getSpotMarkers().get(index).getLongitude());
                        Intent intent = new Intent(SpotMapActivity.this, BulletinNewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("entity", spot);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });

        mInfoWindowAdapter = new GoogleMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker marker) {
                // Returning null here makes the map draw its default frame and ask getInfoContents
                // for the inner view.
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // Returns null for group markers or out-of-range indexes, which lets the map fall
                // back to its default contents for that marker.
                if (mMarkerPointMap.get(marker) != null) {
                    int index = mMarkerPointMap.get(marker).x;
                    if (mSpotGroupResult.getSpotMarkers().size() > index) {
                        View v = getLayoutInflater().inflate(R.layout.info_window_spot, null);
                        TextView name = (TextView) v.findViewById(R.id.spot_name_textview);
                        TextView description = (TextView) v.findViewById(R.id.spot_type_textview);

                        name.setText(mSpotGroupResult.getSpotMarkers().get(index).getName());

                        switch (mSpotGroupResult.getSpotMarkers().get(index).getEntityType()) {
                            case BEACH: {
                                description.setText(getString(R.string.entity_type_beach));
                                break;
                            }
                            case ANCHORAGE: {
                                description.setText(getString(R.string.entity_type_anchorage));
                                break;
                            }
                            case HARBOUR: {
                                description.setText(getString(R.string.entity_type_habour));
                                break;
                            }
                            case FISHING: {
                                description.setText(getString(R.string.entity_type_fishing));
                                break;
                            }
                            case COVE: {
                                description.setText(getString(R.string.entity_type_cove));
                                break;
                            }
                            case DIVING: {
                                description.setText(getString(R.string.entity_type_diving));
                                break;
                            }
                            case BOARDING: {
                                description.setText(getString(R.string.entity_type_boarding));
                                break;
                            }
                            // Entity types with no label get an empty description instead of
                            // keeping the layout's placeholder text.
                            default: {
                                description.setText("");
                                break;
                            }
                        }

                        return v;
                    }
                }
                return null;
            }
        };

        mGoogleMap.setInfoWindowAdapter(mInfoWindowAdapter);
    }

    private void initViews() {
        mGeolocImageButton = (ImageButton) findViewById(R.id.geoloc_imagebutton);
        mGeolocImageButton.setOnClickListener(this);
        mTipsCardView = (CardView) findViewById(R.id.tips_card_view);
        mProgressBar = (ProgressBar) findViewById(R.id.map_progess);
        // The banner stays hidden until onAdLoadedCompleted makes it visible. If loading fails it
        // simply stays hidden.
        if (!ScreenUtils.isScreenLarge(this)) {
            mBannerAdView = (MultiAdsView) findViewById(R.id.top_ads_view);
            mBannerAdView.setAdLoadedListener(this);
            mBannerAdView.setAdZoneIdentifier(AdConfiguration.AdZoneIdentifier.OtherBanner,true);
            mBannerAdView.setVisibility(View.GONE);
            addNewMultiAdsViewToActivity(mBannerAdView);
        }

    }

    /**
     * A sensor field stays null when the device lacks that sensor, and onResume skips null
     * sensors.
     */
    private void setupCompass() {
        // Get an instance of the SensorManager
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null){
            mCompass = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        if (mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null){
            mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    //oriente la caméra et la recentre sur l'utilisateur
    private void updateCamera(float bearing){
        CameraPosition old = mGoogleMap.getCameraPosition();
        // notify map to refresh
        CameraPosition pos =
                CameraPosition.builder(old)
                        .bearing(bearing)
                        .target(mCurrentLocation)
                        .build();
        mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(pos));
        animateCameraToUserLocation(false);
    }

    // gère le changement du bouton
    private void manageGeolocButton() {
        // The button icon reflects mCurrentMode. It must be called after each mode change, because
        // the icon is not tied to the field in any other way.
        if (mCurrentMode == MODE_LOCALISATION) { // positionne sur ma position
            mGeolocImageButton.setImageResource(R.drawable.carte_prev_geoloc_actif);
        } else if (mCurrentMode == MODE_COMPASS) { // suit la boussole
            mGeolocImageButton.setImageResource(R.drawable.carte_prev_geoloc_boussole);
        } else if (mCurrentMode == MODE_NORMAL) { // ne fait rien
            mGeolocImageButton.setImageResource(R.drawable.carte_prev_geoloc_normal);
        }
    }

    //anime la caméra et efefctue le zoom sur la prise en mode localisation
    private void animateCameraToUserLocation(boolean forceZoom) {
        // forceZoom raises the zoom to 12 only when it is below that; it never zooms out. For
        // example, zoom 8 becomes 12 and zoom 15 stays 15. Without forceZoom, the current zoom is
        // kept.
        if (mGoogleMap.getCameraPosition().zoom < 12F && forceZoom) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLocation.latitude, mCurrentLocation.longitude), 12F));
        } else {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLocation.latitude, mCurrentLocation.longitude), mGoogleMap.getCameraPosition().zoom));

        }
    }

    private void sendSpotRequest() {
        // Runs on a Timer thread, so the work is posted to the UI thread before reading the map
        // projection or touching the progress bar.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressBar.setVisibility(View.VISIBLE);
                // The bounds and center are captured before the request, so onResponse can promote
                // exactly the area that was asked for. Arguments go north latitude, west
                // longitude, south latitude, east longitude.
                mLastRequestBounds = mGoogleMap.getProjection().getVisibleRegion().latLngBounds;
                mLastRequestCenter = mGoogleMap.getCameraPosition().target;
                DataManager.getInstance().getSpotMapResult(mLastRequestBounds.northeast.latitude, mLastRequestBounds.southwest.longitude, mLastRequestBounds.southwest.latitude, mLastRequestBounds.northeast.longitude, SpotMapActivity.this, SpotMapActivity.this);
            }
        });
    }

    //affiche une zone ou on est en groupé
    private void showCurrentGroups(boolean isNewRequest) {
        // Invalid or missing results and a map that is not ready leave the markers untouched.
        if (mSpotGroupResult == null || !mSpotGroupResult.isValidateResult() || mGoogleMap == null) {
            return;
        }

        // Always cleared, since group pins carry no spot index. This makes info window lookups
        // fail for any marker still on the map.
        mMarkerPointMap.clear();

        // true wipes the map and the registry, so every group gets a fresh marker. false keeps any
        // marker already placed at a group's exact coordinates.
        if (isNewRequest) {
            mGoogleMap.clear();
            mAllPlacedMarker.clear();
        }

        Boolean[] placed = new Boolean[mAllPlacedMarker.size()];
        Arrays.fill(placed, false);

        int iPlacedSpotGroup = 0;
        List<Marker> placedMarkers = new ArrayList<Marker>();
        Map<LatLng, Marker> allValidatedPlacedMarkers = new HashMap<LatLng, Marker>();

        for (SpotGroup spot : mSpotGroupResult.getSpotGroupList()) {

            boolean shouldPutMarker = true;

            if (!isNewRequest && mAllPlacedMarker.get(new LatLng(spot.getLatitude(), spot.getLongitude())) != null) {
                shouldPutMarker = false;
                placedMarkers.add(mAllPlacedMarker.get(new LatLng(spot.getLatitude(), spot.getLongitude())));
            }

            if (shouldPutMarker) {
                MarkerOptions marker = new MarkerOptions().position(new LatLng(spot.getLatitude(), spot.getLongitude()));
                marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.carte_spot_pin_regroupement));
                Marker markerCreated = mGoogleMap.addMarker(marker);
                placedMarkers.add(markerCreated);
            }
        }

        // Builds the new registry from the markers kept or created for this result. A reused
        // marker is taken out of the old registry, so what remains there afterwards is only the
        // stale markers. For example, old {A, B} and result {B, C} keep B, add C, and remove A
        // from the map.
        for (int i = iPlacedSpotGroup; i < placedMarkers.size(); i++) {

            LatLng posMarker = new LatLng(placedMarkers.get(i).getPosition().latitude, placedMarkers.get(i).getPosition().longitude);

            if (mAllPlacedMarker.get(posMarker) != null) {
                allValidatedPlacedMarkers.put(posMarker, mAllPlacedMarker.get(posMarker));
                mAllPlacedMarker.remove(posMarker);
            } else {
                allValidatedPlacedMarkers.put(posMarker, placedMarkers.get(i));
            }
        }

        for(Map.Entry<LatLng, Marker> entry : mAllPlacedMarker.entrySet()){
            entry.getValue().remove();
        }
        mAllPlacedMarker.clear();
        // The registry now holds exactly one marker per position in the current result.
        mAllPlacedMarker.putAll(allValidatedPlacedMarkers);
    }

    //affiche une zone ou on est en individuels
    private void showCurrentSpots(boolean isNewRequest) {
        // Same rules as showCurrentGroups, but here mMarkerPointMap is cleared only on a full
        // redraw, since reused spot markers keep their entries.
        if (mSpotGroupResult == null || !mSpotGroupResult.isValidateResult() || mGoogleMap == null) {
            return;
        }

        if (isNewRequest) {
            mGoogleMap.clear();
            mAllPlacedMarker.clear();
            mMarkerPointMap.clear();
        }

        Boolean[] placed = new Boolean[mAllPlacedMarker.size()];
        Arrays.fill(placed, false);

        int iPlacedSpot = 0;
        List<Marker> placedMarkers = new ArrayList<Marker>();
        Map<LatLng, Marker> allValidatedPlacedMarkers = new HashMap<LatLng, Marker>();

        int line = 0; // une seule ligne pour les EntityMarker
        int index = 0; // index du spot dans la liste des résultats

        for (EntityMarker spot : mSpotGroupResult.getSpotMarkers()) {

            Marker currentMarker = null;
            boolean shouldPutMarker = true;

            // A reused marker gets its stored index reset to this spot's position in the new list.
            // Otherwise an info window could show or open a different spot after the list order
            // changes.
            if (!isNewRequest) {
                currentMarker = mAllPlacedMarker.get(new LatLng(spot.getLatitude(), spot.getLongitude()));
                if (currentMarker != null) {
                    if (mMarkerPointMap.get(currentMarker) != null) {
                        mMarkerPointMap.get(currentMarker).set(index, line);
                    }
                    shouldPutMarker = false;
                    placedMarkers.add(currentMarker);
                }
            }

            if (shouldPutMarker) {
                MarkerOptions marker = new MarkerOptions().position(new LatLng(spot.getLatitude(), spot.getLongitude()));

                // Types outside this switch keep the default marker icon and no title.
                switch (spot.getEntityType()) {
                    case BEACH: {
                        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_img_plage));
                        marker.title(spot.getName() + "\n" + getString(R.string.entity_type_beach));
                        break;
                    }
                    case ANCHORAGE: {
                        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_img_mouillage));
                        marker.title(spot.getName() + "\n" + getString(R.string.entity_type_anchorage));
                        break;
                    }
                    case HARBOUR: {
                        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_img_ports));
                        marker.title(spot.getName() + "\n" + getString(R.string.entity_type_habour));
                        break;
                    }
                    case FISHING: {
                        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_img_peche_));
                        marker.title(spot.getName() + "\n" + getString(R.string.entity_type_fishing));
                        break;
                    }
                    case COVE: {
                        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_img_crique));
                        marker.title(spot.getName() + "\n" + getString(R.string.entity_type_cove));
                        break;
                    }
                    case DIVING: {
                        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_img_spotplongee));
                        marker.title(spot.getName() + "\n" + getString(R.string.entity_type_diving));
                        break;
                    }
                    case BOARDING: {
                        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_img_spotgliss));
                        marker.title(spot.getName() + "\n" + getString(R.string.entity_type_boarding));
                        break;
                    }
                }
                currentMarker = mGoogleMap.addMarker(marker);
                // Each new spot marker records its result index here, which both info window
                // callbacks need.
                mMarkerPointMap.put(currentMarker, new Point(index, line));
                placedMarkers.add(currentMarker);
            }
            // Counts every spot, reused or new, so the index always matches the position in
            // getSpotMarkers.
            index++; // avance pour chaque spot du résultat
        }

        // Same reconciliation as in showCurrentGroups: markers for this result form the new
        // registry, and positions no longer in the result lose their marker.
        for (int i = iPlacedSpot; i < placedMarkers.size(); i++) {

            LatLng posMarker = new LatLng(placedMarkers.get(i).getPosition().latitude, placedMarkers.get(i).getPosition().longitude);

            if (mAllPlacedMarker.get(posMarker) != null) {
                allValidatedPlacedMarkers.put(posMarker, mAllPlacedMarker.get(posMarker));
                mAllPlacedMarker.remove(posMarker);
            } else {
                allValidatedPlacedMarkers.put(posMarker, placedMarkers.get(i));
            }
        }

        for(Map.Entry<LatLng, Marker> entry : mAllPlacedMarker.entrySet()){
            entry.getValue().remove();
        }
        mAllPlacedMarker.clear();
        mAllPlacedMarker.putAll(allValidatedPlacedMarkers);
    }

    /**
     * Draws the validated bounds as a translucent red rectangle, corners NE, NW, SW, SE, replacing
     * any earlier one. It needs mValidateRequestBounds to be non-null.
     */
    private void showDebugArea() {
        if (mPolygon != null) {
            mPolygon.remove();
        }
        mPolygon = mGoogleMap.addPolygon(new PolygonOptions()
                .add(new LatLng(mValidateRequestBounds.northeast.latitude, mValidateRequestBounds.northeast.longitude))
                .add(new LatLng(mValidateRequestBounds.northeast.latitude, mValidateRequestBounds.southwest.longitude))
                .add(new LatLng(mValidateRequestBounds.southwest.latitude, mValidateRequestBounds.southwest.longitude))
                .add(new LatLng(mValidateRequestBounds.southwest.latitude, mValidateRequestBounds.northeast.longitude))
                .fillColor(Color.parseColor("#88ff0000"))
                .strokeColor(Color.RED));
    }

    private void hideProgressBar() {
        // Posted to the UI thread so it can be called from whatever thread delivers the data
        // callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Distance in metres, from Location.distanceTo. A null end gives 0, which callers read as "not
     * moved".
     */
    private float distanceBetweenTwoLatLng(LatLng latLngA, LatLng latLngB) {
        if (latLngA == null || latLngB == null) {
            return 0F;
        }

        Location a = new Location("");
        a.setLatitude(latLngA.latitude);
        a.setLongitude(latLngA.longitude);

        Location b = new Location("");
        b.setLatitude(latLngB.latitude);
        b.setLongitude(latLngB.longitude);

        return a.distanceTo(b);
    }

    /**
     * Measures the visible height from the far-left to the near-left corner and the width from
     * far-left to far-right, in degrees. Both must reach SPOT_ZOOM_LEVEL for group display.
     */
    private int getZoomLevel() {
        if (mSpotGroupResult == null) {
            return ZOOM_LEVEL_0;
        }
        double latDiff = Math.abs(mGoogleMap.getProjection().getVisibleRegion().farLeft.latitude - mGoogleMap.getProjection().getVisibleRegion().nearLeft.latitude);
        double lngDiff = Math.abs(mGoogleMap.getProjection().getVisibleRegion().farLeft.longitude - mGoogleMap.getProjection().getVisibleRegion().farRight.longitude);
        if (latDiff >= SPOT_ZOOM_LEVEL && lngDiff >= SPOT_ZOOM_LEVEL) {
            return ZOOM_LEVEL_1;
        } else {
            return ZOOM_LEVEL_2;
        }
    }

    @Override
    public void onClick(View v) {
        // Each tap moves normal to follow, follow to compass, and compass back to normal. Both
        // following modes zoom to at least 12 on the user. Nothing happens without a map and a
        // fix, and turned-off location services show a dialog instead.
        if (v == mGeolocImageButton) {

            if (isLocationEnabled(this)) {
                if (mGoogleMap != null && mCurrentLocation != null) {

                    mCurrentMode = ((mCurrentMode + 1) % 3); // passe au mode suivant
                    manageGeolocButton();

                    if (mCurrentMode == MODE_LOCALISATION) {
                        animateCameraToUserLocation(true);
                    } else if (mCurrentMode == MODE_COMPASS) {
                        animateCameraToUserLocation(true);
                    }
                }
            } else {
                showLocalisationDialog();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // angle between the magnetic north direction
        // 0=North, 90=East, 180=South, 270=West
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // values[0] of the orientation sensor is the azimuth in degrees, rounded here to a
            // whole degree.
            float bearing = Math.round(event.values[0]);
            if (mCurrentMode == MODE_COMPASS) {
                updateCamera(bearing);
            }
        }
        else
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
            mGravity = event.values;
        }
        else
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD){
            mGeomagnetic = event.values;
        }
        // Runs once both readings exist. getRotationMatrix can report failure, and then that event
        // is skipped.
        if (mGravity != null && mGeomagnetic != null){
            float R[] = new float[9];
            float I[] = new float[9];
            boolean success = SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic);
            if (success){
                float orientation[] = new float[3];
                SensorManager.getOrientation(R, orientation);
                azimut = orientation[0];
                if (mCurrentMode == MODE_COMPASS) {
                    // getOrientation gives the azimuth in radians within -pi to pi, which is
                    // mapped to 0 to 360 degrees. For example, -pi/2 gives -90 + 360 = 270.
                    updateCamera((float)(Math.toDegrees(azimut)+360)%360);
                }
            }
        }
    }

    @Override
    public void onNetworkErrorResponse(VolleyError error) {
        // A failed request keeps the old markers and validated bounds, so the next qualifying
        // camera move tries again.
        hideProgressBar();
        showCrouton(getString(R.string.error_data_load), mErrorCroutonStyle);
    }

    @Override
    public void onDataErrorResponse(MarineError error) {
        hideProgressBar();
        showCrouton(getString(R.string.error_data_load), mErrorCroutonStyle);
    }

    @Override
    public void onResponse(SpotGroupResult response) {
        hideProgressBar();
        mSpotGroupResult = response;
        // A valid response promotes the bounds and center captured in sendSpotRequest, so later
        // moves inside them send no request.
        if (mSpotGroupResult.isValidateResult()) {

            mValidateRequestBounds = mLastRequestBounds;
            mValidateRequestCenter = mLastRequestCenter;

            // hide tips cardView
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTipsCardView.setVisibility(View.GONE);
                }
            });
        } else {
            // show tips cardView
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An invalid response shows the tips card and empties the map and both marker
                    // maps, so no stale pin keeps a spot index.
                    mTipsCardView.setVisibility(View.VISIBLE);
                    if (mGoogleMap != null) {
                        mGoogleMap.clear();
                        mAllPlacedMarker.clear();
                        mMarkerPointMap.clear();
                    }
                }
            });
        }

        // mSpotGroupResult is set by now, so getZoomLevel returns 1 or 2. The incremental redraw
        // reuses pins still present, and the show methods return at once for invalid results.
        if (getZoomLevel() == ZOOM_LEVEL_1) {
            showCurrentGroups(false);
        } else if (getZoomLevel() == ZOOM_LEVEL_2) {
            showCurrentSpots(false);
        }

    }

    private void sendGTMEvent() {
        // Sends one page-view hit for this screen with its name, type and three hierarchy levels.
        GTMDataMap gtmDataMap = new GTMDataMap();
        gtmDataMap.setScreenName("Spots (cartes)");
        gtmDataMap.setScreenType("classique");
        gtmDataMap.setLevel1("previsions");
        gtmDataMap.setLevel2("cartes");
        gtmDataMap.setLevel3("spots");
        sendGTMPageHit(gtmDataMap.getValuesMap());
    }

    @Override
    public void onAdLoadedCompleted(MultiAdsView multiAdsView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The banner only needs to become visible. A loaded toolbar ad is shown and the
                // title is moved to the left, next to it.
                if (multiAdsView == mBannerAdView) {
                    mBannerAdView.setVisibility(View.VISIBLE);
                } else if (multiAdsView == mToolbarAddView) {
                    mToolbarAddView.setVisibility(View.VISIBLE);
                    View title = mToolbar.findViewById(R.id.toolbar_title);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.LEFT_OF, mToolbarAddView.getId());
                    title.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public void onAdLoadedFailed(MultiAdsView multiAdsView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a toolbar ad failure needs handling: it is hidden and the title is
                // re-centered. Anchor 0 drops the link to the ad view's left edge.
                if (multiAdsView == mToolbarAddView) {
                    mToolbarAddView.setVisibility(View.GONE);
                    View title = mToolbar.findViewById(R.id.toolbar_title);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.LEFT_OF, 0);
                    title.setLayoutParams(layoutParams);
                }
            }
        });
    }
}
