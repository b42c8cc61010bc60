/*
 * Builds the home screen as a two-column RecyclerView and sends taps on its tiles to other
 * activities. The list is made of fixed, pre-inflated blocks (search bar, compare, add spot, four
 * ad slots, tide, news and video) plus the user's bookmarks. On every resume, bookmarks are
 * reloaded from the local database into mBookMarkList, which is refilled in place. When a user id
 * is stored, a favourites request is sent once the activity exists, and its response can replace
 * the local bookmarks. Ad views report back through onAdLoadedCompleted, which turns on adapter
 * visibility flags. The host activity must implement OnFragmentInteractionListener, and
 * onCreateView must run before reloadBookMarks, because it creates mAdapter and
 * mGridLayoutManager.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.BookmarkManagerActivity;
import com.zenvitix.marine.androidapp.activities.CoastalZoneMapActivity;
import com.zenvitix.marine.androidapp.activities.CountryListActivity;
import com.zenvitix.marine.androidapp.activities.HomeActivity;
import com.zenvitix.marine.androidapp.activities.SearchActivity;
import com.zenvitix.marine.androidapp.activities.SemaphoreForecastActivity;
import com.zenvitix.marine.androidapp.activities.PelneTroActivity;
import com.zenvitix.marine.androidapp.activities.SpotMapActivity;
import com.zenvitix.marine.androidapp.activities.TideHomeActivity;
import com.zenvitix.marine.androidapp.activities.VideosActivity;
import com.zenvitix.marine.androidapp.activities.WeatherForcastMapActivity;
import com.zenvitix.marine.androidapp.activities.tablet.CreateSpotMapActivity;
import com.zenvitix.marine.androidapp.adapters.HomeAdapter;
import com.zenvitix.marine.androidapp.application.AppPreferences;
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity;
import com.zenvitix.marine.androidapp.compare.location.CompareLocationActivity;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.news.NewsActivity;
import com.zenvitix.marine.androidapp.setting.LoginActivity;
import com.zenvitix.marine.androidapp.utils.DateUtils;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.helpers.DatabaseHelper;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.advertising.AdConfiguration;
import com.zenvitix.marine.core.model.bulletin.Bulletin;
import com.zenvitix.marine.core.model.local.BookMark;
import com.zenvitix.marine.core.model.previous.ws.Favorites;
import com.zenvitix.marine.core.model.referential.Buoy;
import com.zenvitix.marine.core.model.referential.CoastalZone;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.model.referential.Semaphore;
import com.zenvitix.marine.core.model.referential.Spot;
import com.zenvitix.marine.core.model.spot_creation.CreateSpotResult;
import com.zenvitix.marine.data.database.models.EntityType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeFragment extends AbstractFragment implements HomeAdapter.HomeInteractionListener, View.OnClickListener, MultiAdsView.AdLoadedListener, DataManager.ErrorListener {

    /**
     * Request code sent with the create-spot activity and matched again in onActivityResult.
     */
    private static final int CREATE_SPOT_REQUEST = 0;
    private static final String LABEL_HOME = "home";
    private static final String LABEL_CARTES = "cartes";
    private static final String LABEL_FAVORIS = "favoris";
    private static final String LABEL_RECHERCHE = "recherche";
    private static final String LABEL_ZONES_SPOTS = "spots_et_zones";

    private static final String TAG = "HomeFragment";
    /**
     * Extras key for the zone code given to SearchActivity: 0 from the search bar, 1 to 5 from the
     * spot tiles.
     */
    private static final String ARG_FROM_WHERE = "from_where";
    /**
     * Transition names only animate when the started activity gives its shared view the same name.
     */
    private static final String SHARED_ELEMENT_SEARCH_BAR = "search_view";
    private static final String BLOC_LABEL_ZONE_COTIERE = "Zones côtières";
    private static final String BLOC_LABEL_PLAGES = "Plages et criques";
    private static final String BLOC_LABEL_PORT = "Ports et mouillages";
    private static final String BLOC_LABEL_INTERIEUR = "Spots interieurs";
    private static final String BLOC_LABEL_PLONGEE = "Spots de plongée";
    private static final String BLOC_LABEL_GLISSE = "Spots de glisse";
    private static final String SHARED_ELEMENT_HEADER = "header";

    private RecyclerView mRecyclerView;

    /**
     * Pixel margin from ScreenUtils, applied left and right to the tide, news and video
     * containers; the cast to int drops any fraction.
     */
    private int mMagicMargin;

    /**
     * Created once in onCreateView and passed to HomeAdapter; after that it is only cleared and
     * refilled, never reassigned.
     */
    private List<BookMark> mBookMarkList;
    private HomeAdapter mAdapter;
    private HomeFragment.OnFragmentInteractionListener mListener;
    private GridLayoutManager mGridLayoutManager;

    private View searchView;
    private View mNewsAndTidesBottomView;
    private RelativeLayout mNewsLayout;
    private TextView mNewsTextView;
    private RelativeLayout mVideoLayout;
    private TextView mVideoTextview;
    private Button tideContainer;
    private LinearLayout mTideParentContainer;
    private LinearLayout mNewsContainer;
    private LinearLayout mVideoContainer;
    private MultiAdsView mTopMultiAddsView;
    private MultiAdsView mBottomMultiAddsView;
    private MultiAdsView mSponsorMultiAdView;
    private MultiAdsView mSquareMultiAdView;
    private RelativeLayout mSearchViewContainer;
    /**
     * Set when the top ad loads while the list is scrolled away from the top; the scroll listener
     * clears it once the banner is shown.
     */
    private boolean mTopAddNeedToShow = false;
    private RelativeLayout mCompareLocationContainer;
    private TextView mAddSpotButton;
    private RelativeLayout mSubmitReportContainer;
    private View mTopAddView;
    private View mBottomAddView;
    private View mSponsorAdLayout;
    private View mSquareAdLayout;
    private View tideView;

    private boolean isLogout = false;

    /**
     * Built by initListener, and only when a logged user id is stored; it stays null otherwise.
     */
    private DataManager.Listener<Bulletin> mFavoriteList;

    public HomeFragment() {
    }

    /**
     * Creates a new instance of the fragment.
     *
     * @return The new fragment.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root of fragment_home is cast straight to RecyclerView, so that layout must have a
        // RecyclerView as its root.
        mRecyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_home, container, false);
        // Must exist before initViews, because the adapter is built with this list.
        mBookMarkList = new ArrayList<>();
        mMagicMargin = (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getContext());
        // Init grid view
        initViews();
        return mRecyclerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty id means no logged user, so neither the listener nor the favourites request is
        // set up.
        String userId = AppPreferences.getInstance().getStringSharedPreferences("loggedUser");
        if (!userId.isEmpty()) {
            // Must run first: the listener field is read when getFavoriteListBasedUser passes it,
            // and would still be null otherwise.
            initListener();
            getFavoriteListBasedUser(userId);
        }
    }

    private void getFavoriteListBasedUser(String loggedUserId) {
        // This fragment is also the error listener, and both error callbacks are empty, so a
        // failed request keeps the local bookmarks.
        DataManager.getInstance().getFavoList(loggedUserId, mFavoriteList, HomeFragment.this, "favoriListe");
    }

    private void initListener() {
        mFavoriteList = new DataManager.Listener<Bulletin>() {
            @Override
            public void onResponse(Bulletin bulletin) {
                // Server favourites replace local ones when either date fails to parse (null),
                // when the stored version is older, or when no user is stored. Example: stored
                // version 1000 ms and server 2000 ms gives a replace; a later response still at
                // 2000 fails 2000 < 2000 and is ignored.
                Date currentVersionDate = DateUtils.getDateFromTimeStamp(AppPreferences.getInstance().getStringSharedPreferences("versionDate"));
                Date serverFavoritesVersion = DateUtils.getDateFromTimeStamp(bulletin.getFavoriteDateStr());
                String userId = AppPreferences.getInstance().getStringSharedPreferences("loggedUser");
                if (currentVersionDate == null || serverFavoritesVersion == null || (currentVersionDate.getTime() < serverFavoritesVersion.getTime()) || (userId.isEmpty())) {
                    // Every locally stored bookmark is deleted first, so afterwards the database
                    // holds only what the server sent.
                    List<BookMark> bookMarkList = loadFavoritesFromDB();
                    for (BookMark mark : bookMarkList) {
                        DatabaseHelper.delete(mark);
                    }
                    for (Favorites fav : (List<Favorites>) bulletin.getFavoritesList()) {
                        // Entries that are null, have a null type or have type 16 are skipped. A
                        // type that is not numeric makes Integer.valueOf throw
                        // NumberFormatException.
                        if (fav != null && fav.getType() != null && Integer.valueOf(fav.getType()) != 16) {
                            HomeActivity.saveBookMarkFromMCServer(fav);
                        }
                    }
                    // Stores the server's date string, so a later response with the same date is
                    // not applied again.
                    AppPreferences.getInstance().setStringSharedPreferences("versionDate", bulletin.getFavoriteDateStr());
                    HomeFragment.this.reloadBookMarks();
                }
            }
        };
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Attach display interactions listener
        try {
            // The cast fails when the host does not implement the interface; it is thrown again
            // with a clearer message.
            this.mListener = (HomeFragment.OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up bookmark changes made in other screens, such as the
        // bookmark manager or after login.
        this.reloadBookMarks();
        this.sendGTMEvent();
    }

    /**
     * Called from onResume and from the favourites response. It needs mAdapter and
     * mGridLayoutManager from initViews, so it must not run before onCreateView.
     */
    public void reloadBookMarks() {

        // First, clear BookMark list
        mBookMarkList.clear();

        // Then, populate from database
        ArrayList<BookMark> bookMarkList = this.loadFavoritesFromDB();
        // A null database result leaves the list empty rather than failing.
        if (bookMarkList != null) {
            mBookMarkList.addAll(bookMarkList);
        }

        // Notify related components
        Log.i(TAG, "reloadBookMarks ");
        // The adapter rechecks favourites visibility before the full refresh, so the refresh
        // already uses the new list.
        mAdapter.checkForFavoritesVisibility();
        mAdapter.notifyDataSetChanged();
        // Brings the grid back to the first item after each reload.
        mGridLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }

    @Override
    public void onSpotItemSelected(int zoneType, View view) {
        // Codes 0, 1, 2, 4 and 5 open search with codes 1, 2, 3, 4 and 5. Example: zoneType 2
        // gives search code 3. Code 3 opens the country list instead, and any other value does
        // nothing.
        if (zoneType == 3) {
            // Display the list of countries
            Intent intent = new Intent(this.getActivity(), CountryListActivity.class);
            // The tapped view gets a transition name before it is paired with
            // "coast_transition_image" for the shared-element start.
            ViewCompat.setTransitionName(view, "spotSelected");
            mAdapter.setCurrentSpotSharedElement(zoneType);
            this.mListener.startActivityWithTransition(intent,
                    new Pair<View, String>(view, "coast_transition_image"));
        } else if (zoneType == 0) {
            this.startSearchActivityWithSharedElements(view, 1);
        } else if (zoneType == 1) {
            this.startSearchActivityWithSharedElements(view, 2);
        } else if (zoneType == 2) {
            this.startSearchActivityWithSharedElements(view, 3);
        } else if (zoneType == 4) {
            this.startSearchActivityWithSharedElements(view, 4);
        } else if (zoneType == 5) {
            this.startSearchActivityWithSharedElements(view, 5);
        }
    }

    @Override
    public void onMapItemSelected(int mapType) {
        Intent intent = null;

        // Codes 0 to 3 choose an activity; any other code leaves intent null, so nothing is
        // started.
        switch (mapType) {
            case 1:
                // Map coastal zones
                intent = new Intent(this.getActivity(), CoastalZoneMapActivity.class);
                break;
            case 0:
                // Map spots
                intent = new Intent(this.getActivity(), SpotMapActivity.class);
                break;
            case 2:
                // Map weather forecast
                intent = new Intent(this.getActivity(), WeatherForcastMapActivity.class);
                break;
            case 3:
                // Map semaphore
                intent = new Intent(this.getActivity(), PelneTroActivity.class);
                break;
        }

        if (intent != null) {
            this.startActivity(intent);
        }
    }

    @Override
    public void onBookMarkSelected(int position) {
        // Positions outside the current list are ignored, for example a stale index after the list
        // was refilled.
        if(position>=0 && this.mBookMarkList.size()>position) {
            // The entity type picks the screen. Coastal zones and the listed spot types open
            // BulletinNewActivity with a CoastalZone or a Spot. Semaphores and buoys open
            // SemaphoreForecastActivity, and any other type does nothing.
            if (this.mBookMarkList.get(position).getEntityType() == EntityType.COASTAL_ZONE) {
                Intent intent = new Intent(this.getActivity(), BulletinNewActivity.class);
                Bundle b = new Bundle();
                b.putParcelable("entity", new CoastalZone(mBookMarkList.get(position)));
                intent.putExtras(b);
                this.startActivity(intent);
            } else if (this.mBookMarkList.get(position).getEntityType() == EntityType.SEMAPHORE ||
                    this.mBookMarkList.get(position).getEntityType() == EntityType.BUOY) {
                Intent intent = new Intent(this.getActivity(), SemaphoreForecastActivity.class);
                intent.putExtra("intent_key_for_semaphore_bulletin", false);

                // Coordinates go in as separate extras, because the Semaphore or Buoy built below
                // carries only its id and name.
                intent.putExtra("semaphore_latitude", this.mBookMarkList.get(position).getLatitude());
                intent.putExtra("semaphore_longitude", this.mBookMarkList.get(position).getLongitude());

                Bundle b = new Bundle();
                if (this.mBookMarkList.get(position).getEntityType() == EntityType.SEMAPHORE) {
                    Semaphore semaphore = new Semaphore();
                    // The bookmark's string id is parsed to int; an id that is not numeric throws
                    // NumberFormatException.
                    semaphore.setId(Integer.valueOf(this.mBookMarkList.get(position).getId()));
                    semaphore.setName(this.mBookMarkList.get(position).getName());
                    b.putParcelable("entity", semaphore);
                    intent.putExtras(b);
                } else if (this.mBookMarkList.get(position).getEntityType() == EntityType.BUOY) {
                    Buoy buoy = new Buoy();
                    buoy.setId(Integer.valueOf(this.mBookMarkList.get(position).getId()));
                    buoy.setName(this.mBookMarkList.get(position).getName());
                    b.putParcelable("entity", buoy);
                    intent.putExtras(b);
                }
                this.startActivity(intent);
            } else if (this.mBookMarkList.get(position).getEntityType() == EntityType.ANCHORAGE ||
                    this.mBookMarkList.get(position).getEntityType() == EntityType.HARBOUR ||
                    this.mBookMarkList.get(position).getEntityType() == EntityType.COVE ||
                    this.mBookMarkList.get(position).getEntityType() == EntityType.BEACH ||
                    this.mBookMarkList.get(position).getEntityType() == EntityType.BOARDING ||
                    this.mBookMarkList.get(position).getEntityType() == EntityType.DIVING ||
                    this.mBookMarkList.get(position).getEntityType() == EntityType.FISHING ||
                    this.mBookMarkList.get(position).getEntityType() == EntityType.PRIVATE_SPOT) {


                Intent intent = new Intent(this.getActivity(), BulletinNewActivity.class);
                Bundle b = new Bundle();
                b.putParcelable("entity", new Spot(mBookMarkList.get(position)));
                intent.putExtras(b);
                this.startActivity(intent);
            }
        }
    }

    @Override
    public void onBookMarkModifyClicked() {
        // Start book mark edition activity
        this.startActivity(new Intent(this.getActivity(), BookmarkManagerActivity.class));
    }

    @Override
    public void onLoginButtonClick() {
        // Start login activity
        this.startActivity(new Intent(this.getActivity(), LoginActivity.class));
    }

    private void onTideClicked() {
        this.startActivity(new Intent(this.getActivity(), TideHomeActivity.class));
    }

    private void onNewsClicked() {
        this.startActivity(new Intent(this.getActivity(), NewsActivity.class));
    }

    private void OnVideoClicked() {
        this.startActivity(new Intent(this.getActivity(), VideosActivity.class));
    }

    /**
     * Called when one of the home views is clicked.
     */
    @Override
    public void onClick(View v) {
        if(v == this.mAddSpotButton) {
            // Both activities have the same simple name, so the phone one is written fully
            // qualified; large screens get the tablet variant.
            Intent intent = new Intent(this.getActivity(), ScreenUtils.isScreenLarge(this.getContext())?
                    CreateSpotMapActivity.class:
                    com.zenvitix.marine.androidapp.activities.CreateSpotMapActivity.class);
            // The result comes back in onActivityResult under CREATE_SPOT_REQUEST.
            startActivityForResult(intent, CREATE_SPOT_REQUEST);
        } else if(v == this.mSearchViewContainer) {
            Intent intent = new Intent(this.getActivity(), SearchActivity.class);
            Bundle bundle = new Bundle();
            // Code 0 tells the search screen it was opened from the search bar and not from a spot
            // tile.
            bundle.putInt(ARG_FROM_WHERE, 0);
            intent.putExtras(bundle);
            ViewCompat.setTransitionName(mSearchViewContainer, SHARED_ELEMENT_SEARCH_BAR);
            this.mListener.startActivityWithTransition(intent,
                    new Pair<View, String>(this.mSearchViewContainer, SHARED_ELEMENT_SEARCH_BAR));
        } else if(v == this.mCompareLocationContainer) {
            Intent intent = new Intent(this.getActivity(), CompareLocationActivity.class);
            // The name set here must match the one in the Pair, or the shared-element transition
            // has no view to animate.
            ViewCompat.setTransitionName(mCompareLocationContainer, "compare_location_view");
            this.mListener.startActivityWithTransition(intent,
                    new Pair<View, String>(this.mCompareLocationContainer, "compare_location_view"));
        }
        else if (v==this.tideContainer){
            this.onTideClicked();

        }
        else if (v==this.mNewsLayout || v==mNewsTextView){
            this.onNewsClicked();
        }
        else if ( v==this.mVideoLayout || v==mVideoTextview){
            Log.i("Log","Clicked");
            this.OnVideoClicked();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK shows the dialog; a cancelled creation does nothing.
        if (requestCode == CREATE_SPOT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // Show a success dialog
                this.mListener.showSpotCreationDialog((CreateSpotResult) data.getParcelableExtra("create_spot_result"));
            }
        }
    }

    /**
     * Called on adv loaded successfully.
     * @param adViews adv loaded
     */

    @Override
    public void onAdLoadedCompleted(MultiAdsView adViews) {
        // Ad slots are told apart by reference, so each MultiAdsView must be one of the four
        // fields set in initViews.
        if(adViews == this.mTopMultiAddsView) {
            this.showTopAdd();
        }
        else if(adViews == this.mBottomMultiAddsView) {
            this.showBottomAdd();
        }
        else if(adViews == this.mSponsorMultiAdView) {
            this.showSponsorAdView();
        }
        else if(adViews == this.mSquareMultiAdView) {
            this.showSquareAdView();
        }
    }

    /**
     * Called when adv loaded failed.
     * @param adView adv loaded failed
     */
    @Override
    public void onAdLoadedFailed(MultiAdsView adView) {

    }

    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // PRIVATES METHODS
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private void initViews() {

        // Init layout manager
        mGridLayoutManager = new GridLayoutManager(this.getActivity(), 2);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {

                // View type 5 takes one of the two columns, so two such items share a row; every
                // other type spans the full width.
                return mAdapter.getItemViewType(position) == 5 ? 1 : 2;
            }

        });

        // Set constructed objects
        this.mRecyclerView.setLayoutManager(mGridLayoutManager);
        // With nested scrolling off, the list does not pass its scrolls to a nested-scrolling
        // parent.
        this.mRecyclerView.setNestedScrollingEnabled(false);

        // Add search view item
        searchView = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_home_search, mRecyclerView, false);
        mSearchViewContainer = searchView.findViewById(R.id.search_container);
        mSearchViewContainer.setOnClickListener(this);

        // Add compare location item
        mCompareLocationContainer = (RelativeLayout) LayoutInflater.from(this.getActivity()).inflate(R.layout.item_home_compare_location, mRecyclerView, false);
        mCompareLocationContainer.setOnClickListener(this);

        // Add ad items
        mTopAddView = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_home_ad_small, mRecyclerView, false);
        mBottomAddView = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_home_ad_big, mRecyclerView, false);
        mSponsorAdLayout = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_home_ad_big, mRecyclerView, false);
        mSquareAdLayout = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_home_ad_big, mRecyclerView, false);

        // Top ad
        mTopMultiAddsView = (MultiAdsView) mTopAddView.findViewById(R.id.multi_ads_view);
        mTopMultiAddsView.setAdLoadedListener(this);
        // Each slot gets its own ad zone and this fragment as load listener; the boolean is true
        // only for the top banner.
        mTopMultiAddsView.setAdZoneIdentifier(AdConfiguration.AdZoneIdentifier.HomeBanner, true);
        this.addNewMultiAdsViewToActivity(mTopMultiAddsView);

        // Bottom ad
        mBottomMultiAddsView = (MultiAdsView) mBottomAddView.findViewById(R.id.multi_ads_view);
        mBottomMultiAddsView.setAdLoadedListener(this);
        mBottomMultiAddsView.setAdZoneIdentifier(AdConfiguration.AdZoneIdentifier.HomeEditor, false);
        this.addNewMultiAdsViewToActivity(mBottomMultiAddsView);

        // Tide sponsor ad
        mSponsorMultiAdView = (MultiAdsView) mSponsorAdLayout.findViewById(R.id.multi_ads_view);
        mSponsorMultiAdView.setAdLoadedListener(this);
        mSponsorMultiAdView.setAdZoneIdentifier(AdConfiguration.AdZoneIdentifier.TideSponso, false);
        this.addNewMultiAdsViewToActivity(mSponsorMultiAdView);

        // Square ad
        mSquareMultiAdView = (MultiAdsView) mSquareAdLayout.findViewById(R.id.multi_ads_view);
        mSquareMultiAdView.setAdLoadedListener(this);
        mSquareMultiAdView.setAdZoneIdentifier(AdConfiguration.AdZoneIdentifier.OtherEditor, false);
        this.addNewMultiAdsViewToActivity(mSquareMultiAdView);

        View addSpotAndAddress = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_home_add_spot_and_area, mRecyclerView, false);
        mAddSpotButton = (TextView) addSpotAndAddress.findViewById(R.id.add_spots_button);
        mAddSpotButton.setOnClickListener(this);

        mSubmitReportContainer = (RelativeLayout) LayoutInflater.from(this.getActivity()).inflate(R.layout.item_home_empty, mRecyclerView, false);

        // Add news case
        mNewsAndTidesBottomView = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_home_news_layout, mRecyclerView, false);
        // Tide case
        tideView = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_home_tide, mRecyclerView, false);
        mTideParentContainer = tideView.findViewById(R.id.tide_container);
        // Only left and right margins are set; top and bottom stay 0.
        ScreenUtils.getsINSTANCE().setMargins(mTideParentContainer,mMagicMargin,0,mMagicMargin,0);
        tideContainer = tideView.findViewById(R.id.home_tide_container);
        tideContainer.setOnClickListener(this);
        // A null transformation method shows the label as written instead of uppercased by the
        // button style.
        tideContainer.setTransformationMethod(null);

        //News bloc case
        mNewsContainer = mNewsAndTidesBottomView.findViewById(R.id.news_container_home);
        ScreenUtils.getsINSTANCE().setMargins(mNewsContainer,mMagicMargin,0,mMagicMargin,0);
        // The news block is shown only when ScreenUtils.isFrench() is true; otherwise it takes no
        // space.
        if (ScreenUtils.isFrench()){
            mNewsContainer.setVisibility(View.VISIBLE);
        }else {
            mNewsContainer.setVisibility(View.GONE);
        }


        mNewsLayout = mNewsAndTidesBottomView.findViewById(R.id.news_container);
        mNewsLayout.setOnClickListener(this);

        mNewsTextView = mNewsAndTidesBottomView.findViewById(R.id.news_textView);

        mNewsTextView.setOnClickListener(this);
        mNewsTextView.setTransformationMethod(null);

        //Video container
        mVideoContainer = mNewsAndTidesBottomView.findViewById(R.id.video_container_home);
        ScreenUtils.getsINSTANCE().setMargins(mVideoContainer,mMagicMargin,0,mMagicMargin,0);

        mVideoLayout = mNewsAndTidesBottomView.findViewById(R.id.video_container);

        mVideoLayout.setOnClickListener(this);

        mVideoTextview = mNewsAndTidesBottomView.findViewById(R.id.news_textView);

        mVideoTextview.setOnClickListener(this);
        mVideoTextview.setTransformationMethod(null);

        mAdapter = new HomeAdapter(this.getActivity(), this,
                this.searchView, this.mCompareLocationContainer, addSpotAndAddress, this.mSubmitReportContainer, this.mTopAddView, this.mSponsorAdLayout, this.mBottomAddView, this.mSquareAdLayout,mNewsAndTidesBottomView, this.mBookMarkList,tideView);
        // The top, sponsor and square slots start hidden and appear only when their ad loads; the
        // bottom slot has no flag here.
        mAdapter.setSmallAddVisible(false);
        mAdapter.setSponsorAdVisible(false);
        mAdapter.setSquareAdVisible(false);
        this.mRecyclerView.setAdapter(mAdapter);

        this.mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Never assigned, so it stays 0 and the test below passes only on upward scrolls
            // (negative dy).
            private int mLastY;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Show the pending top ad once the list is scrolled back up to the top
                if(mLastY > dy) {
                    // A top ad deferred by showTopAdd is shown here once the user scrolls back up
                    // to the top.
                    if(mTopAddNeedToShow && listIsAtTop()) {
                        mTopAddNeedToShow = false;
                        mAdapter.setSmallAddVisible(true);
                        mAdapter.notifyItemInserted(0);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

        });
    }

    /**
     * When the list is at the top, the banner is inserted at position 0 on the UI thread and the
     * list scrolls to it; otherwise showing is left to the scroll listener.
     */
    private void showTopAdd() {
        if(this.listIsAtTop()) {
            // With no activity attached, nothing is shown and the pending flag is not set either,
            // so this load is dropped.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setSmallAddVisible(true);
                        mAdapter.notifyItemInserted(0);
                        mRecyclerView.smoothScrollToPosition(0);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
        else {
            this.mTopAddNeedToShow = true;
        }
    }

    /**
     * Only refreshes the list; no visibility flag is changed for the bottom slot.
     */
    private void showBottomAdd() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The flag is set on the calling thread, and only the refresh is posted to the UI thread.
     */
    private void showSponsorAdView() {
        this.mAdapter.setSponsorAdVisible(true);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void showSquareAdView() {
        this.mAdapter.setSquareAdVisible(true);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * An empty list counts as at the top. Otherwise only the first attached child's offset is
     * checked, not its adapter position: a top of -10 gives false.
     */
    private boolean listIsAtTop() {
        if(this.mRecyclerView.getChildCount() == 0) return true;
        return this.mRecyclerView.getChildAt(0).getTop() == 0;
    }

    /**
     * zoneType here is the search code (1 to 5) from onSpotItemSelected. The search bar is given
     * its name, but only the header pair goes into the transition options.
     */
    private void startSearchActivityWithSharedElements(View sharedElementView, int zoneType) {
        Intent intent = new Intent(this.getActivity(), SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FROM_WHERE, zoneType);
        intent.putExtras(bundle);
        ViewCompat.setTransitionName(sharedElementView, HomeFragment.SHARED_ELEMENT_HEADER);
        ViewCompat.setTransitionName(this.mSearchViewContainer, HomeFragment.SHARED_ELEMENT_SEARCH_BAR);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this.getActivity(),
                new Pair<View, String>(sharedElementView, HomeFragment.SHARED_ELEMENT_HEADER));
        // ActivityCompat starts the activity with or without scene-transition support, depending
        // on the platform version.
        ActivityCompat.startActivity(this.getActivity(), intent, options.toBundle());
    }

    /**
     * Sends a page hit on every resume; the host must be an AbstractActivity or the cast throws.
     */
    private void sendGTMEvent() {
        GTMDataMap data = new GTMDataMap();
        data.setScreenName("Home");
        data.setScreenType("classique");
        data.setLevel1(LABEL_HOME);
        if(this.getActivity() != null) {
            ((AbstractActivity)this.getActivity()).sendGTMPageHit(data.getValuesMap());
        }
    }


    /**
     * Data errors from the favourites request are ignored; the bookmarks from the local database
     * stay shown.
     */
    @Override
    public void onDataErrorResponse(MarineError error) {

    }

    /**
     * Network errors are ignored in the same way.
     */
    @Override
    public void onNetworkErrorResponse(VolleyError error) {

    }

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // INNER CLASSES
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public interface OnFragmentInteractionListener {

        /**
         * Starts the intent with one view shared into the next screen; used for the country list,
         * search bar and compare screens.
         */
        void startActivityWithTransition(Intent intent, Pair<View, String> sharedElement);

        /**
         * Called with the parcelable result after a spot is created.
         */
        void showSpotCreationDialog(final CreateSpotResult result);

    }

}
