/*
 * Shows the signed-in user's reports as a paged, endlessly scrolling list. Each page comes from
 * DataManager.getMyReport, and ad and loading placeholder items are inserted into the same list
 * that the adapter displays. onCreateView fixes the call order: initViews must build the recycler
 * and layout manager before initListener attaches the scroll listener, and getIntent must set the
 * coordinates before the first request. Each response appends reports, inserts placeholders,
 * creates or refreshes the adapter and updates the empty or not-logged-in alert. Scrolling to the
 * final item removes the loading placeholder and asks for the next page.
 */
package com.zenvitix.marine.androidapp.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.application.AppPreferences;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.fragments.dialogs.ProgressBarDialog;
import com.zenvitix.marine.androidapp.news.slideshow.FullSlideShowActivity;
import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity;
import com.zenvitix.marine.androidapp.ui.account.AccountEntry;
import com.zenvitix.marine.androidapp.utils.IodHelper;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.news.Media;
import com.zenvitix.marine.core.model.report.MyReport;
import com.zenvitix.marine.core.model.report.Reports;

import java.util.ArrayList;

/**
 * Registered as the listener for its three ad views, for DataManager errors and for the login link
 * click.
 */
public class MyReportFragment extends AbstractFragment implements MultiAdsView.AdLoadedListener, DataManager.ErrorListener, View.OnClickListener {

    /**
     * Request code for the account screen; when that screen returns, onActivityResult requests
     * reports again.
     */
    public static final int MY_REPORT_RESULT_KEY = 3456;

    private static final String TAG = "MyReportFragment";
    /**
     * The bottom ad placeholder goes in at index 9, and only once the list holds more than 10
     * items.
     */
    private static final int MULTIADV_POSITION = 10;
    /**
     * The sponso placeholder goes in at index 4, and only once the list holds more than 5 items.
     */
    private static final int SPONSO_POSITION = 5;
    /**
     * Shared with the adapter by reference, so every insert or remove here changes what the
     * recycler shows after a notify.
     */
    private ArrayList<Reports> mMyReportList = new ArrayList<>();
    private View mRootView;
    private RecyclerView mMyReportRecycler;
    private MyReportAdapter mMyReportAdapter;
    /**
     * Scratch values written on each downward scroll to test whether the end of the list is
     * reached.
     */
    int pastVisiblesItems;
    int visibleItemCount;
    int totalItemCount;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Stays 0 until the first non-empty response, and 0 is read as "unknown", so the first request
     * is never blocked.
     */
    private long mAvailablePages;
    private long mCurrentPageNumber;
    /**
     * Set while a page request is in flight so the scroll listener does not fire duplicate
     * requests; every response and error path clears it.
     */
    private boolean isMyReportLoading;
    private DataManager.Listener<MyReport> mMyReportListener;
    private MyReportAdapter.myReportClickListener myReportClickListener = new MyReportAdapter.myReportClickListener() {
        @Override
        public void onReportClicked(int positionItem, Reports reports) {
            launchSlideShowActivity(reports);
        }
    };

    private View bottomView;
    private MultiAdsView mBottomAdView;
    private View sponsoView;
    private MultiAdsView mSposoAdView;
    private boolean isBottomAdvLoaded;
    private boolean isSponsoAdvLoaded;
    /**
     * Counts responses, success or failure, from the bottom and sponso ad views only; the top
     * banner is not counted.
     */
    private int mAdvResponseCount;
    private LinearLayout mTopAddView;
    private MultiAdsView mTopMultiAddsView;
    private LinearLayout mSendReportAlertContainer;
    private TextView mSendReporAlertTitleContainer;
    /**
     * Taken from the launching intent; both 0 means no coordinates were passed, which changes how
     * the empty-state alert behaves.
     */
    private double latitude, longitude;
    private ProgressBarDialog mProgressDialog;
    private TextView mNavigateToLogin;

    public static MyReportFragment newInstance() {
        return new MyReportFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_my_report, container, false);
        initViews();
        initListener();
        getIntent();
        startMyReportWebService(true);
        return mRootView;
    }

    /**
     * Reads coordinates from the host activity's intent, so a missing extra leaves the value at 0.
     */
    private void getIntent() {
        Intent intent = getActivity().getIntent();
        if(intent != null) {
            latitude = intent.getDoubleExtra("semaphore_latitude", 0);
            longitude = intent.getDoubleExtra("semaphore_longitude", 0);
        }
    }

    /**
     * Requests page current+1. For example, with current 2 and available 2, page 3 exceeds the
     * total, so no call is made; the adapter is only refreshed and the loading flag cleared.
     */
    private void startMyReportWebService(boolean showProgressBar) {
        long numberPageToLoad = mCurrentPageNumber + 1;
        // The mAvailablePages != 0 check lets the very first request, page 1, through before any
        // totals are known.
        if (numberPageToLoad > mAvailablePages && mAvailablePages != 0) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMyReportAdapter != null) {
                            mMyReportAdapter.notifyDataSetChanged();
                            isMyReportLoading = false;
                        }
                    }
                });
            }

            return;
        }

        // The stored token is sent as is, even when the user is not logged in.
        String token = AppPreferences.getInstance().getStringSharedPreferences("loggedUser");

        // Page requests made from scrolling pass false here, so only the initial load and the
        // post-login reload show the blocking dialog.
        if (showProgressBar)
            initAndShowProgressDialog();

        DataManager.getInstance().getMyReport(numberPageToLoad, token, mMyReportListener, this, "recherchereport",latitude,longitude);
        // Set after the call is issued; onResponse, onNetworkErrorResponse or onDataErrorResponse
        // clears it again.
        isMyReportLoading = true;

    }

    private void initListener() {
        mMyReportListener = new DataManager.Listener<MyReport>() {
            @Override
            public void onResponse(MyReport response) {
                // A null or empty response only updates the alert and closes the dialog, leaving
                // the paging state and the list untouched.
                isMyReportLoading = false;

                if (response == null || response.getReports().isEmpty()) {
                    visibleAlertContainer();
                    dismissAlertDialog();
                    return;
                }

                // The paging state must be stored before buildMyReportAdapter, because
                // insertAdvViewIntoDataSet compares these two values to decide whether to append a
                // loading placeholder.
                mCurrentPageNumber = response.getCurrentPage();
                mAvailablePages = response.getAvailablePages();
                buildMyReportAdapter(response);
                visibleAlertContainer();
                dismissAlertDialog();
            }
        };

        mMyReportRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked. Example: 20 items, first visible 15, 5
                // visible gives 20 >= 20; if the last fully visible position is 19, then 19+1 ==
                // 20 and the next page is requested.
                if (dy > 0) {
                    visibleItemCount = mLinearLayoutManager.getChildCount();
                    totalItemCount = mLinearLayoutManager.getItemCount();
                    pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        if (mLinearLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == totalItemCount) {
                            isLastItemReached();
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends the page, then inserts placeholders. The first call creates the adapter around the
     * shared list and the detached ad views; later calls only notify on the UI thread.
     */
    private void buildMyReportAdapter(MyReport response) {
        mMyReportList.addAll(response.getReports());
        insertAdvViewIntoDataSet();
        if (mMyReportAdapter == null) {
            mMyReportAdapter = new MyReportAdapter(getActivity(), mMyReportList, mBottomAdView, mSposoAdView, myReportClickListener);
            mMyReportRecycler.setAdapter(mMyReportAdapter);
        } else {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMyReportAdapter != null) {
                            mMyReportAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }

    }

    // Format 1 marks the sponso ad item, 2 the bottom ad item, 3 the loading item
    private void insertAdvViewIntoDataSet() {
        // With nothing in the list no placeholder is added, which also keeps the get(size - 1)
        // below from failing.
        if (mMyReportList.isEmpty()) {
            return;
        }

        // Checking the format at the target index keeps repeated calls, such as from showAdv, from
        // inserting a second placeholder. Example: 10 reports become 11 items with the sponso at
        // index 4, and 11 > 10 then lets the bottom ad go in at index 9.
        if (mMyReportList.size() > SPONSO_POSITION && isSponsoAdvLoaded) {
            if (mMyReportList.get(SPONSO_POSITION-1).getFormat() != 1L){
                Reports mySponsoObject = new Reports();
                mySponsoObject.setFormat(1L);
                mMyReportList.add(SPONSO_POSITION - 1, mySponsoObject);
            }
        }

        if (mMyReportList.size() > MULTIADV_POSITION && isBottomAdvLoaded){
            if (mMyReportList.get(MULTIADV_POSITION-1).getFormat() != 2L) {
                Reports myAdvObject = new Reports();
                myAdvObject.setFormat(2L);
                mMyReportList.add(MULTIADV_POSITION - 1, myAdvObject);
            }
        }
        // A loading placeholder is appended while more pages remain. isLastItemReached removes it
        // before the next request, so each page ends with at most one.
        if (mCurrentPageNumber != mAvailablePages){
            if (mMyReportList.get(mMyReportList.size() - 1).getFormat()!= 3L){
                Reports myLoadingObject = new Reports();
                myLoadingObject.setFormat(3L);
                mMyReportList.add(myLoadingObject);
            }
        }
    }

    /**
     * Returns early when the fragment is detached, because getString needs an attached fragment.
     * Note that "empty" here counts placeholder items too.
     */
    private void visibleAlertContainer() {
        if (!isAdded()){
            return;
        }
        // Without coordinates, the alert shows when the user is logged out or the list is empty.
        // The title and login link depend only on the login state.
        if (latitude == 0 && longitude == 0){
            if (AppPreferences.getInstance().getStringSharedPreferences("loggedUser").isEmpty() || mMyReportList.isEmpty()) {
                if (null != mSendReportAlertContainer)
                    mSendReportAlertContainer.setVisibility(View.VISIBLE);
            }else{
                if (null != mSendReportAlertContainer)
                    mSendReportAlertContainer.setVisibility(View.GONE);
            }
            if (AppPreferences.getInstance().getStringSharedPreferences("loggedUser").isEmpty()){
                mSendReporAlertTitleContainer.setText(getString(R.string.not_logged_in));
                mNavigateToLogin.setVisibility(View.VISIBLE);
            }else{
                mSendReporAlertTitleContainer.setText(getString(R.string.aucun_report));
                mNavigateToLogin.setVisibility(View.GONE);
            }
        }else{
            // With coordinates, the alert depends only on the list being empty, and the login link
            // stays hidden.
            if (mMyReportList.isEmpty()){
                if (null != mSendReportAlertContainer)
                    mSendReportAlertContainer.setVisibility(View.VISIBLE);
                mSendReporAlertTitleContainer.setText(getString(R.string.aucun_report));
                mNavigateToLogin.setVisibility(View.GONE);
            }else{
                if (null != mSendReportAlertContainer)
                    mSendReportAlertContainer.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored login may have changed while away, for example on the account screen, so the
        // alert is re-evaluated.
        visibleAlertContainer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the login screen requests the next page; if nothing was loaded yet, the
        // paging state is still 0 and page 1 is fetched.
        if(requestCode == MY_REPORT_RESULT_KEY) {
            startMyReportWebService(true);
        }
    }

    @Override
    public void onAdLoadedCompleted(final MultiAdsView adsView) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adsView == mBottomAdView) {
                        isBottomAdvLoaded = true;
                        mAdvResponseCount++;
                    } else if (adsView == mSposoAdView){
                        isSponsoAdvLoaded = true;
                        mAdvResponseCount++;
                    }else if (adsView == mTopMultiAddsView){
                        mTopMultiAddsView.setVisibility(View.VISIBLE);
                    }

                    if (mAdvResponseCount == 2){
                        showAdv();
                    }
                }
            });
        }
    }

    /**
     * Does nothing if the adapter does not exist yet; in that case the loaded flags are used on
     * the next buildMyReportAdapter call instead.
     */
    private void showAdv() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mMyReportAdapter != null) {
                        insertAdvViewIntoDataSet();
                        mMyReportAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void onAdLoadedFailed(final MultiAdsView adsView) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adsView == mBottomAdView) {
                        mAdvResponseCount++;
                    } else if (adsView == mSposoAdView){
                        mAdvResponseCount++;
                    }else if (adsView == mTopMultiAddsView){
                        mTopMultiAddsView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * The bottom and sponso ad layouts are inflated without being attached and then passed to the
     * adapter; all three ad views stay hidden until their ad loads.
     */
    private void initViews() {
        mTopAddView = (LinearLayout) mRootView.findViewById(R.id.top_ad_my_report);
        mTopMultiAddsView = (MultiAdsView) mTopAddView.findViewById(R.id.multi_ads_view);
        mTopMultiAddsView.setAdLoadedListener(this);
        mTopMultiAddsView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_5, true);
        mTopMultiAddsView.setVisibility(View.GONE);

        mMyReportRecycler = (RecyclerView) mRootView.findViewById(R.id.my_report_recyclerview);
        // This listener only forwards to super; paging is driven by the listener added in
        // initListener.
        mMyReportRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Kept in a field because the paging scroll listener reads child counts and visible
        // positions from it.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMyReportRecycler.setLayoutManager(mLinearLayoutManager);

        bottomView = LayoutInflater.from(getActivity()).inflate(R.layout.item_news_adv_square_native, mMyReportRecycler, false);
        mBottomAdView = (MultiAdsView) bottomView.findViewById(R.id.multi_ads_view);
        mBottomAdView.setAdLoadedListener(this);
        mBottomAdView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_PAVE_12, false);
        mBottomAdView.setVisibility(View.GONE);

        sponsoView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tide_adv_sponso, mMyReportRecycler, false);
        mSposoAdView = (MultiAdsView) sponsoView.findViewById(R.id.multi_ads_view_sponso);
        mSposoAdView.setAdLoadedListener(this);
        mSposoAdView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_SPONSO_20, false);
        mSposoAdView.setVisibility(View.GONE);

        mSendReportAlertContainer = (LinearLayout) mRootView.findViewById(R.id.my_report_alert_container);
        mSendReporAlertTitleContainer = (TextView) mRootView.findViewById(R.id.alert_title);
        mNavigateToLogin = mRootView.findViewById(R.id.navigate_to_login_screen);
        mNavigateToLogin.setOnClickListener(this);
    }

    @Override
    public void onNetworkErrorResponse(final VolleyError volleyError) {
        // Clearing the flag first lets a later scroll retry the request. Connectivity failures
        // (network, no connection, timeout) show the no-connection view, and any other failure
        // shows an error crouton.
        isMyReportLoading = false;
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissAlertDialog();
                if (volleyError instanceof NetworkError || volleyError instanceof NoConnectionError || volleyError instanceof TimeoutError) {
                    showNoConnectionView();
                } else {
                    errorToast();
                }
            }
        });
    }

    @Override
    public void onDataErrorResponse(MarineError error) {
        // The dialog is dismissed before the attachment check, so it closes even when no error
        // message can be shown.
        isMyReportLoading = false;
        dismissAlertDialog();
        if (!isAdded()) {
            return;
        }
        errorToast();
    }


    /**
     * Skips the call while a request is pending. A trailing loading placeholder is removed, and
     * the removal is reported at its former index, which after the remove equals the new size. The
     * next page is then requested without a dialog.
     */
    private void isLastItemReached() {
        if (isMyReportLoading) {
            return;
        }
        if (!mMyReportList.isEmpty()) {
            if (mMyReportList.get(mMyReportList.size() - 1).getFormat() == 3L) {
                mMyReportList.remove(mMyReportList.size() - 1);
                if (mMyReportAdapter != null) {
                    mMyReportAdapter.notifyItemRemoved(mMyReportList.size());
                }
            }
        }
        // If no pages remain, this call only refreshes the adapter and makes no request.
        startMyReportWebService(false);
    }

    /**
     * Builds a single Media from the report and opens it in the slideshow. A report without media
     * shows a toast and opens nothing.
     */
    private void launchSlideShowActivity(Reports reports) {
        Media media = new Media();
        if (reports.getId()!=null)
                media.setId(Long.valueOf(reports.getId()));
        if (reports.getLieuNom() != null)
           media.setCaption(reports.getLieuNom());
        if (reports.getMedia() != null) {
            if (reports.getTypeMedia() != null)
                media.setNature(reports.getTypeMedia());

            // For "PHO" media, the link is rebuilt through IodHelper so the image fits the screen
            // minus margins, for example 1080 px width minus a 48 px margin gives 1032. Any other
            // type keeps the raw link.
            if (reports.getTypeMedia() != null && reports.getTypeMedia().equals("PHO")){
                int deviceWidth = (int) ScreenUtils.getsINSTANCE().getDeviceWidthInPx(getContext()) - (int) getActivity().getResources().getDimension(R.dimen.activity_horizontal_margin);
                int deviceHeith = (int) ScreenUtils.getsINSTANCE().getDeviceHeightInPx(getContext()) - (int) getActivity().getResources().getDimension(R.dimen.activity_vertical_margin);

                media.setLink(IodHelper.parseUri(reports.getMedia(),
                        deviceWidth,
                        deviceHeith,
                        IodHelper.Quality.Percent_100,
                        IodHelper.Decoration.Neutral,
                        0,
                        IodHelper.CropOperation.Resize, 0, IodHelper.ImageExt.Png).toString());
            }else{
                media.setLink(reports.getMedia());
            }
        }else{
            Toast.makeText(getContext(), getString(R.string.media_not_found), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<Media> mediaList = new ArrayList<>();
        mediaList.add(media);

        Intent intent = new Intent(getActivity(), FullSlideShowActivity.class);
        intent.putParcelableArrayListExtra("media_intent_key", mediaList);
        startActivity(intent);
    }

    /**
     * The dialog is kept in a field so dismissAlertDialog can close it. Both listeners are empty,
     * and the host must be an AbstractActivity because of the cast.
     */
    public void initAndShowProgressDialog() {
        mProgressDialog = ProgressBarDialog.newInstance(getString(R.string.bulletin_loading));
        mProgressDialog.setProgressDialogShowListener(new ProgressBarDialog.ProgressDialogShowListener() {
            @Override
            public void onShow() {
            }
        });

        mProgressDialog.setProgressDialogCancelListener(new ProgressBarDialog.ProgressDialogCancelListener() {
            @Override
            public void onCancel() {
            }
        });
        ((AbstractActivity) getActivity()).showLoadingDialog(mProgressDialog);
    }

    /**
     * Shows the error through the host activity's crouton, so the host must be an
     * AbstractActivity.
     */
    public void errorToast() {
        ((AbstractActivity) getActivity()).showCrouton(getString(R.string.error_data_load), ((AbstractActivity) getActivity()).getCroutonStyle());
    }

    /**
     * Returns early if the view is already visible, so the one-argument overload runs only once
     * per time it is shown.
     */
    public void showNoConnectionView() {
        if (mRootView.findViewById(R.id.bulletin_no_connexion).getVisibility() == View.VISIBLE) {
            return;
        }
        mRootView.findViewById(R.id.bulletin_no_connexion).setVisibility(View.VISIBLE);
        showNoConnectionView(mRootView.findViewById(R.id.bulletin_no_connexion));
    }

    /**
     * An IllegalStateException from dismiss is logged instead of thrown, because this method is
     * called from network and response callbacks.
     */
    public void dismissAlertDialog() {
        if (mProgressDialog != null) {
            try {
                mProgressDialog.dismiss();
            } catch (IllegalStateException ex) {
                Log.e(TAG, ex.getMessage(), ex);
            }
        }
    }

    /**
     * The login link opens the account profile for a result, so that onActivityResult reloads the
     * reports after login.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.navigate_to_login_screen) {
            startActivityForResult(AccountContentActivity.Companion.getIntent(requireContext(), AccountEntry.PROFILE), MY_REPORT_RESULT_KEY);
        }
    }


}
