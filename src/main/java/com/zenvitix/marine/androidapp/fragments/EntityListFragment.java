/*
 * Base fragment for a scrolling list of entities shown in one RecyclerView, together with a header
 * view and a top banner ad row. Each subclass supplies the adapter through initAdapter and
 * getAdapter. When the ad loads, onAdLoadedCompleted shows the banner at once if the list is at
 * the top; otherwise it sets mTopAddNeedToShow, and the scroll listener shows the banner the next
 * time the list is back at the top. notifyAdapterDataSetChanged and hideProgressBar post their
 * work to the UI thread, so callers off that thread can use them.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.adapters.EntityAdapter;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.core.model.referential.Entity;

import java.util.ArrayList;

public abstract class EntityListFragment<T extends Entity> extends AbstractFragment implements MultiAdsView.AdLoadedListener, EntityAdapter.EntityAdapterListener {

    private static final String TAG = "EntityListFragment";
    private View mRootView;
    private View mTopAddView;
    /**
     * Set when the ad loads while the list is scrolled away from the top, and cleared once the
     * banner is shown, so one pending load inserts the banner only once.
     */
    private boolean mTopAddNeedToShow = false;
    private MultiAdsView mTopMultiAddsView;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private View headerView;
    private ProgressBar mProgressBar;
    private TextView mLoadingTextView;
    private ImageView mImageTransitionTmp;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_coastal_zones_states, container, false);
        initViews();
        return mRootView;
    }


    protected void initViews() {
        mProgressBar = mRootView.findViewById(R.id.loading_progressbar);
        mLoadingTextView = mRootView.findViewById(R.id.loading_textview);
        // The spinner and loading text stay visible only while the subclass has no entities yet;
        // hideProgressBar hides them later.
        if(!getEntityList().isEmpty()){
            mProgressBar.setVisibility(View.GONE);
            mLoadingTextView.setVisibility(View.GONE);
        }

        mLinearLayoutManager = new LinearLayoutManager(getActivity());

        // Inflated with a null parent, so its layout params are set here by hand: full device
        // width and content height.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_coastal_zone_header, null, false);
        headerView.setLayoutParams(new ViewGroup.LayoutParams((int) ScreenUtils.getsINSTANCE().getDeviceWidthInPx(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT));


        // The header and the temporary image share one transition name, so a shared-element
        // transition can target either view; the temporary image starts hidden.
        ViewCompat.setTransitionName(headerView, "coast_transition_image");
        mImageTransitionTmp = mRootView.findViewById(R.id.temporary_header_imageview);
        ViewCompat.setTransitionName(mImageTransitionTmp, "coast_transition_image");
        mImageTransitionTmp.setVisibility(View.GONE);

        // The ad row is inflated against the list for its layout params; it is not attached.
        mRecyclerView = mRootView.findViewById(R.id.coastal_zone_recyclerview);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mTopAddView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_ad_small, mRecyclerView, false);
        mTopMultiAddsView = mTopAddView.findViewById(R.id.multi_ads_view);
        mTopMultiAddsView.setAdLoadedListener(this);
        mTopMultiAddsView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_5, true);

        // initAdapter runs during onCreateView, so a subclass must be able to build its adapter
        // from the header and ad views at this point; the later calls on getAdapter act on the
        // adapter it returns.
        mRecyclerView.setAdapter(initAdapter(headerView, mTopAddView));

        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                onRecyclerViewScrolled();
            }
        });
    }

    /**
     * Runs on every scroll event, but acts only when an ad load is pending and the first attached
     * row sits exactly at the top.
     */
    protected void onRecyclerViewScrolled() {
        if (mTopAddNeedToShow && listIsAtTop()) {
            mTopAddNeedToShow = false;
            getAdapter().setBannerVisible(true);
            // After the banner becomes row 0, notifyItemInserted is followed by a full
            // notifyDataSetChanged, which rebinds every row.
            getAdapter().notifyItemInserted(0);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onAdLoadedFailed(MultiAdsView multiAdsView) {

    }

    /**
     * Does nothing when the subclass returns no adapter; otherwise it refreshes all rows and
     * reapplies the map visibility from isMapVisible.
     */
    public void notifyAdapterDataSetChanged(Activity activity){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getAdapter() != null) {
                    getAdapter().notifyDataSetChanged();
                    getAdapter().setMapVisible(isMapVisible());
                }
            }
        });
    }

    public void hideProgressBar(Activity activity){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mProgressBar is null until onCreateView has run, so an earlier call only hides
                // nothing.
                if(mProgressBar != null){
                    mProgressBar.setVisibility(View.GONE);
                    mLoadingTextView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onAdLoadedCompleted(MultiAdsView multiAdsView) {
        showTopAdd();
    }

    /**
     * At the top, the banner is inserted at position 0 and the list scrolls there so it is seen.
     * If the fragment has no activity, nothing runs and the flag is not set either.
     */
    protected void showTopAdd() {
        if (listIsAtTop()) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getAdapter().setBannerVisible(true);
                        getAdapter().notifyItemInserted(0);
                        mRecyclerView.smoothScrollToPosition(0);
                        getAdapter().notifyDataSetChanged();
                    }
                });
            }
        } else {
            mTopAddNeedToShow = true;
        }
    }

    /**
     * An empty list counts as at the top. Otherwise the first attached child must have a top edge
     * of exactly 0, so a first row scrolled up by 12 px (top -12) returns false.
     */
    private boolean listIsAtTop() {
        if (mRecyclerView.getChildCount() == 0)
            return true;
        return mRecyclerView.getChildAt(0).getTop() == 0;
    }

    /**
     * Subclasses supply the adapter, the entity list whose emptiness decides the loading views,
     * and whether the adapter shows its map.
     */
    abstract EntityAdapter getAdapter();

    abstract EntityAdapter initAdapter(View headerView, View topAddItemView);

    abstract ArrayList<T> getEntityList();
    abstract boolean isMapVisible();

    public View getHeaderView() {
        return headerView;
    }

    public ImageView getImageTransitionTmp() {
        return mImageTransitionTmp;
    }

}
