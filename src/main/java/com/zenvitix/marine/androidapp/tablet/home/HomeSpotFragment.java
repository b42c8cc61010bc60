/*
 * Shows the home screen as a two-column grid of spot categories and map entries, and sends each
 * tap to a search, country list, map or purchase screen. onCreate registers the purchase launcher,
 * and onAttach takes the host activity as the listener that opens transitions and dialogs.
 * onCreateView inflates the RecyclerView, and initViews then builds the grid, the sponsor ad view
 * and the adapter. When the sponsor ad reports that it has loaded, it is made visible and the
 * adapter is refreshed on the UI thread. Each onResume sends a page hit to the host activity.
 */
package com.zenvitix.marine.androidapp.tablet.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.CoastalZoneMapActivity;
import com.zenvitix.marine.androidapp.activities.CountryListActivity;
import com.zenvitix.marine.androidapp.activities.SearchActivity;
import com.zenvitix.marine.androidapp.activities.PelneTroActivity;
import com.zenvitix.marine.androidapp.activities.WeatherForcastMapActivity;
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity;
import com.zenvitix.marine.androidapp.ui.purchase.Purchase;
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.core.data.datastore.AppDataStore;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.spot_creation.CreateSpotResult;

import javax.inject.Inject;

public class HomeSpotFragment extends Hilt_HomeSpotFragment implements HomeSpotAdapter.HomeInteractionListener, View.OnClickListener, MultiAdsView.AdLoadedListener, DataManager.ErrorListener {

    private static final String TAG = "HomeSpotFragment";
    private static final String ARG_FROM_WHERE = "from_where";

    private static final String SHARED_ELEMENT_HEADER = "header";

    private static final String LABEL_HOME = "home";
    private static final String LABEL_ZONES_SPOTS = "spots_et_zones";
    private static final String LABEL_CARTES = "cartes";

    private static final String BLOC_LABEL_INTERIEUR = "Spots interieurs";
    private static final String BLOC_LABEL_PLONGEE = "Spots de plongée";
    private static final String BLOC_LABEL_PORT = "Ports et mouillages";
    private static final String BLOC_LABEL_ZONE_COTIERE = "Zones côtières";
    private static final String BLOC_LABEL_PLAGES = "Plages et criques";
    private static final String BLOC_LABEL_GLISSE = "Spots de glisse";

    /**
     * Request code checked in onActivityResult; only results for code 0 are forwarded to the host.
     */
    private static final int CREATE_SPOT_REQUEST = 0;

    /**
     * Package-private so HomeSpotFragment_MembersInjector can assign it; the purchase callback
     * reads it after injection.
     */
    @Inject
    AppDataStore appDataStore;

    /**
     * Registered in onCreate because registerForActivityResult has to be called before the
     * fragment is started.
     */
    private ActivityResultLauncher<PurchasePlacement> purchase;

    private RecyclerView mRecyclerView;
    private HomeSpotAdapter mAdapter;

    private MultiAdsView mSponsorMultiAdView;
    private MultiAdsView mBottomMultiAddsView;
    private View mSponsorAdLayout;

    /**
     * Set in onAttach and cleared in onDetach, so the code that uses it assumes the fragment is
     * still attached.
     */
    private OnFragmentInteractionListener mListener;
    private GridLayoutManager mGridLayoutManager;

    public HomeSpotFragment() {
    }

    public static HomeSpotFragment newInstance() {
        return new HomeSpotFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens a map only when the purchase completed for FORECAST_MAP_HOME; any other result
        // does nothing. The data store flag picks the interactive map over the weather forecast
        // map.
        purchase = registerForActivityResult(new Purchase(), result -> {
            if (result.isComplete() && result.getPlacement() == PurchasePlacement.FORECAST_MAP_HOME) {
                if (appDataStore.isInteractiveMapEnableBlocking()) {
                    startActivity(InteractiveMapActivity.Companion.getIntent(requireContext()));
                } else {
                    startActivity(new Intent(getActivity(), WeatherForcastMapActivity.class));
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRecyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_home_spot, container, false);
        // Runs after mRecyclerView is assigned, because initViews sets the layout manager and
        // adapter on it; the layout root must be a RecyclerView or the cast fails.
        initViews();
        return mRecyclerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here with a ClassCastException
            // that names the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so returning from any opened activity counts as a new page hit.
        sendGTMEvent();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSpotItemSelected(int position, View view) {
        // Position 3 opens the country list through the host; positions 0, 1, 2, 4 and 5 open
        // search with fromWhere values 1, 2, 3, 4 and 5 (for example, position 1 gives 2). Any
        // other position does nothing.
        if (position == 3) {
            Intent intent = new Intent(getActivity(), CountryListActivity.class);
            ViewCompat.setTransitionName(view, "spotSelected");
            // The adapter is told which item is the shared element before the host starts the
            // transition.
            mAdapter.setCurrentSpotSharedElement(position);
            mListener.startActivityWithTransitionHomeSpot(intent, new Pair<>(view, "coast_transition_image"));
        } else if (position == 0) {
            startSearchActivityWithSharedElements(view, 1);
        } else if (position == 1) {
            startSearchActivityWithSharedElements(view, 2);
        } else if (position == 2) {
            startSearchActivityWithSharedElements(view, 3);
        } else if (position == 4) {
            startSearchActivityWithSharedElements(view, 4);
        } else if (position == 5) {
            startSearchActivityWithSharedElements(view, 5);
        }
    }

    @Override
    public void onMapItemSelected(int position) {
        // Stays null for position 2 and for unknown positions, so only positions 0, 1 and 3 start
        // an activity directly.
        Intent intent = null;
        if (position == 0) {
            intent = new Intent(getActivity(), SpotMapActivity.class);
        } else if (position == 1) {
            intent = new Intent(getActivity(), CoastalZoneMapActivity.class);
        } else if (position == 2) {
            // The forecast map is opened from the purchase result callback
            purchase.launch(PurchasePlacement.FORECAST_MAP_HOME);
        } else if (position == 3) {
            intent = new Intent(getActivity(), PelneTroActivity.class);
        }
        if (intent != null) {
            startActivity(intent);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the "create_spot_result" extra to the host dialog only on RESULT_OK; data is
        // assumed to be non-null in that case.
        if (requestCode == CREATE_SPOT_REQUEST && resultCode == Activity.RESULT_OK)
            mListener.showSpotCreationDialogHomeSpot((CreateSpotResult) data.getParcelableExtra("create_spot_result"));
    }

    @Override
    public void onNetworkErrorResponse(VolleyError error) {

    }

    @Override
    public void onDataErrorResponse(MarineError error) {

    }

    @Override
    public void onAdLoadedCompleted(MultiAdsView multiAdsView) {
        // Compared by identity to tell which of the two ad views finished loading.
        if (multiAdsView == mBottomMultiAddsView) {
            showBottomAdd();
        } else if (multiAdsView == mSponsorMultiAdView) {
            showSponsorAdView();
        }
    }

    @Override
    public void onAdLoadedFailed(MultiAdsView multiAdsView) {

    }

    private void initViews() {
        // Two spans per row: items of view type 1 take one span, so two of them share a row, and
        // every other type takes both spans and fills the width.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // mAdapter is assigned further down in initViews, but span sizes are only asked
                // for during layout, after the adapter has been set.
                if (mAdapter.getItemViewType(position) == 1)
                    return 1;
                else
                    return 2;
            }
        });
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);

        /** MULTI-ADS **/
        mSponsorAdLayout = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_ad_big, mRecyclerView, false);
        mSponsorMultiAdView = mSponsorAdLayout.findViewById(R.id.multi_ads_view);
        mSponsorMultiAdView.setAdLoadedListener(this);
        mSponsorMultiAdView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_SPONSO_21, false);
        addNewMultiAdsViewToActivity(mSponsorMultiAdView);

        mAdapter = new HomeSpotAdapter(getActivity(), this, mSponsorAdLayout);
        // Hidden until onAdLoadedCompleted reports the sponsor view, which makes it visible.
        mAdapter.setSponsorAdVisible(false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            private int mLastY;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Only rebinds the adapter and changes no flag; the refresh is skipped when the fragment has
     * no activity.
     */
    private void showBottomAdd() {
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
    }

    private void showSponsorAdView() {
        // The flag is set before notifyDataSetChanged so that the rebind sees the sponsor item as
        // visible.
        mAdapter.setSponsorAdVisible(true);
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
    }

    /**
     * Must be implemented by the host activity, which onAttach checks.
     */
    public interface OnFragmentInteractionListener {
        void showSpotCreationDialogHomeSpot(CreateSpotResult result);

        void startActivityWithTransitionHomeSpot(Intent intent, Pair pair);

    }

    /**
     * fromWhere goes under "from_where", and the same "header" name is set on the view and in the
     * pair so the shared element transition can match them.
     */
    private void startSearchActivityWithSharedElements(View view, int fromWhere) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        Bundle extras = new Bundle();
        extras.putInt(ARG_FROM_WHERE, fromWhere);
        intent.putExtras(extras);
        ViewCompat.setTransitionName(view, SHARED_ELEMENT_HEADER);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                new Pair<View, String>(view, SHARED_ELEMENT_HEADER));
        ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
    }

    /**
     * Tags the screen as "Home", type "classique", level "home"; the host must be an
     * AbstractActivity or the cast throws, and nothing is sent while detached.
     */
    private void sendGTMEvent() {
        GTMDataMap gtmDataMap = new GTMDataMap();
        gtmDataMap.setScreenName("Home");
        gtmDataMap.setScreenType("classique");
        gtmDataMap.setLevel1("home");
        if (getActivity() != null)
            ((AbstractActivity) getActivity()).sendGTMPageHit(gtmDataMap.getValuesMap());
    }
}
