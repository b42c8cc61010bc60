/*
 * Shows one page of daily tides in a list with a top margin row, a sponsor ad and a bottom ad, and
 * lets the user filter the tides by type, condition and coefficient through a dialog of three
 * wheels. The filter choices live in the hosting TideActivity: each wheel writes its index there,
 * and setAdapterFilterValues copies them into the TideAdapter. When one fragment applies or resets
 * the filter it sends a local broadcast, and the other TideFragment instances reapply the
 * activity's values and drop their cached dialog. The start of the fragment and scrolling are
 * reported to the host through OnFragmentInteractionListener, and tide clicks go to
 * TideChartListener.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.TideActivity;
import com.zenvitix.marine.androidapp.adapters.TideAdapter;
import com.zenvitix.marine.androidapp.interfaces.TideChartListener;
import com.zenvitix.marine.androidapp.interfaces.TideClickListener;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.wheelview.adapter.ArrayWheelAdapter;
import com.zenvitix.marine.androidapp.wheelview.adapter.widget.WheelView;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.model.tide.DailyTide;
import com.zenvitix.marine.core.model.tide.Info;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TideFragment extends AbstractFragment implements MultiAdsView.AdLoadedListener,View.OnClickListener,TideClickListener {
    private static final String TAG = "TideFragment";
    private int mAdvResponseCount;
    private TideFragment.OnFragmentInteractionListener mListener;
    private static final String ARG_BANNER_LOADED = "banner_loaded";
    private static final String ARG_DAILY_TIDE_LIST = "tide_list";
    private static final String ARG_POSITION = "position";
    private boolean mIsBannerLoaded;
    private View mRootView;
    private TextView mTideFilter;
    private TextView mCopyrightView;
    private View mTopMarginView;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private MultiAdsView mSposoAdView;
    private boolean isSponsoAdvLoaded;
    private TideAdapter mTideAdapter;
    public List<DailyTide> mDailyTideList;
    Dialog dialog;
    View bottomView;
    private MultiAdsView mBottomAdView;
    private boolean isBottomAdvLoaded;
    private int mPosition;
    private Entity mEntity;
    View sponsoView;
    /**
     * Wheel contents. filterTypeCoffList holds the coefficient values as strings, so a wheel index
     * i stands for coefficient i + 20 (see getMareesCoffList); it is shared by the dialog and
     * setAdapterFilterValues.
     */
    List<String> filterTypeList = null;
    List<String> filterTypeConditionList = null;
    List<String> filterTypeCoffList = null;
    /**
     * True while the wheels are being moved by code, so the condition and coefficient listeners do
     * not take the move for a manual change and switch the type wheel back to 0. The coefficient
     * listener clears it after its next callback, or a delayed task does when no coefficient move
     * happens.
     */
    boolean ignoreChangeInTypeListener =  false;
    /**
     * Set by sendFilterChangedBroadcast so that this fragment's own receiver skips the broadcast
     * it just sent; the receiver clears it again.
     */
    private boolean isSameFragment;
    private TideChartListener tideChartListener;


    public TideFragment() {
        // Required empty public constructor
    }


    /**
     * Host callbacks: onFragmentLoaded reports this page's position each time it starts, and the
     * two ad callbacks follow the first visible list row while the user scrolls.
     */
    public interface OnFragmentInteractionListener extends AbstractFragment.OnFragmentInteractionListener{
        void onFragmentLoaded(int position, TideFragment tideFragment);
        void onTopAdShouldBeShown();
        void onTopAdShouldBeHide();
    }

    public static TideFragment newInstance(Boolean bannerIsLoaded, ArrayList<DailyTide> dailyTideList, int position, Entity entity,TideChartListener tideChartListener) {
        TideFragment fragment = new TideFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_BANNER_LOADED, bannerIsLoaded);
        args.putParcelableArrayList(ARG_DAILY_TIDE_LIST, dailyTideList);
        args.putInt(ARG_POSITION, position);
        // The banner flag, tide list, position and entity go into the arguments. The chart
        // listener is kept in a field, and onAttach takes it again from a host that is one.
        args.putParcelable("entity", entity);
        fragment.setArguments(args);
        // Setting the field here makes the entity available before onCreate runs; onCreate then
        // reloads it from the arguments, which also restores it after the fragment is recreated.
        fragment.setEntity(entity);
        fragment.setTideChartListener(tideChartListener);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read back here so a recreated fragment gets the same data; with no
        // arguments the fields keep their defaults and the tide list stays null.
        if (getArguments() != null) {
            mIsBannerLoaded = getArguments().getBoolean(ARG_BANNER_LOADED);
            mDailyTideList = getArguments().getParcelableArrayList(ARG_DAILY_TIDE_LIST);
            mPosition = getArguments().getInt(ARG_POSITION);
            mEntity = getArguments().getParcelable("entity");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (TideFragment.OnFragmentInteractionListener) activity;
            // Optional: a host that is a chart listener replaces the one given to newInstance;
            // otherwise the field keeps that one.
            if (activity instanceof TideChartListener) tideChartListener = (TideChartListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener cleared, onStart and the scroll listener skip their host
        // notifications.
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_tide, container, false);
        setRetainInstance(true);
        initViews();
        // Registered here and unregistered in onDestroyView, so the receiver hears the filter
        // broadcasts from other pages for each view lifetime.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(filterBroadcastReceiver,new IntentFilter("filer_values_changed"));
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start resets the list to its first row, then reports this fragment with its
        // position so the host can keep a reference to it.
        mRecyclerView.scrollToPosition(0);
        if (null != mListener) {
            mListener.onFragmentLoaded(mPosition, this);
        }
    }

    private void initViews() {

        // Both text views get the same side margin in pixels, with zero top and bottom margins.
        int sideMagicMargin = (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getContext());
        mTideFilter = mRootView.findViewById(R.id.tide_filter);
        mTideFilter.setTransformationMethod(null);
        ScreenUtils.getsINSTANCE().setMargins(mTideFilter,sideMagicMargin,0,sideMagicMargin,0);
        mTideFilter.setOnClickListener(this);

        mCopyrightView = mRootView.findViewById(R.id.copyright_textview);
        mCopyrightView.setTransformationMethod(null);
        ScreenUtils.getsINSTANCE().setMargins(mCopyrightView,sideMagicMargin,0,sideMagicMargin,0);

        mRecyclerView = mRootView.findViewById(R.id.tide_recyclerview);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // The bottom ad, top margin and sponsor rows are inflated against the RecyclerView with
        // attach set to false, so they get its layout params but are added to the list only by the
        // adapter. Both ad views start hidden.
        bottomView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tide_ad_editor,mRecyclerView,false);
        mBottomAdView = bottomView.findViewById(R.id.multi_ads_view);
        mBottomAdView.setAdLoadedListener(this);
        mBottomAdView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_PAVE_12, false);
        mBottomAdView.setVisibility(View.GONE);
        addNewMultiAdsViewToActivity(mBottomAdView);

        mTopMarginView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tide_top_margin,mRecyclerView,false);
        // The margin row's inner view is shown only when a banner had already loaded by the time
        // the view is built; a later load goes through setIsBannerLoaded.
        if (mIsBannerLoaded) {
             mTopMarginView.findViewById(R.id.margin_50_dp_view).setVisibility(View.VISIBLE);
        }
        sponsoView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tide_adv_sponso,mRecyclerView,false);
        mSposoAdView = sponsoView.findViewById(R.id.multi_ads_view_sponso);
        mSposoAdView.setAdLoadedListener(this);
        mSposoAdView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_SPONSO_20, false);
        mSposoAdView.setVisibility(View.GONE);
        addNewMultiAdsViewToActivity(mSposoAdView);

        // The adapter takes all three extra rows, so it is built after them.
        // setAdapterFilterValues returns early while mTideAdapter is null, so it has to come after
        // this line.
        mTideAdapter = new TideAdapter(getActivity(),bottomView,mTopMarginView,mDailyTideList,getEntity(),mSposoAdView,this);
        mTideAdapter.setTopMarginVisible(false);
        setAdapterFilterValues(getTideActivity());
        mRecyclerView.setAdapter(mTideAdapter);
        // An empty or null list leaves the RecyclerView invisible rather than gone, so it still
        // keeps its space in the layout.
        if(mDailyTideList != null && !mDailyTideList.isEmpty()) {
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.INVISIBLE);
        }

        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only first visible rows 0 and 1 trigger a call: row 0 shows the host's top ad
                // and row 1 hides it. Deeper rows send nothing, so the last state holds while the
                // user scrolls further down.
                if (mListener != null) {
                    if (mLinearLayoutManager.findFirstVisibleItemPosition() == 0) {
                        mListener.onTopAdShouldBeShown();
                    } else if (mLinearLayoutManager.findFirstVisibleItemPosition() == 1) {
                        mListener.onTopAdShouldBeHide();
                    }
                }
            }
        });
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            final TideActivity activity = (TideActivity) getActivity();
            Info info = activity.getTideInfo();
            if (info != null && info.getTidePlace() != null && !info.getTidePlace().isEmpty()) {
                mCopyrightView.setText(activity.getTideInfo().getTidePlace());
            } else {
                mCopyrightView.setVisibility(View.GONE);
            }

            if (info != null && info.isCoffPresent()) {
                mTideFilter.setVisibility(View.VISIBLE);
            } else {
                mTideFilter.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onCreateView. The dialog is dismissed and dropped so that it
        // does not outlive this view and is rebuilt on the next open.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(filterBroadcastReceiver);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAdLoadedCompleted(MultiAdsView multiAdsView) {

    }

    @Override
    public void onAdLoadedFailed(MultiAdsView multiAdsView) {

    }

    private boolean listIsAtTop()   {
        if(mRecyclerView.getChildCount() == 0) return true;
        return mRecyclerView.getChildAt(0).getTop() == 0;
    }

    private void showAdv() {


        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTideAdapter = new TideAdapter(getActivity(),bottomView,mTopMarginView,mDailyTideList,getEntity(),mSposoAdView,TideFragment.this);
                    mTideAdapter.setTopMarginVisible(false);
                    setAdapterFilterValues(getTideActivity());
                    mRecyclerView.setAdapter(mTideAdapter);
                }
            });
        }
    }

    private void changeTopMarginSize() {
        if (mIsBannerLoaded && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTideAdapter.setIsBigMargin(true);
                    mTideAdapter.notifyItemChanged(0);
                }
            });

        }
    }

    public boolean isListAtTop() {
        // True when row 0 is the first visible row, even if it is only partly on screen; when no
        // row is visible the layout manager returns -1, which gives false.
        return mLinearLayoutManager.findFirstVisibleItemPosition() == 0;
    }

    public void setIsBannerLoaded(boolean isBannerLoaded) {
        // Only a change from false to true enlarges the margin; setting true again or going back
        // to false leaves the adapter as it is. changeTopMarginSize does the work on the UI thread
        // and refreshes adapter position 0.
        boolean previousState = mIsBannerLoaded;
        this.mIsBannerLoaded  = isBannerLoaded;
        if (!previousState && mIsBannerLoaded) {
            changeTopMarginSize();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tide_filter) {
            showTideFilterDialog();
        }
    }

    private void showTideFilterDialog() {
        // The dialog is built once and reused until Cancel, a broadcast from another fragment or
        // onDestroyView sets it to null. The wheels are set from the activity's filter values only when it is
        // rebuilt.
        if (dialog == null) {
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_filter_tide);

            // Each wheel is filled from its list and then set to the index saved in the activity;
            // for example, a saved coefficient index of 80 selects "100".
            final WheelView filterType = dialog.findViewById(R.id.filter_type);
            filterType.setWheelAdapter(new ArrayWheelAdapter(getActivity()));
            filterType.setSkin(WheelView.Skin.Holo);
            filterTypeList = Arrays.asList(getResources().getStringArray(R.array.tide_filter_type));
            filterType.setWheelData(filterTypeList);
            if (getTideActivity() != null) {
                filterType.setSelection(getTideActivity().getFilterType());
            }

            // Set before the condition and coefficient wheels get their first selections, so their
            // listeners do not switch the type wheel to 0 while the dialog is being built; the
            // coefficient listener clears it.
            ignoreChangeInTypeListener = true;
            final WheelView filterCondition = dialog.findViewById(R.id.filter_condition);
            filterCondition.setWheelAdapter(new ArrayWheelAdapter(getActivity()));
            filterCondition.setSkin(WheelView.Skin.Holo);
            filterTypeConditionList = Arrays.asList(getResources().getStringArray(R.array.tide_filter_condition));
            filterCondition.setWheelData(filterTypeConditionList);
            if (getTideActivity() != null) {
                filterCondition.setSelection(getTideActivity().getFilterCondition());
            }


            final WheelView filterCoff = dialog.findViewById(R.id.filter_coff);
            filterCoff.setWheelAdapter(new ArrayWheelAdapter(getActivity()));
            filterCoff.setSkin(WheelView.Skin.Holo);
            filterTypeCoffList = getMareesCoffList();
            filterCoff.setWheelData(filterTypeCoffList);
            if (getTideActivity() != null) {
                filterCoff.setSelection(getTideActivity().getFilterCoff());
            }


            // Type 0 means a custom filter. Any other type stores its index and presets the other
            // two wheels through updateFilterBasedOnType.
            filterType.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(int index, Object o) {
                    if (getTideActivity() != null) {
                        getTideActivity().setFilterType(index);
                    }
                    if (index != 0) {
                        updateFilterBasedOnType(filterType,filterCondition, filterCoff, index);
                    }
                }
            });

            filterCondition.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(int index, Object o) {
                    if (getTideActivity() != null) {
                        getTideActivity().setFilterCondition(index);
                    }
                    // A manual condition change, one made outside the code moves, turns the type
                    // wheel back to 0, the custom type.
                    if (!ignoreChangeInTypeListener) {
                        if (filterType.getCurrentPosition() != 0) {
                            filterType.setSelection(0);
                        }
                    }
                }
            });

            filterCoff.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(int index, Object o) {
                    if (getTideActivity() != null) {
                        getTideActivity().setFilterCoff(index);
                    }
                    if (!ignoreChangeInTypeListener) {
                        if (filterType.getCurrentPosition() != 0) {
                            filterType.setSelection(0);
                        }
                    }
                    // This listener ends each code move, because the coefficient wheel is the last
                    // one set both by the dialog setup and by updateFilterBasedOnType.
                    ignoreChangeInTypeListener = false;
                }
            });

            Button cancelBtn = dialog.findViewById(R.id.btn_tide_filter_cancel);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel drops the dialog and resets the filter for every page, so the next
                    // open rebuilds the wheels from the reset values.
                    dialog.dismiss();
                    dialog = null;
                    resetFilter();
                }
            });

            Button applyBtn = dialog.findViewById(R.id.btn_tide_filter_apply);
            applyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Apply builds a fresh adapter from the wheel positions and
                                // converts the coefficient index to its value, so index 50 gives
                                // 70. The activity already holds these indexes from the wheel
                                // listeners, and the broadcast lets the other pages pick them up.
                                // The dialog is only dismissed here, so reopening it shows the
                                // same wheels.
                                mTideAdapter = new TideAdapter(getActivity(),bottomView,mTopMarginView,mDailyTideList,getEntity(),mSposoAdView,TideFragment.this);
                                mTideAdapter.setTopMarginVisible(false);
                                mTideAdapter.setSelectedType(filterType.getCurrentPosition());
                                mTideAdapter.setCondition(filterCondition.getCurrentPosition());
                                mTideAdapter.setSelectedCoff(Integer.valueOf(filterTypeCoffList.get(filterCoff.getCurrentPosition())));
                                mRecyclerView.setAdapter(mTideAdapter);
                                sendFilterChangedBroadcast();
                                dialog.dismiss();
                            }
                        });
                    }
                }
            });
        }
        dialog.show();
    }

    /**
     * Returns null when the fragment is detached; callers check for null before they read or write
     * filter values.
     */
    private TideActivity getTideActivity() {
        if (getActivity() != null) {
            return (TideActivity) getActivity();
        }
        return null;
    }

    private void updateFilterBasedOnType(WheelView filterType,final WheelView filterCondition, WheelView filterCoff, int index) {
        // The condition is set before the coefficient because the coefficient listener is the one
        // that clears the flag.
        ignoreChangeInTypeListener = true;
        setMareesDefaultCondition(filterCondition, index);
        setMareesDefaultCoff(filterCoff, index);
    }

    private void setMareesDefaultCoff(WheelView filterCoff, int index) {
        // Type 1 presets coefficient index 80, which is 100; types 2 and 3 preset index 50, which
        // is 70. When the wheel already sits at that index no selection is made, so the listener
        // would not clear the flag; a task posted on the wheel clears it after 500 ms instead.
        if (index == 1) {
            if (filterCoff.getCurrentPosition() != 80) {
                filterCoff.setSelection(80);
            } else {
                filterCoff.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ignoreChangeInTypeListener = false;
                    }
                }, 500);
            }
        } else if (index == 2  || index == 3) {
            if (filterCoff.getCurrentPosition() != 50) {
                filterCoff.setSelection(50);
            } else {
                filterCoff.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ignoreChangeInTypeListener = false;
                    }
                }, 500);
            }
        }
    }

    private void setMareesDefaultCondition(WheelView filterCondition, int index) {
        // Types 1 and 2 select condition index 1 and type 3 selects index 0; any other type leaves
        // the wheel as it is.
        if (index == 1  || index == 2) {
            filterCondition.setSelection(1);
        } else if (index == 3) {
            filterCondition.setSelection(0);
        }
    }

    private void resetFilter() {
        // The reset values are type 0, condition 0 and coefficient index 100, which is the value
        // 120 at the top of the list. They are pushed into this adapter, and the broadcast spreads
        // them to the other pages. With no activity, only the broadcast is sent.
        TideActivity activity = getTideActivity();
        if (activity != null) {
            activity.setFilterType(0);
            activity.setFilterCondition(0);
            activity.setFilterCoff(100);
        }
        setAdapterFilterValues(activity);
        sendFilterChangedBroadcast();
    }

    public void setAdapterFilterValues(TideActivity activity) {
        // Does nothing until both the activity and the adapter exist. The activity stores the
        // coefficient as a wheel index, so it is looked up in filterTypeCoffList and parsed; an
        // index outside 0 to 100 would throw.
        if (activity != null && mTideAdapter != null) {
            mTideAdapter.setSelectedType(activity.getFilterType());
            mTideAdapter.setCondition(activity.getFilterCondition());

            if (filterTypeCoffList == null) {
                filterTypeCoffList = getMareesCoffList();
            }
            mTideAdapter.setSelectedCoff(Integer.valueOf(filterTypeCoffList.get(activity.getFilterCoff())));
            mTideAdapter.notifyDataSetChanged();
        }
    }

    BroadcastReceiver filterBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other pages reapply the activity's values and drop their dialog so it is rebuilt
            // from those values. The sender skips its own broadcast once and clears the flag.
            if (!isSameFragment) {
                setAdapterFilterValues(getTideActivity());
                dialog = null;
            } else {
                isSameFragment = false;
            }
        }
    };

    private void sendFilterChangedBroadcast() {
        Intent intent = new Intent();
        intent.setAction("filer_values_changed");
        // LocalBroadcastManager.sendBroadcast delivers later on the main thread, so the flag set
        // on the next line is already true when this fragment's own receiver runs.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        isSameFragment =true;
    }

    private List<String> getMareesCoffList() {
        // Builds 101 values from 20 to 120, so index i maps to coefficient i + 20.
        List<String> list = new ArrayList<>();
        for (int i = 20 ; i <=120; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    @Override
    public void onTideClicked(Date tideStartStopDate) {

        // Needs a chart listener, given either by newInstance or by a host that implements
        // TideChartListener.
        tideChartListener.openTideChart(tideStartStopDate);

    }

    public Entity getEntity() {
        return mEntity;
    }

    public void setEntity(Entity entity) {
        this.mEntity = entity;
    }

    //region Getters and setters
    public TideFragment.OnFragmentInteractionListener getListener() {
        return mListener;
    }

    public void setListener(TideFragment.OnFragmentInteractionListener listener) {
        this.mListener = listener;
    }

    public boolean isBannerLoaded() {
        return mIsBannerLoaded;
    }

    public void setTideChartListener(TideChartListener tideChartListener) {
        this.tideChartListener = tideChartListener;
    }
    //endregion
}
