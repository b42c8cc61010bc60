/*
 * Lists the user reports attached to a SpotZoneInfo, with two ad items mixed into the list. The
 * info arrives through newInstance or, for a recreated fragment, from its arguments; onCreateView
 * inflates the views and starts three ad views, and onViewCreated either fetches and caches the
 * wind details or builds the list at once. loadReport copies the reports into a shared list,
 * inserts ad placeholders and attaches or refreshes the adapter. Ad callbacks count the responses
 * of the bottom and sponso ads, and once both have answered the loaded ones are inserted at fixed
 * rows. An empty list shows an alert with a link to the report screen.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.application.AppPreferences;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.interfaces.EndlessScrollListener;
import com.zenvitix.marine.androidapp.news.slideshow.FullSlideShowActivity;
import com.zenvitix.marine.androidapp.report.MyReportAdapter;
import com.zenvitix.marine.androidapp.report.ReportActivity;
import com.zenvitix.marine.androidapp.setting.LoginActivity;
import com.zenvitix.marine.androidapp.utils.IodHelper;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.EndlessScrollView;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.advertising.AdConfiguration;
import com.zenvitix.marine.core.model.bulletin.SpotZoneInfo;
import com.zenvitix.marine.core.model.news.Media;
import com.zenvitix.marine.core.model.report.Report;
import com.zenvitix.marine.core.model.report.Reports;

import java.util.ArrayList;
import java.util.List;

public class LiveMyReportFragment extends AbstractFragment implements MultiAdsView.AdLoadedListener, DataManager.ErrorListener, DataManager.ResponseStringListener, View.OnClickListener, EndlessScrollListener {

    /**
     * Request code used when launching the login screen; onActivityResult reloads the list when it
     * comes back.
     */
    public static final int MY_REPORT_RESULT_KEY = 3456;
    /**
     * One-based row of the sponso ad: it is inserted at index 4, so it becomes the fifth item.
     */
    private static final int   SPONSO_POSITION     = 5;
    /**
     * One-based row of the native bottom ad, inserted at index 9.
     */
    private static final int   MULTIADV_POSITION   = 10;
    private static final String TAG = LiveMyReportFragment.class.getSimpleName();
    /**
     * Cleared by both error callbacks and checked by isLastItemReached.
     */
    private boolean isMyReportLoading;

    private MyReportAdapter      mMyReportAdapter;
    /**
     * Shared with the adapter, which reads the same instance, so in-place changes here show up
     * after a notify.
     */
    private ArrayList<Reports>   mMyReportList    = new ArrayList<>();
    private SpotZoneInfo         mSpotZoneInfo;
    private ProgressBar          mProgressBar;
    private RecyclerView         mMyReportRecycler;
    private LinearLayout         mSendReportAlertContainer;
    private TextView             mSendReporAlertTitleContainer;
    private TextView             mNavigateToLogin;
    private TextView             mNavigateToReport;
    private LinearLayout         mTopAddView;
    private MultiAdsView         mTopMultiAddsView;
    private View                 bottomView;
    private LinearLayoutManager  mLinearLayoutManager;
    private View                 sponsoView;
    int totalItemCount;
    int visibleItemCount;
    int                          pastVisiblesItems;
    private View                 mRootView;
    private DataManager.Listener<Report> mReportListener;
    private String                       mWindDetails;
    /**
     * Report rows open the slide show for the tapped report.
     */
    private MyReportAdapter.myReportClickListener myReportClickListener = new MyReportAdapter.myReportClickListener() {
        @Override
        public void onReportClicked(int position, Reports report) {
            launchSlideShowActivity(report);
        }
    };
    private MultiAdsView mBottomAdView;
    private MultiAdsView mSposoAdView;
    private boolean      isBottomAdvLoaded;
    private boolean      isSponsoAdvLoaded;
    /**
     * Counts answers, loaded or failed, from the bottom and sponso ad views only; the top banner
     * is not counted.
     */
    private int mAdvResponseCount;

    public LiveMyReportFragment() {

    }

    /**
     * The info is kept in a field and in the fragment's arguments bundle, its reports beside it
     * (SpotZoneInfo's parcel leaves them out), so a recreated fragment gets them back.
     */
    public static LiveMyReportFragment newInstance(SpotZoneInfo mSpotZoneInfo) {
        LiveMyReportFragment liveMyReportFragment = new LiveMyReportFragment();
        liveMyReportFragment.setSpotZoneInfo(mSpotZoneInfo);
        Bundle args = new Bundle();
        args.putParcelable("spot_zone_info", mSpotZoneInfo);
        if (mSpotZoneInfo != null && mSpotZoneInfo.getReports() != null) args.putParcelableArrayList("reports", new ArrayList<>(mSpotZoneInfo.getReports()));
        liveMyReportFragment.setArguments(args);

        return liveMyReportFragment;
    }

    /**
     * Replaced by the inflated root in onCreateView, so a view set here only lasts until then.
     */
    public void setmRootView(View mRootView) {
        this.mRootView = mRootView;
    }

    public void setSpotZoneInfo(SpotZoneInfo spotZoneInfo) {
        mSpotZoneInfo = spotZoneInfo;
    }

    // ----- METHODS OVERRIDES -----//

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs only when the field is unset, as on a fragment rebuilt through its no-argument
        // constructor; the reports are reattached from their own arguments entry.
        if (mSpotZoneInfo == null && getArguments() != null && (mSpotZoneInfo = getArguments().getParcelable("spot_zone_info")) != null) {
            mSpotZoneInfo.setReports(getArguments().<Reports>getParcelableArrayList("reports"));
        }
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_live_my_report, container, false);
        //init RecycleView
        initViews();
        // The report listener is created after the views and before onViewCreated, which may pass
        // it to DataManager.
        initListener();

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stops here if the fragment has already been detached.
        if (!isAdded()) return;

        // Load report wind direction from shared pref
        mWindDetails = AppPreferences.getInstance().getStringSharedPreferences("reportWindDirection");

        // With no cached wind details, the referential service runs first and its report callback
        // then loads the list; otherwise the list loads at once.
        if(mWindDetails.isEmpty()) {
            startReferentialMeteoService();
        } else {
            loadReport();
        }
    }

    /**
     * Callback of the referential meteo service call, stores the wind details
     * @param response wind details returned by the service
     */
    @Override
    public void onStringResponse(String response) {
        // Caches the wind details under the same key that onViewCreated reads, so later views skip
        // the service call.
        AppPreferences.getInstance().setStringSharedPreferences("reportWindDirection", response);
    }

    /**
     * Progress stays visible until the report listener or an error callback hides it.
     */
    private void startReferentialMeteoService() {
        mProgressBar.setVisibility(View.VISIBLE);
        // start service call
        DataManager.getInstance().getReportWindDetails(this, mReportListener, this, "referentielMeteo");
    }

    private void initListener() {
        // Called after the referential service call; the list is then built from the info already
        // held, not from the response.
        mReportListener = new DataManager.Listener<Report>() {
            @Override
            public void onResponse(Report response) {
                dismissAlertDialog();
                loadReport();
            }
        };

    }

    private void loadReport() {
        // Only a non-null, non-empty report list builds the adapter; in both branches the alert
        // state is refreshed and the progress bar hidden.
        if (mSpotZoneInfo != null && (mSpotZoneInfo.getReports() != null && !mSpotZoneInfo.getReports().isEmpty())) {
            buildMyReportAdapter(mSpotZoneInfo.getReports());
            visibleAlertContainer();
            dismissAlertDialog();

        }else {
            visibleAlertContainer();
            dismissAlertDialog();
        }

    }

    /**
     * Clearing first also drops ad placeholders from an earlier build; they are then reinserted if
     * their ads have loaded.
     */
    private void buildMyReportAdapter(List<Reports> myReportLList) {
        // The list is cleared first, so each call holds only the given reports.
        mMyReportList.clear();
        mMyReportList.addAll(myReportLList);
        insertAdvViewIntoDataSet();
        // The adapter is created around the shared list and ad views when none is attached to the
        // current recycler view. Otherwise it is only notified, on the UI thread.
        if (mMyReportAdapter == null || mMyReportRecycler.getAdapter() != mMyReportAdapter) {
            // A new adapter is created when none exists or the recycler holds a different one, as
            // after the view is inflated again.
            mMyReportAdapter = new MyReportAdapter(getActivity(), mMyReportList, mBottomAdView, mSposoAdView,
                    myReportClickListener);
            mMyReportRecycler.setAdapter(mMyReportAdapter);
        } else {
            // A detached fragment skips the refresh.
            if (getActivity() == null) return;
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mMyReportAdapter != null) {
                        mMyReportAdapter.notifyDataSetChanged();
                    }
                }
            });

        }
    }

    private void insertAdvViewIntoDataSet() {
        /* If Reports Adapter is empty return*/
        if (mMyReportList.isEmpty()) return;

        // Format 1 marks a sponso ad item, format 2 a native ad item
        if (mMyReportList.size() > SPONSO_POSITION && isSponsoAdvLoaded && mMyReportList.get(SPONSO_POSITION - 1).getFormat() != 1L) {
            Reports sponsoAdv = new Reports();
            sponsoAdv.setFormat(1L);
            mMyReportList.add(SPONSO_POSITION - 1, sponsoAdv);
        }
        // Runs after the sponso insertion, so the size and index 9 are checked on the shifted
        // list: with 13 items and the bottom ad loaded, a format-2 placeholder goes in at index 9,
        // giving 14. A list of exactly 10 items gets no bottom ad.
        if (mMyReportList.size() > MULTIADV_POSITION && isBottomAdvLoaded && mMyReportList.get(MULTIADV_POSITION - 1).getFormat() != 2L) {
            Reports adv = new Reports();
            adv.setFormat(2L);
            mMyReportList.add(MULTIADV_POSITION - 1, adv);
        }
    }

    /**
     * Called from loadReport and onResume; does nothing once detached.
     */
    private void visibleAlertContainer() {
        if (!isAdded()) return;

        // The alert container shows only when the list has no items, placeholders included.
        if (mMyReportList.isEmpty()) {
            if (mSendReportAlertContainer != null) mSendReportAlertContainer.setVisibility(View.VISIBLE);
        }else{
            if (mSendReportAlertContainer != null) mSendReportAlertContainer.setVisibility(View.GONE);
        }

        if (mMyReportList.isEmpty()) mSendReporAlertTitleContainer.setText(getString(R.string
                .aucun_report));
        // The login link is always hidden here and the send-report link always shown.
        mNavigateToLogin.setVisibility(View.GONE);
        mNavigateToReport.setVisibility(View.VISIBLE);

    }

    // ----- LIFECYCLE METHODS -----//

    @Override
    public void onResume() {
        super.onResume();
        visibleAlertContainer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login launch uses this request code; the list is rebuilt from the info already
        // held.
        if (requestCode == MY_REPORT_RESULT_KEY) {
            loadReport();
        }
    }

    /**
     * call back of ad response completed
     */
    @Override
    public void onAdLoadedCompleted(MultiAdsView adView) {
        // Each of the two tracked views marks itself loaded and adds one to the count; other
        // views, such as the top banner, change nothing.
        if(adView == mBottomAdView){
            isBottomAdvLoaded = true;
            mAdvResponseCount++;
        }else if(adView == mSposoAdView){
            isSponsoAdvLoaded = true;
            mAdvResponseCount++;
        }
        // Example: the bottom ad loads (count 1) and the sponso ad fails (count 2), so showAdv
        // inserts only the bottom placeholder, and only if the list is long enough.
        if(mAdvResponseCount == 2)
            showAdv();
    }

    private void showAdv() {
        // Skipped when the fragment has no activity.
        if(getActivity()==null) return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Placeholders are added only once an adapter exists; a list built later gets them
                // from buildMyReportAdapter, which reads the same loaded flags.
                if(mMyReportAdapter != null) {
                    insertAdvViewIntoDataSet();
                    mMyReportAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * call back of ad response Failed
     *
     * @param adView ad view whose loading failed
     */
    @Override
    public void onAdLoadedFailed(MultiAdsView adView) {
        // Failures raise the count too, and the loaded ads are shown when it reaches exactly 2.
        if (adView == mBottomAdView) {
            mAdvResponseCount++;
        } else if (adView == mSposoAdView) {
            mAdvResponseCount++;
        }
        if (mAdvResponseCount == 2)
            showAdv();
    }


    // ----- CUSTOM METHODS -----//

    /**
     * init view after Inflated the layout
     */
    private void initViews() {
        // Views are looked up in mRootView, which onCreateView has just inflated.
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.progress);
        // add ads
        mTopAddView = (LinearLayout) mRootView.findViewById(R.id.top_ad_my_report);

        // Large screens hide the top banner container, though its ad is still set up and refreshed
        // below.
        if (ScreenUtils.isScreenLarge(getActivity())) mTopAddView.setVisibility(View.GONE);

        mTopMultiAddsView = (MultiAdsView) mTopAddView.findViewById(R.id.multi_ads_view);
        mTopMultiAddsView.setAdLoadedListener(this);
        mTopMultiAddsView.setAdZoneIdentifier(AdConfiguration.AdZoneIdentifier.OtherBanner, true);

        addNewMultiAdsViewToActivity(mTopMultiAddsView);
        if (mTopMultiAddsView != null) {
            mTopMultiAddsView.onResumeAppended();
            mTopMultiAddsView.refreshAds();
        }

        mMyReportRecycler = (RecyclerView) mRootView.findViewById(R.id.my_report_recyclerview);
        mMyReportRecycler.setNestedScrollingEnabled(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mMyReportRecycler.setLayoutManager(mLinearLayoutManager);

        // The ad item views are inflated with the recycler as layout parent but not attached; they
        // are handed to the adapter, which places them in its rows.
        bottomView = LayoutInflater.from(getActivity()).inflate(R.layout.item_news_adv_square_native, mMyReportRecycler, false);
        mBottomAdView = (MultiAdsView) bottomView.findViewById(R.id.multi_ads_view);
        // Bottom and sponso views both use ad type 2 but different ad zones.
        mBottomAdView.setAdType(2);
        mBottomAdView.setAdLoadedListener(this);
        mBottomAdView.setAdZoneIdentifier(AdConfiguration.AdZoneIdentifier.OtherEditor, false);
        addNewMultiAdsViewToActivity(mBottomAdView);

        if (mBottomAdView != null) {
            mBottomAdView.onResumeAppended();
            mBottomAdView.refreshAds();
        }

        sponsoView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tide_adv_sponso, mMyReportRecycler,
                false);
        mSposoAdView = (MultiAdsView) sponsoView.findViewById(R.id.multi_ads_view_sponso);
        mSposoAdView.setAdType(2);
        mSposoAdView.setAdLoadedListener(this);
        mSposoAdView.setAdZoneIdentifier(AdConfiguration.AdZoneIdentifier.TideSponso, false);
        addNewMultiAdsViewToActivity(mSposoAdView);

        if (mSposoAdView != null) {
            mSposoAdView.onResumeAppended();
            mSposoAdView.refreshAds();
        }


        // Alert views are looked up before any load, since visibleAlertContainer writes to them.
        mSendReportAlertContainer = (LinearLayout) mRootView.findViewById(R.id.my_report_alert_container);
        mSendReporAlertTitleContainer = (TextView) mRootView.findViewById(R.id.alert_title);
        mNavigateToLogin = (TextView) mRootView.findViewById(R.id.navigate_to_login_screen);
        mNavigateToLogin.setOnClickListener(this);
        mNavigateToReport = (TextView) mRootView.findViewById(R.id.navigate_to_send_report_screen);
        mNavigateToReport.setOnClickListener(this);

        mMyReportRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });

        EndlessScrollView endlessScrollView = (EndlessScrollView) mRootView.findViewById(R.id
                .live_my_report_nested_scrollview);
        // Scroll changes from the nested scroll view reach onScrollChanged below.
        endlessScrollView.setScrollViewListener(this);
    }

    // ----- DATA MANAGER CALLBACKS -----//

    @Override
    public void onNetworkErrorResponse(final VolleyError volleyError) {
        // Cleared before the activity check so the flag resets even when detached.
        isMyReportLoading = false;
        if (getActivity() == null) return;
        // The UI work is posted to the main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissAlertDialog();
                // Connectivity failures (network, no connection, timeout) show the no-connection
                // view; any other Volley error shows the generic error message.
                if (volleyError instanceof NetworkError || volleyError instanceof
                        NoConnectionError || volleyError instanceof TimeoutError) {
                    showNoConnectionView();
                    return;
                }
                errorToast(); // Shows a Crouton with a generic failure error
            }
        });
    }

    @Override
    public void onDataErrorResponse(MarineError marineError) {
        // The progress bar is hidden before the activity check, while the error message needs an
        // attached activity.
        isMyReportLoading = false;
        dismissAlertDialog();
        if (getActivity() == null) return;
        errorToast(); // Shows a Crouton with a generic failure error
    }

    /**
     * Called when the end of the scroll view is reached
     */
    private void isLastItemReached() {
        if (isMyReportLoading) return;
    }

    /**
     * launch an activity suite to the selection of the item in the liste of report, send informations related to report item
     * in intent
     *
     * @param reports item of reports
     */
    private void launchSlideShowActivity(Reports reports) {
        // A single Media item is built from the report and sent as a one-item list to the slide
        // show.
        Media reportMedia = new Media();
        if (reports.getId() != null) {
            // The report id is converted with Long.valueOf; with no id the media keeps its
            // default.
            reportMedia.setId(Long.valueOf(reports.getId()));
        }
        if (reports.getLieuNom() != null) {
            reportMedia.setCaption(reports.getLieuNom());
        }
        if (reports.getMedia() != null) {
            if (reports.getTypeMedia() != null) reportMedia.setNature(reports.getTypeMedia());
            // Photos ("PHO") get a resized link sized to the device width minus the horizontal
            // margin and the height minus the vertical margin, at full quality as PNG; other media
            // types keep the raw link.
            if (reports.getTypeMedia() != null && reports.getTypeMedia().equals("PHO")) {
                reportMedia.setLink(IodHelper.parseUri(reports.getMedia(), ((int) ScreenUtils.getsINSTANCE().getDeviceWidthInPx(getContext())) - (int) getActivity().getResources()
                        .getDimension(R.dimen.activity_horizontal_margin), (int) ScreenUtils.getsINSTANCE().getDeviceHeightInPx(getContext()) - (int) getActivity().getResources()
                        .getDimension(R.dimen.activity_vertical_margin), IodHelper.Quality.Percent_100, IodHelper.Decoration.Neutral, 0, IodHelper
                        .CropOperation.Resize, 0, IodHelper.ImageExt.Png).toString());
            } else {
                reportMedia.setLink(reports.getMedia());
            }
            ArrayList<Media> reportMediaList = new ArrayList<>();
            reportMediaList.add(reportMedia);
            Intent I = new Intent(getActivity(), FullSlideShowActivity.class);
            I.putParcelableArrayListExtra("media_intent_key", reportMediaList);
            startActivity(I);
        } else {
            // A report without media opens nothing and shows a short toast.
            Toast.makeText(getContext(), getString(R.string.media_not_found), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Needs the host activity to be an AbstractActivity, since the cast reads its crouton style.
     */
    public void errorToast() {
        // Shows a Crouton with a generic failure error
        ((AbstractActivity) getActivity()).showCrouton(getString(R.string.error_data_load), ((AbstractActivity) getActivity())
                .getCroutonStyle());
    }

    public void showNoConnectionView() {
        // The visibility check makes repeated connectivity errors a no-op once the view is shown.
        if (mRootView.findViewById(R.id.bulletin_no_connexion).getVisibility() == View.VISIBLE) {
            // Early exit as the no connection view is already shown
            return;
        }
        mRootView.findViewById(R.id.bulletin_no_connexion).setVisibility(View.VISIBLE);
        showNoConnectionView(mRootView.findViewById(R.id.bulletin_no_connexion));
    }

    /**
     * Hides the loading progress bar
     */
    public void dismissAlertDialog() {
        // The null check covers calls made before initViews has run.
        if (mProgressBar != null) {
            try {
                mProgressBar.setVisibility(View.GONE);
            } catch (IllegalStateException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.navigate_to_login_screen) {
                // Launched for a result so that coming back from login reloads the list through
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), MY_REPORT_RESULT_KEY);
        } else if (viewId == R.id.navigate_to_send_report_screen) {
                Intent intent = new Intent(getActivity(), ReportActivity.class);
                // The spot is sent when the info has one, otherwise the zone, under the same
                // "entity" key.
                intent.putExtra("entity", (mSpotZoneInfo.getSpot() != null) ?
                        mSpotZoneInfo.getSpot() : mSpotZoneInfo.getZone());
                startActivity(intent);

        } else {
        }
    }

    @Override
    public void onScrollChanged(EndlessScrollView scrollView, int x, int y, int oldx, int oldy) {
        // We take the last son in the scrollerview
        LinearLayout lastView = (LinearLayout) scrollView.getChildAt(scrollView.getChildCount()-1);

        // distance between the bottom of the content and the bottom of the visible area
        int diff = (lastView.getChildAt(lastView.getChildCount()-2).getBottom()-(scrollView.getHeight()+scrollView
                .getScrollY()));
        // This represents the progressbar
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_progressbar, null);
        // A diff at or below the inflated progress-bar view's height minus 50 counts as reaching
        // the end.
        if (diff<=view.getHeight()-50) {
            isLastItemReached();
        }
    }
}
