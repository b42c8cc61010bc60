/*
 * Builds the tablet home news screen as a RecyclerView with three rows made once in initViews: a
 * news and video block, a square ad and a tide block, all handed to HomeNewsAdapter. The ad row
 * stays hidden until its MultiAdsView reports a loaded ad, and then the adapter flag is turned on
 * and the list is refreshed on the UI thread. Clicks on the tide, news and video views, and the
 * adapter's bookmark-modify and login callbacks, each start an activity. The host activity must
 * implement OnFragmentInteractionListener, which onAttach checks and which receives the
 * spot-creation result, and each resume sends an analytics page hit.
 */
package com.zenvitix.marine.androidapp.tablet.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.BookmarkManagerActivity;
import com.zenvitix.marine.androidapp.activities.TideHomeActivity;
import com.zenvitix.marine.androidapp.activities.VideosActivity;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.news.NewsActivity;
import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity;
import com.zenvitix.marine.androidapp.ui.account.AccountEntry;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.spot_creation.CreateSpotResult;

public class HomeNewsFragment extends AbstractFragment implements HomeNewsAdapter.HomeInteractionListener,
        View.OnClickListener, MultiAdsView.AdLoadedListener, DataManager.ErrorListener {

    public interface OnFragmentInteractionListener {
        void startActivityWithTransitionHomeNews(Intent intent, Pair<View, String> sharedElements);

        void showSpotCreationDialogHomeNews(CreateSpotResult result);
    }

    private final static String TAG = "HomeNewsFragment";

    // arguments
    private static final String ARG_FROM_WHERE = "from_where";
    // GTM label constants
    private static final String LABEL_FAVORIS = "favoris";
    private static final String LABEL_HOME = "home";
    private static final String LABEL_RECHERCHE = "recherche";

    /**
     * Compared in onActivityResult to pick out the spot-creation result.
     */
    private static final int CREATE_SPOT_REQUEST = 0;

    private OnFragmentInteractionListener mListener;

    private RecyclerView mRecyclerView;
    private HomeNewsAdapter mAdapter;

    private GridLayoutManager mGridLayoutManager;

    private View tideView;
    private LinearLayout mTideParentContainer;
    private LinearLayout mNewsContainer;
    private RelativeLayout mNewsLayout;
    private TextView mNewsTextView;
    private LinearLayout mVideoContainer;
    private RelativeLayout mVideoLayout;
    private TextView mVideoTextview;
    private View mNewsAndTidesBottomView;

    private View mSquareAdLayout;
    private MultiAdsView mSquareMultiAdView;
    private Button tideContainer;

    private int mMagicMargin;  // this margin is applied to different elements in the display list


    public static HomeNewsFragment newInstance() {
        return new HomeNewsFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be a RecyclerView, or this cast throws.
        mRecyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_home_news, container, false);

        mMagicMargin = (int) getResources().getDimension(R.dimen.normal_margin);

        // initViews reads mRecyclerView and mMagicMargin, so both must be set before this call.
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
            // The cast fails unless the host activity implements the interface; the exception is
            // thrown again with a message naming the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, including each return from the activities started here.
        sendGTMEvent();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached activity is not held; onActivityResult uses this field.
        mListener = null;
    }


    /**
     * Spot, map and bookmark selections from the adapter are accepted and ignored here.
     */
    @Override
    public void onSpotItemSelected(int adapterPosition, View itemView) {
    }


    @Override
    public void onMapItemSelected(int adapterPosition) {
    }


    @Override
    public void onBookMarkSelected(int adapterPsosition) {
    }


    @Override
    public void onBookMarkModifyClicked() {
        startActivity(new Intent(getActivity(), BookmarkManagerActivity.class));
    }

    @Override
    public void onLoginButtonClick() {
        startActivity(AccountContentActivity.Companion.getIntent(requireContext(), AccountEntry.PROFILE));
    }

    private void onTideClicked() {
        startActivity(new Intent(getActivity(), TideHomeActivity.class));
    }

    private void onNewsClicked() {
        startActivity(new Intent(getActivity(), NewsActivity.class));
    }

    private void OnVideoClicked() {
        startActivity(new Intent(getActivity(), VideosActivity.class));
    }


    @Override
    public void onClick(View view) {
        // Matched by identity against the views created in initViews.
        if (view == tideContainer) {
            onTideClicked();
        } else if (view == mNewsLayout || view == mNewsTextView) {
            onNewsClicked();
        } else if (view == mVideoLayout || view == mVideoTextview) {
            OnVideoClicked();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CREATE_SPOT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // With RESULT_OK the intent is expected to carry the "create_spot_result" extra;
                // the result is passed to the host through mListener, which must still be
                // attached.
                CreateSpotResult result = data.getParcelableExtra("create_spot_result");
                mListener.showSpotCreationDialogHomeNews(result);
            }
        }
    }

    @Override
    public void onDataErrorResponse(MarineError error) {
    }

    @Override
    public void onNetworkErrorResponse(VolleyError error) {
    }

    @Override
    public void onAdLoadedCompleted(MultiAdsView multiAdsView) {
        // Only the square ad view changes the list; other ad views are ignored.
        if (multiAdsView == mSquareMultiAdView) {
            showSquareAdView();
        }
    }

    @Override
    public void onAdLoadedFailed(MultiAdsView multiAdsView) {
        // nothing to do
    }

    /**
     * Initialize the display after the creation of the view
     */
    private void initViews() {

        // Two spans, but the lookup gives every position both spans, so each row fills the full
        // width as in a single column.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);

        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });

        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // Keeps this list from passing nested scroll events to a scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        // init ad display for square ad
        mSquareAdLayout = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_ad_big, mRecyclerView, false);
        // Inflated with the RecyclerView as parent only for layout params; the adapter attaches it
        // later as the ad row.
        mSquareMultiAdView = mSquareAdLayout.findViewById(R.id.multi_ads_view);
        mSquareMultiAdView.setAdLoadedListener(this);
        mSquareMultiAdView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_PAVE_9, false);
        addNewMultiAdsViewToActivity(mSquareMultiAdView);

        mNewsAndTidesBottomView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_news_layout, mRecyclerView, false);
        // Only the last margin is non-zero for the news and video block.
        ScreenUtils.getsINSTANCE().setMargins(mNewsAndTidesBottomView, 0, 0, 0, mMagicMargin);

        tideView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_tide, mRecyclerView, false);
        mTideParentContainer = (LinearLayout) tideView.findViewById(R.id.tide_container);
        ScreenUtils.getsINSTANCE().setMargins(mTideParentContainer, mMagicMargin, 0, mMagicMargin, 0);

        tideContainer = (Button) tideView.findViewById(R.id.home_tide_container);

        tideContainer.setOnClickListener(this);
        // A null transformation method turns off the button's all-caps text transformation, so the
        // label is shown as written.
        tideContainer.setTransformationMethod(null);

        //// News parent

        mNewsContainer = (LinearLayout) mNewsAndTidesBottomView.findViewById(R.id.news_container_home);
        ScreenUtils.getsINSTANCE().setMargins(mNewsContainer, mMagicMargin, 0, mMagicMargin, 0);

        // The news section is shown only when ScreenUtils.isFrench() is true; the video section
        // has no such check.
        if (ScreenUtils.isFrench()) {
            mNewsContainer.setVisibility(View.VISIBLE);
        } else {
            mNewsContainer.setVisibility(View.GONE);
        }

        mNewsLayout = (RelativeLayout) mNewsAndTidesBottomView.findViewById(R.id.news_container);
        mNewsLayout.setOnClickListener(this);

        mNewsTextView = (TextView) mNewsAndTidesBottomView.findViewById(R.id.news_textView);
        mNewsTextView.setOnClickListener(this);
        mNewsTextView.setTransformationMethod(null);

        //// Video parent

        mVideoContainer = (LinearLayout) mNewsAndTidesBottomView.findViewById(R.id.video_container_home);
        ScreenUtils.getsINSTANCE().setMargins(mVideoContainer, mMagicMargin, 0, mMagicMargin, 0);

        mVideoLayout = (RelativeLayout) mNewsAndTidesBottomView.findViewById(R.id.video_container);
        mVideoLayout.setOnClickListener(this);

        mVideoTextview = (TextView) mNewsAndTidesBottomView.findViewById(R.id.news_textView);
        mVideoTextview.setOnClickListener(this);
        mVideoTextview.setTransformationMethod(null);

        // Argument order matters: the ad view, then the news block, then the tide view, matching
        // the adapter's constructor.
        mAdapter = new HomeNewsAdapter(getActivity(), this, mSquareAdLayout, mNewsAndTidesBottomView, tideView);

        // Starts with the ad hidden, so the list has two rows until an ad loads.
        mAdapter.setSquareAdVisible(false);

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
     * The flag is set even when the fragment has no activity; in that case the refresh is skipped.
     */
    private void showSquareAdView() {
        // change adapter to display square ad if available
        mAdapter.setSquareAdVisible(true);

        if (getActivity() != null) {
            // Adapter notifications must happen on the main thread; runOnUiThread runs the refresh
            // at once there or posts it from another thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A full refresh makes the adapter count three rows and put the ad at position
                    // 1, moving the tide block to position 2.
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Screen name, type and level are fixed values; the hit is skipped when detached, and the host
     * must extend AbstractActivity for the cast.
     */
    private void sendGTMEvent() {
        GTMDataMap gtmDataMap = new GTMDataMap();

        gtmDataMap.setScreenName("Home");
        gtmDataMap.setScreenType("classique");
        gtmDataMap.setLevel1(LABEL_HOME);

        if (getActivity() != null) {
            ((AbstractActivity) getActivity()).sendGTMPageHit(gtmDataMap.getValuesMap());
        }
    }
}
