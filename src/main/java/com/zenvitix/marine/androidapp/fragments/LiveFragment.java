/*
 * Shows the live forecast for one entity, taken from a bulletin, in a RecyclerView driven by
 * LiveAdapter, with a clock row and a bottom ad row. newInstance stores the entity and bulletin as
 * Parcelables and onCreate reads them back. onCreateView runs initViews before parseResponse,
 * because parseResponse hands the data to the adapter that initViews creates. Between onStart and
 * onStop a receiver refreshes mCurrentDate every minute, and the error callbacks swap the list for
 * a no-live message.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.adapters.LiveAdapter;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.bulletin.BulletinV20;
import com.zenvitix.marine.core.model.live.Live;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.model.referential.Spot;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class LiveFragment extends AbstractFragment implements MultiAdsView.AdLoadedListener, DataManager.Listener<Live<Spot>>, DataManager.ErrorListener {
    private static final String TAG = "LiveFragment";
    /**
     * These are the argument keys; the entity is stored under "spot" even though any Entity is
     * accepted.
     */
    private static final String ARG_SPOT = "spot";
    private static final String ARG_Bulletin = "bulletin";

    private View mRootView;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private LiveAdapter mLiveAdapter;

    private Entity mEntity;
    private BulletinV20 mBulletin;

    /**
     * Set when the top ad loads while the list is scrolled down; the scroll listener uses it up.
     */
    private boolean mTopAddNeedToShow = false;
    private MultiAdsView mTopAdView;
    private MultiAdsView mBottomAdView;

    private Live mLive;
    private TextView mDateTextview;
    private BroadcastReceiver mBroadcastReceiver;
    private Date mCurrentDate;
    private GregorianCalendar mGregorianCalendar;
    /**
     * Formats a 24-hour time with seconds. initViews sets the formatter to the entity's time zone,
     * so the instant 14:05:00 UTC shows as "16:05:00" for an entity in UTC+2.
     */
    private DateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");

    public LiveFragment() {
        // Required empty public constructor
    }

    public static LiveFragment newInstance(Entity entity, BulletinV20 bulletin) {
        LiveFragment fragment = new LiveFragment();
        Bundle args = new Bundle();
        // Both objects travel as Parcelables in the arguments, so the system can rebuild the
        // fragment with them after recreation.
        args.putParcelable(ARG_SPOT, entity);
        args.putParcelable(ARG_Bulletin, bulletin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEntity = getArguments().getParcelable(ARG_SPOT);
            mBulletin = getArguments().getParcelable(ARG_Bulletin);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new receiver is created on each onStart and unregistered in onStop, which keeps one
        // registration per started period.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // ACTION_TIME_TICK is broadcast once a minute, and only to receivers registered at
                // runtime. Only the stored date is updated here; other code reads it through
                // getCurrentDate.
                if(intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0){
                    mCurrentDate = new Date();
                }
            }
        };
        getActivity().registerReceiver(mBroadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onStop() {
        super.onStop();
        if(mBroadcastReceiver != null){
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_live, container, false);
        initViews();
        // Must follow initViews, because parseResponse calls setLive on the adapter that initViews
        // creates.
        parseResponse();
        return mRootView;
    }

    private void initViews() {
        mRecyclerView = mRootView.findViewById(R.id.live_recyclerview);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The bottom ad row is built here and later passed to the adapter. Its ad view gets this
        // fragment as listener and the entity, is registered with the activity through
        // addNewMultiAdsViewToActivity, and then has its ads refreshed.
        View bottomAddItemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_live_ad_editor, mRecyclerView, false);
        mBottomAdView = bottomAddItemView.findViewById(R.id.multi_ads_view);
        mBottomAdView.setAdLoadedListener(this);
        mBottomAdView.setEntity(mEntity);
        mBottomAdView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_PAVE_10, false);
        addNewMultiAdsViewToActivity(mBottomAdView);
        if (mBottomAdView != null) {
            mBottomAdView.onResumeAppended();
            mBottomAdView.refreshAds();
        }

        // Inflated with no parent, and the root is cast to TextView, so the item_live_date layout
        // must have a TextView as its root.
        mDateTextview = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_live_date, null, false);
        mCurrentDate = new Date();
        mGregorianCalendar = new GregorianCalendar();
        // Giving the calendar a time zone does not move the instant, so mCurrentDate keeps the
        // same moment. The zone affects only what the formatter displays below.
        mGregorianCalendar.setTime(mCurrentDate);
        mGregorianCalendar.setTimeZone(mEntity.getTimezone());
        mCurrentDate = mGregorianCalendar.getTime();
        mSimpleDateFormat.setTimeZone(mEntity.getTimezone());
        mDateTextview.setText(mSimpleDateFormat.format(mCurrentDate));


        // On first creation mLive is still null because parseResponse runs later, so the list
        // starts hidden until live data is set.
        if(mLive == null){
            mRecyclerView.setVisibility(View.INVISIBLE);
        }

        // The adapter may receive a null Live here; parseResponse supplies the data afterwards
        // through setLive.
        mLiveAdapter = new LiveAdapter(getActivity(), bottomAddItemView,mLive, mDateTextview);
        mRecyclerView.setAdapter(mLiveAdapter);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int mLastY;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // mLastY stays at its initial 0 in this listener, so the branch runs for upward
                // scrolls (negative dy), for example dy = -30. A pending top ad is then inserted
                // at position 0 once the list is at the top.
                if (mLastY > dy) {
                    if (mTopAddNeedToShow && listIsAtTop()) {
                        mTopAddNeedToShow = false;
                        mLiveAdapter.setTopAdVisible(true);
                        mLiveAdapter.notifyItemInserted(0);
                        mLiveAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    /**
     * Same rule as elsewhere: an empty list counts as at the top, otherwise the first attached
     * child's top must be exactly 0.
     */
    private boolean listIsAtTop() {
        int childCount = mRecyclerView.getChildCount();
        if (childCount == 0)
            return true;
        return mRecyclerView.getChildAt(0).getTop() == 0;
    }

    @Override
    public void onAdLoadedFailed(MultiAdsView multiAdsView) {

    }

    /**
     * If the list is at the top, the ad row is inserted at position 0 and the list scrolls to it.
     * If not, the flag defers the insert to the scroll listener. With no activity nothing happens
     * at all.
     */
    private void showTopAd() {
        if (listIsAtTop()) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLiveAdapter.setTopAdVisible(true);
                        mLiveAdapter.notifyItemInserted(0);
                        mRecyclerView.smoothScrollToPosition(0);
                        mLiveAdapter.notifyDataSetChanged();
                    }
                });
            }
        } else {
            mTopAddNeedToShow = true;
        }
    }

    /**
     * The visibility flag on the adapter is set straight away, and only the refresh is posted to
     * the UI thread. A detached fragment keeps the flag but skips the refresh.
     */
    private void showBottomAd() {
        mLiveAdapter.setBottomAdVisible(true);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLiveAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onAdLoadedCompleted(MultiAdsView multiAdsView) {
        // The ad view that finished loading is matched by identity against the two stored ad
        // views; any other view is ignored.
        if (multiAdsView == mTopAdView) {
            showTopAd();
        } else if (multiAdsView == mBottomAdView) {
            showBottomAd();
        }
    }

    @Override
    public void onResponse(Live<Spot> response) {
    }

    /**
     * In every case the no-live text is shown and the list hidden. Volley's connectivity errors
     * (NetworkError, NoConnectionError, TimeoutError) then show the no-connection view, and any
     * other VolleyError shows the generic data-load snackbar.
     */
    @Override
    public void onNetworkErrorResponse(VolleyError error) {
        // getActivity is null once the fragment is detached, and then the error is dropped without
        // touching the views.
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRootView.findViewById(R.id.no_live_textview).setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    if (error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError) {
                        showNoConnectionView(mRootView.findViewById(R.id.no_connexion_view));
                    } else {
                        ((AbstractActivity) getActivity()).showErrorSnackbar(getString(R.string.error_data_load));
                    }
                }
            });
        }
    }

    /**
     * Data errors skip the connectivity check and always show the data-load snackbar.
     */
    @Override
    public void onDataErrorResponse(MarineError error) {
        if(getActivity() != null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRootView.findViewById(R.id.no_live_textview).setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    ((AbstractActivity)getActivity()).showErrorSnackbar(getString(R.string.error_data_load));
                }
            });
        }
    }

    /**
     * Returns early when the bulletin has no live forecasts. mLive then stays null and the list
     * stays hidden, as initViews left it.
     */
    private void parseResponse() {
        if (mBulletin.getForecasts().getLive() == null || mBulletin.getForecasts().getLive().isEmpty()) {
            return;
        }
        // Wraps the bulletin's live forecasts and the entity in a new Live object, which is stored
        // in mLive and handed to the adapter before the refresh is posted.
        Live live = new Live<>();
        live.setForecasts(mBulletin.getForecasts().getLive());
        live.setEntity(mEntity);
        mLive = live;
        mLiveAdapter.setLive(live);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLiveAdapter.notifyDataSetChanged();
                    // Shows either the list or the no-live message, depending on whether the
                    // copied forecasts are present.
                    if (mLive.getForecasts() == null || mLive.getForecasts().isEmpty()) {
                        mRootView.findViewById(R.id.no_live_textview).setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.INVISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mRootView.findViewById(R.id.no_live_textview).setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }


    /**
     * These accessors let other code read or replace the clock date, the date row, the adapter and
     * the formatter. A replacement formatter does not get the entity's time zone that initViews
     * set on the original.
     */
    public Date getCurrentDate() {
        return mCurrentDate;
    }

    public TextView getDateTextview() {
        return mDateTextview;
    }

    public LiveAdapter getLiveAdapter() {
        return mLiveAdapter;
    }

    public void setCurrentDate(Date date) {
        mCurrentDate = date;
    }

    public void setDateTextview(TextView dateTextview) {
        mDateTextview = dateTextview;
    }

    public void setLiveAdapter(LiveAdapter liveAdapter) {
        mLiveAdapter = liveAdapter;
    }

    public DateFormat getSimpleDateFormat() {
        return mSimpleDateFormat;
    }

    public void setSimpleDateFormat(DateFormat dateFormat) {
        mSimpleDateFormat = dateFormat;
    }
}
