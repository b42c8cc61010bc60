/*
 * Shows the semaphore observations of one spot zone in a vertical RecyclerView with a header ad
 * view, a footer ad view and two tappable rows that open map screens. The zone comes from
 * newInstance through a field or, after recreation, from the fragment arguments in onCreate.
 * onCreate also creates the observation list that initViews later hands to the adapter, so
 * onCreate must run before onCreateView. onCreateView builds the views and then copies the
 * observations the zone already holds into that list, with no network request made here. Ad
 * callbacks and DataManager error callbacks switch adapter visibility flags or error views, each
 * on the UI thread.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.PelneTroActivity;
import com.zenvitix.marine.androidapp.activities.WeatherForcastMapActivity;
import com.zenvitix.marine.androidapp.adapters.SemaphoreForecastAdapter;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.advertising.AdConfiguration;
import com.zenvitix.marine.core.model.bulletin.Observation;
import com.zenvitix.marine.core.model.bulletin.Semaphores;
import com.zenvitix.marine.core.model.bulletin.SpotZoneInfo;

import java.util.ArrayList;

/**
 * Live fragment listing the semaphore observations of a spot zone.
 *
 */
public class LiveSemaphoreForecastFragment extends AbstractFragment implements MultiAdsView.AdLoadedListener, View.OnClickListener, DataManager.ErrorListener {

    private static final String TAG = "SemaphoreEntityFragment";
    private static final String ARG_CONTENT_LIST = "content_list";
    private SemaphoreForecastAdapter mSemaphoreForecastAdapter;
    private MultiAdsView mBottomAdView;
    private MultiAdsView mTopAdView;
    private RecyclerView mRecyclerView;
    private View mRootView;
    private LinearLayoutManager mLinearLayoutManager;
    private ProgressBar mProgressBar;
    private SpotZoneInfo mSpotZoneInfo;
    /**
     * Set once in onCreate and kept for the fragment's life; initViews passes this instance to the
     * adapter and loadObservation refills it in place.
     */
    private ArrayList<Observation> mObservationArrayList;
    private View mSemaphoreSeperator;
    private LinearLayout mSemaphoreLayout;

    private View MForecastMapSeperator;
    private LinearLayout mForecastMapLayout;

    private LinearLayout mSemaphoreBulletinMore;

    /**
     * The zone is kept in a field and in the fragment arguments, its semaphores beside it
     * (SpotZoneInfo's parcel leaves them out), so a recreated fragment gets them back.
     * loadObservation() does nothing while it is null.
     */
    public static LiveSemaphoreForecastFragment newInstance( SpotZoneInfo spotZoneInfo) {
        LiveSemaphoreForecastFragment fragment = new LiveSemaphoreForecastFragment();
        fragment.setSpotZoneInfo(spotZoneInfo);
        Bundle args = new Bundle();
        args.putParcelable("spot_zone_info", spotZoneInfo);
        if (spotZoneInfo != null) args.putParcelable("semaphores", spotZoneInfo.getSemaphores());
        fragment.setArguments(args);
        return fragment;
    }


    public void setSpotZoneInfo(SpotZoneInfo spotZoneInfo) {
        this.mSpotZoneInfo = spotZoneInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only when the setter from newInstance was not applied, as after the system
        // recreates the fragment from its arguments. Because the assignment sits inside the
        // condition, semaphores are reattached only if a zone was stored. If no zone was stored,
        // mSpotZoneInfo stays null, loadObservation returns early and the progress bar stays
        // visible.
        if (mSpotZoneInfo == null && getArguments() != null && (mSpotZoneInfo = getArguments().getParcelable("spot_zone_info")) != null) {
            mSpotZoneInfo.setSemaphores(getArguments().<Semaphores>getParcelable("semaphores"));
        }
        mObservationArrayList = new ArrayList<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.live_fragment_semaphore, container, false);
        initViews();
        // Shown before loading; loadObservation hides it again unless it returns early for lack of
        // an activity or a zone.
        mProgressBar.setVisibility(View.VISIBLE);
        loadObservation();
        return mRootView;
    }

    private void loadObservation(){
        if (getActivity() == null || mSpotZoneInfo == null) {
            return;
        }
        // Called from onCreateView on the main thread, where Activity.runOnUiThread runs the
        // Runnable at once instead of posting it, so the list is filled before the view is
        // returned.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // When semaphores or their observations are missing, the old contents stay. The
                // bulletin-more container, the hidden progress bar and the visible list still
                // follow, so the user sees an empty list rather than an error view.
                if (mObservationArrayList != null && mSpotZoneInfo.getSemaphores() != null
                        && mSpotZoneInfo.getSemaphores().getObservations() !=null) {
                    // Clearing first keeps a repeat call from duplicating rows; for example, 3 old
                    // rows plus 3 new observations leave 3 rows, not 6.
                    mObservationArrayList.clear();
                    mObservationArrayList.addAll(mSpotZoneInfo.getSemaphores().getObservations());
                }
                dataLoaded();
                hideProgressBar();
                notifyDataChanged();
            }
        });
    }



    private void initViews() {
        mProgressBar = (ProgressBar)mRootView.findViewById(R.id.progress);


        mRecyclerView = (RecyclerView)mRootView.findViewById(R.id.forecast_recyclerview);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Initialize and configure "top ad" (only on phones)
        final View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_live_ad_banner, mRecyclerView, false);
        // The header view is inflated on every screen size and passed to the adapter, but only
        // phones configure its ad view; on large screens mTopAdView stays null.
        boolean isScreenLarge = ScreenUtils.isScreenLarge(getActivity());
        if (!isScreenLarge) {
            mTopAdView = (MultiAdsView) headerView.findViewById(R.id.multi_ads_view);
            mTopAdView.setAdType(1);
            mTopAdView.setAdLoadedListener(this);
            mTopAdView.setAdZoneIdentifier(AdConfiguration.AdZoneIdentifier.OtherBanner, true);
            addNewMultiAdsViewToActivity(mTopAdView);
        }

        // Skipped on large screens, where mTopAdView was never assigned.
        if (mTopAdView != null) {
            mTopAdView.onResumeAppended();
            mTopAdView.refreshAds();
        }


        // Initialize and configure "bottom ad" for Editor (on tablets and phones)
        final View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_live_ad_editor, mRecyclerView, false);
        mBottomAdView = (MultiAdsView) footerView.findViewById(R.id.multi_ads_view);
        mBottomAdView.setAdType(2);
        mBottomAdView.setAdLoadedListener(this);
        mBottomAdView.setAdZoneIdentifier(AdConfiguration.AdZoneIdentifier.OtherEditor, false);
        addNewMultiAdsViewToActivity(mBottomAdView);

        if (mBottomAdView != null) {
            mBottomAdView.onResumeAppended();
            mBottomAdView.refreshAds();

        }

        mRecyclerView.setNestedScrollingEnabled(false);

        // Built after both ad views are configured; it receives the footer, the header and the
        // same list instance created in onCreate.
        mSemaphoreForecastAdapter = new SemaphoreForecastAdapter(getActivity(), footerView, headerView, mObservationArrayList,  false);

        mSemaphoreSeperator = mRootView.findViewById(R.id.semaphore_map_separator);
        mSemaphoreLayout = (LinearLayout) mRootView.findViewById(R.id.semaphore_map_layout);
        mSemaphoreLayout.setOnClickListener(this);


        MForecastMapSeperator = mRootView.findViewById(R.id.forecast_map_separator);
        mForecastMapLayout = (LinearLayout) mRootView.findViewById(R.id.forecast_map_layout);
        mForecastMapLayout.setOnClickListener(this);

        mSemaphoreBulletinMore= (LinearLayout) mRootView.findViewById(R.id.semaphore_bulletin_more_container);
        // On large screens the bulletin-more container gets equal left and right margins: the
        // app's margin value less 15dp. For example, a 60px margin on a screen where 15dp is 30px
        // gives 60 - 30 = 30px on each side.
        if (ScreenUtils.isScreenLarge(getContext())) {
            float marginHeight = ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity());
            int margin = (int) (marginHeight - ScreenUtils.getsINSTANCE().dpToPx(15, getContext()));
            ScreenUtils.getsINSTANCE().setMargins(mSemaphoreBulletinMore, margin, 0, margin, 0);
        }
        mRecyclerView.setAdapter(mSemaphoreForecastAdapter);
        // On a first creation the list is still empty here, so the RecyclerView starts invisible
        // until notifyDataChanged shows it. If the list already holds rows, as when the view is
        // rebuilt for the same instance, the progress bar is hidden, though onCreateView shows it
        // again until loadObservation runs.
        if (mObservationArrayList.isEmpty()){
            mRecyclerView.setVisibility(View.INVISIBLE);
        }else {
            mProgressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Posting to the UI thread keeps the adapter flag change and notifyDataSetChanged there,
     * whatever thread the ad callback uses. The activity check drops callbacks that arrive after
     * detachment.
     */
    private void showTopAd() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mSemaphoreForecastAdapter.setTopAdVisible(true);
                    mSemaphoreForecastAdapter.notifyDataSetChanged();
                }
            });
        }
    }
    /**
     * Same steps as showTopAd, applied to the footer ad.
     */
    private void showBottomAd() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mSemaphoreForecastAdapter.setBottomAdVisible(true);
                    mSemaphoreForecastAdapter.notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Requires initViews to have run, since it uses the adapter and the RecyclerView without null
     * checks; this is the step that lifts the initial INVISIBLE state of the list.
     */
    public void notifyDataChanged() {
        mSemaphoreForecastAdapter.notifyDataSetChanged();
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        if (mProgressBar != null){
            mProgressBar.setVisibility(View.GONE);
        }
    }
    /**
     * Reveals the bulletin-more container once observations are handled, whether or not any were
     * found.
     */
    public void dataLoaded(){
        if (mSemaphoreBulletinMore != null ) {
            mSemaphoreBulletinMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdLoadedCompleted(MultiAdsView multiAdsView) {
        // Compares by reference to tell the header ad from the footer ad; on large screens
        // mTopAdView is null, so only the footer branch can match a real view.
        if (multiAdsView == mTopAdView) {
            showTopAd();
        } else if (multiAdsView == mBottomAdView) {
            showBottomAd();
        }
    }

    @Override
    public void onAdLoadedFailed(MultiAdsView multiAdsView) {

    }

    /**
     * Opens the semaphore map or the forecast map.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The semaphore row opens PelneTroActivity with no extras.
        if (id == R.id.semaphore_map_layout) {
            Intent i = new Intent(getActivity(), PelneTroActivity.class);
            getActivity().startActivity(i);
        } else if (id == R.id.forecast_map_layout) {
            Intent intentForecast = new Intent(getActivity(), WeatherForcastMapActivity.class);
            // The forecast map gets the semaphore entity's coordinates only when zone, semaphores
            // and entity are all present; otherwise it starts with no position extras.
            if (mSpotZoneInfo != null && mSpotZoneInfo.getSemaphores()!= null
                    && mSpotZoneInfo.getSemaphores().getEntity()!= null) {
                intentForecast.putExtra("semaphore_latitude", mSpotZoneInfo.getSemaphores().getEntity().getLat());
                intentForecast.putExtra("semaphore_longitude", mSpotZoneInfo.getSemaphores().getEntity().getLon());
            }
            getActivity().startActivity(intentForecast);
        }
    }

    @Override
    public void onNetworkErrorResponse(final VolleyError volleyError) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The list is hidden before the error view is chosen, so stale rows never show
                    // beside an error.
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    hideProgressBar();
                    // Volley's network, no-connection and timeout errors show the no-connection
                    // view; any other error shows a crouton message, which requires the host
                    // activity to be an AbstractActivity.
                    if (volleyError instanceof NetworkError || volleyError instanceof NoConnectionError || volleyError instanceof TimeoutError) {
                        showNoConnectionView(mRootView.findViewById(R.id.no_connexion_view));
                    } else {
                        ((AbstractActivity) getActivity()).showCroutonError(getString(R.string.error_data_load));
                    }
                }
            });
        }
    }

    @Override
    public void onDataErrorResponse(MarineError marineError) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Data errors never get the no-connection view; they always hide the list and
                    // show the same crouton as non-network failures.
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    hideProgressBar();
                    ((AbstractActivity) getActivity()).showCroutonError(getString(R.string.error_data_load));
                }
            });
        }
    }
}
