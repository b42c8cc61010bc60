/*
 * Shows up to four marine locations side by side for one forecast day, each as a horizontal list
 * of forecast columns, and keeps the four lists scrolled together. onCreateView restores the
 * entities and day settings from the arguments when the fields are empty, then binds the columns,
 * the ad views, the touch and scroll listeners and eight response listeners. Requests start from
 * onViewCreated when this page is the selected day, or from setUserVisibleHint when the page
 * becomes visible. Each request sent raises mRequestCount, and each response fills its column and
 * raises mResponseCount, so the progress bar hides when the two match. Network and data errors
 * hide the progress bar and hand off to the host activity.
 */
package com.zenvitix.marine.androidapp.compare.location.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescriptionV20;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.bulletin.BulletinV20;
import com.zenvitix.marine.core.model.bulletin.colors.ForecastReference;
import com.zenvitix.marine.core.model.referential.CoastalZone;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.model.referential.Spot;

import java.util.Date;

/**
 * Receives the ad-loaded callbacks for its three ad views and the DataManager error callbacks for
 * all four bulletin requests. The host must be a CompareLocationDetailActivity, because
 * onCreateView casts getActivity() to that type.
 */
public class CompareLocationDetailFragment extends AbstractFragment implements MultiAdsView.AdLoadedListener, DataManager.ErrorListener {

    /**
     * Column containers whose visibility is set to VISIBLE only when that column's bulletin has
     * been handled.
     */
    private LinearLayout mSpotOneContainer, mSpotTwoContainer, mSpotThreeContainer, mSpotFourContainer;
    private TextView mSpotOneTitle, mSpotTwoTitle, mSpotThreeTitle, mSpotFourTitle;
    /**
     * Divider views looked up in intiDivider; each is made visible together with its column
     * container when that column's bulletin arrives.
     */
    private View mOne, mTwo, mThree, mFour;
    private RecyclerView mSpotOneRecycler, mSpotTwoRecycler, mSpotThreeRecycler, mSpotFourRecycler;
    private MultiAdsView mDetailCompareSpotTopAdv, mDetailCompareSpotBottomFirstAdv, mDetailCompareSpotBottomSecoundAdv;
    private View mRootView;
    private CompareLocationDetailActivity mActivity;
    /**
     * Holds only the adapter built for the most recent response; each RecyclerView keeps its own
     * adapter once it is set.
     */
    private CompareLocationDetailAdapter mAdaptor;
    private ProgressBar mProgressBar;
    /**
     * dayPosition 0 makes every column use the current time instead of mForecastDates.
     * mCurrentView records which list the user last touched; 0 matches none of the SPOT_*_VIEW
     * values, so no scroll is mirrored until a list is touched.
     */
    private int dayPosition, mRequestCount, mResponseCount, mCurrentView = 0;
    private Date mForecastDates;
    private Entity mSpotOne, mSpotTwo, mSpotThree, mSpotFour;
    private ForecastReference mForecastReference;
    private static final String TAG = "CompareDetailFragment";
    /**
     * Values stored in mCurrentView. Only the list whose value is current forwards its scroll,
     * which stops the mirrored scrollBy calls from being forwarded back again.
     */
    private static final int SPOT_ONE_VIEW = 1;
    private static final int SPOT_TWO_VIEW = 2;
    private static final int SPOT_THREE_VIEW = 3;
    private static final int SPOT_FOUR_VIEW = 4;
    /**
     * Compared with dayPosition in onViewCreated to decide whether this page loads at once.
     */
    private int mSelectedPosition;
    /**
     * Spot and CoastalZone bulletins arrive with different generic types, so each column has one
     * listener of each type. Both forward to the same manageBulletinResponse method.
     */
    private DataManager.Listener<BulletinV20<Spot>> mSpotBulletinListenerOne, mSpotBulletinListenerTwo, mSpotBulletinListenerThree, mSpotBulletinListenerFour;
    private DataManager.Listener<BulletinV20<CoastalZone>> mCoastalBulletinListenerOne, mCoastalBulletinListenerTwo, mCoastalBulletinListenerThree, mCoastalBulletinListenerFour;


    /**
     * The platform recreates fragments through a public no-argument constructor, which is why
     * state also travels in the arguments Bundle.
     */
    public CompareLocationDetailFragment() {
    }

    /**
     * All values are stored in fields through the setters and in the arguments Bundle, which
     * onCreateView reads back into a recreated fragment. Any of the four entities may be null,
     * which leaves that column empty.
     */
    public static CompareLocationDetailFragment newInstance(Entity marineSpotOne, Entity marineSpotTwo,
                                                            Entity marineSpotThree, Entity marineSpotFour,
                                                            int dayPosition, ForecastReference forecastReference,
                                                            Date forecastDate, int selectedPosition) {
        // The setters fill the fields directly, so an instance made here can run onCreateView
        // without reading its arguments.
        CompareLocationDetailFragment fragment = new CompareLocationDetailFragment();
        fragment.setSpotOne(marineSpotOne);
        fragment.setSpotTwo(marineSpotTwo);
        fragment.setSpotThree(marineSpotThree);
        fragment.setSpotFour(marineSpotFour);
        fragment.setDayPosition(dayPosition);
        fragment.setmForecastReference(forecastReference);
        fragment.setForecastDates(forecastDate);
        fragment.setSelectedPosition(selectedPosition);
        Bundle args = new Bundle();
        args.putParcelable("spot_one", marineSpotOne);
        args.putParcelable("spot_two", marineSpotTwo);
        args.putParcelable("spot_three", marineSpotThree);
        args.putParcelable("spot_four", marineSpotFour);
        args.putInt("day_position", dayPosition);
        // ForecastReference and Date go in as Serializable, so onCreateView has to cast them when
        // reading them back.
        args.putSerializable("forecast_reference", forecastReference);
        args.putSerializable("forecast_date", forecastDate);
        args.putInt("selected_position", selectedPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment made through newInstance already has mSpotOne set and skips this block. A
        // fragment recreated by the system has empty fields and gets every value back from the
        // arguments. If spot one was passed as null, the block still runs, but it only reloads the
        // values that are already held.
        if (mSpotOne == null && getArguments() != null) {
            mSpotOne = getArguments().getParcelable("spot_one");
            mSpotTwo = getArguments().getParcelable("spot_two");
            mSpotThree = getArguments().getParcelable("spot_three");
            mSpotFour = getArguments().getParcelable("spot_four");
            dayPosition = getArguments().getInt("day_position");
            mForecastReference = (ForecastReference) getArguments().getSerializable("forecast_reference");
            mForecastDates = (Date) getArguments().getSerializable("forecast_date");
            mSelectedPosition = getArguments().getInt("selected_position");
        }
        // Kept in a field because the error handlers call showNoConnectionView and errorToast on
        // it later.
        mActivity = (CompareLocationDetailActivity) getActivity();
        mRootView = inflater.inflate(R.layout.fragment_detail_compare_location, container, false);
        // The order matters: initView must find the four RecyclerViews before initListener
        // attaches touch and scroll listeners to them. initBulletinListeners must run before
        // onViewCreated, which can start requests that use those listeners.
        initView();
        initAdv();
        initListener();
        initBulletinListeners();
        return mRootView;
    }

    private void initAdv() {
        // On large screens the top banner is never bound and its field stays null. refreshAds
        // checks for that, and onAdLoadedCompleted compares by identity, so that branch does
        // nothing.
        if (!ScreenUtils.isScreenLarge(getContext())) {
            mDetailCompareSpotTopAdv = (MultiAdsView) mRootView.findViewById(R.id.ads_view_detail_compare_spot);
            mDetailCompareSpotTopAdv.setAdLoadedListener(this);
            mDetailCompareSpotTopAdv.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_5, true);
            // Each ad view starts GONE and becomes visible only from onAdLoadedCompleted.
            mDetailCompareSpotTopAdv.setVisibility(View.GONE);
            addNewMultiAdsViewToActivity(mDetailCompareSpotTopAdv);
        }
        mDetailCompareSpotBottomFirstAdv = (MultiAdsView) mRootView.findViewById(R.id.ads_view_detail_compare_spot_first_big_multi_ads_view);
        mDetailCompareSpotBottomFirstAdv.setAdLoadedListener(this);
        mDetailCompareSpotBottomFirstAdv.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_PAVE_12, false);
        mDetailCompareSpotBottomFirstAdv.setVisibility(View.GONE);
        addNewMultiAdsViewToActivity(mDetailCompareSpotBottomFirstAdv);
        mDetailCompareSpotBottomSecoundAdv = (MultiAdsView) mRootView.findViewById(R.id.ads_view_detail_compare_spot_secound_big_multi_ads_view);
        mDetailCompareSpotBottomSecoundAdv.setAdLoadedListener(this);
        mDetailCompareSpotBottomSecoundAdv.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_SPONSO_13, false);
        mDetailCompareSpotBottomSecoundAdv.setVisibility(View.GONE);
        addNewMultiAdsViewToActivity(mDetailCompareSpotBottomSecoundAdv);

    }

    private void initListener() {
        // Each touch listener returns false, so the RecyclerView still receives the event and
        // scrolls. The listener only records which list the user is moving.
        mSpotOneRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mCurrentView = SPOT_ONE_VIEW;
                return false;
            }
        });
        mSpotTwoRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mCurrentView = SPOT_TWO_VIEW;
                return false;
            }
        });
        mSpotThreeRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mCurrentView = SPOT_THREE_VIEW;
                return false;
            }
        });
        mSpotFourRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mCurrentView = SPOT_FOUR_VIEW;
                return false;
            }
        });
        // The horizontal delta of the touched list is applied to the other three lists, and dy is
        // ignored because the lists scroll horizontally. For example, dragging list two by 40 px
        // calls scrollBy(40, 0) on lists one, three and four. Their own onScrolled calls then see
        // mCurrentView == SPOT_TWO_VIEW and forward nothing.
        mSpotOneRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mCurrentView == SPOT_ONE_VIEW) {
                    mSpotTwoRecycler.scrollBy(dx, 0);
                    mSpotThreeRecycler.scrollBy(dx, 0);
                    mSpotFourRecycler.scrollBy(dx, 0);
                }
            }
        });
        mSpotTwoRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mCurrentView == SPOT_TWO_VIEW) {
                    mSpotOneRecycler.scrollBy(dx, 0);
                    mSpotThreeRecycler.scrollBy(dx, 0);
                    mSpotFourRecycler.scrollBy(dx, 0);
                }
            }
        });
        mSpotThreeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mCurrentView == SPOT_THREE_VIEW) {
                    mSpotOneRecycler.scrollBy(dx, 0);
                    mSpotTwoRecycler.scrollBy(dx, 0);
                    mSpotFourRecycler.scrollBy(dx, 0);
                }
            }
        });
        mSpotFourRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mCurrentView == SPOT_FOUR_VIEW) {
                    mSpotOneRecycler.scrollBy(dx, 0);
                    mSpotTwoRecycler.scrollBy(dx, 0);
                    mSpotThreeRecycler.scrollBy(dx, 0);
                }
            }
        });
    }

    /**
     * intiDivider runs first so that mProgressBar is bound before any request can show it.
     */
    private void initView() {
        intiDivider();
        initSpotOneRecyclerView();
        initSpotTwoRecyclerView();
        initSpotThreeRecyclerView();
        initSpotFourRecyclerView();
    }

    private void intiDivider() {
        mOne = mRootView.findViewById(R.id.view_one);
        mTwo = mRootView.findViewById(R.id.view_two);
        mThree = mRootView.findViewById(R.id.view_three);
        mFour = mRootView.findViewById(R.id.view_four);
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.progress);
    }

    /**
     * Builds labels of the form "<label text> (<unit short name>)" from the speed and direction
     * unit preferences. These are read once when the view is created, so a later change of unit
     * appears only after the view is rebuilt.
     */
    private void populateWindSideData(TextView windSpeedTextView, TextView windGustTextView, TextView windDirectionTextView){
        windSpeedTextView.setText(getActivity().getString(R.string.bulletin_side_wind_force)+
                " (" + UnitManager.getInstance().getSpeedUnitPreference().getShortName(getContext()) + ")");
        windGustTextView.setText(getActivity().getString(R.string.bulletin_side_wind_max_force)+
                " (" + UnitManager.getInstance().getSpeedUnitPreference().getShortName(getContext()) + ")");
        windDirectionTextView.setText(getActivity().getString(R.string.bulletin_side_wind_direction)+
                " (" + UnitManager.getInstance().getDirectionUnitPreference().getShortName(getContext()) + ")");
    }

    /**
     * All four side layouts use the same child ids. The lookups are therefore made on
     * windSideOneLayout, not the root, to get this column's own title and labels.
     */
    private void initSpotOneRecyclerView() {
        mSpotOneContainer = (LinearLayout) mRootView.findViewById(R.id.spot_one_container);
        LinearLayout windSideOneLayout = (LinearLayout) mRootView.findViewById(R.id.spot_one_side);
        mSpotOneTitle = (TextView) windSideOneLayout.findViewById(R.id.wind_location_textview);
        TextView windSpeedTextView = (TextView) windSideOneLayout.findViewById(R.id.side_wind_vitesse);
        TextView windGustTextView = (TextView) windSideOneLayout.findViewById(R.id.side_wind_rafales);
        TextView windDirectionTextView = (TextView) windSideOneLayout.findViewById(R.id.side_wind_direction);
        populateWindSideData(windSpeedTextView, windGustTextView, windDirectionTextView);
        mSpotOneRecycler = (RecyclerView) mRootView.findViewById(R.id.spot_one_recycler);
        // A horizontal layout manager, which is why the scroll listeners forward dx only.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mSpotOneRecycler.setLayoutManager(linearLayoutManager);
    }

    private void initSpotTwoRecyclerView() {
        mSpotTwoContainer = (LinearLayout) mRootView.findViewById(R.id.spot_two_container);
        LinearLayout windSideTwoLayout = (LinearLayout) mRootView.findViewById(R.id.spot_two_side);
        mSpotTwoTitle = (TextView) windSideTwoLayout.findViewById(R.id.wind_location_textview);
        TextView windSpeedTextView = (TextView) windSideTwoLayout.findViewById(R.id.side_wind_vitesse);
        TextView windGustTextView = (TextView) windSideTwoLayout.findViewById(R.id.side_wind_rafales);
        TextView windDirectionTextView = (TextView) windSideTwoLayout.findViewById(R.id.side_wind_direction);
        populateWindSideData(windSpeedTextView, windGustTextView, windDirectionTextView);
        mSpotTwoRecycler = (RecyclerView) mRootView.findViewById(R.id.spot_two_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mSpotTwoRecycler.setLayoutManager(linearLayoutManager);
    }

    private void initSpotThreeRecyclerView() {
        mSpotThreeContainer = (LinearLayout) mRootView.findViewById(R.id.spot_three_container);
        LinearLayout windSideThreeLayout = (LinearLayout) mRootView.findViewById(R.id.spot_three_side);
        mSpotThreeTitle = (TextView) windSideThreeLayout.findViewById(R.id.wind_location_textview);
        TextView windSpeedTextView = (TextView) windSideThreeLayout.findViewById(R.id.side_wind_vitesse);
        TextView windGustTextView = (TextView) windSideThreeLayout.findViewById(R.id.side_wind_rafales);
        TextView windDirectionTextView = (TextView) windSideThreeLayout.findViewById(R.id.side_wind_direction);
        populateWindSideData(windSpeedTextView, windGustTextView, windDirectionTextView);
        mSpotThreeRecycler = (RecyclerView) mRootView.findViewById(R.id.spot_three_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mSpotThreeRecycler.setLayoutManager(linearLayoutManager);
    }

    private void initSpotFourRecyclerView() {
        mSpotFourContainer = (LinearLayout) mRootView.findViewById(R.id.spot_four_container);
        LinearLayout windSideFourLayout = (LinearLayout) mRootView.findViewById(R.id.spot_four_side);
        mSpotFourTitle = (TextView) windSideFourLayout.findViewById(R.id.wind_location_textview);
        TextView windSpeedTextView = (TextView) windSideFourLayout.findViewById(R.id.side_wind_vitesse);
        TextView windGustTextView = (TextView) windSideFourLayout.findViewById(R.id.side_wind_rafales);
        TextView windDirectionTextView = (TextView) windSideFourLayout.findViewById(R.id.side_wind_direction);
        populateWindSideData(windSpeedTextView, windGustTextView, windDirectionTextView);
        mSpotFourRecycler = (RecyclerView) mRootView.findViewById(R.id.spot_four_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mSpotFourRecycler.setLayoutManager(linearLayoutManager);
    }

    /**
     * Builds the content description for column one and shows it. The isAdded guard drops
     * responses that arrive after the fragment has been detached, when getContext() and
     * getActivity() would no longer give a host. Day 0 uses the current time, and any other day
     * uses mForecastDates.
     */
    private void manageBulletinResponseOne(BulletinV20 bulletinV20) {
        if (!isAdded()) {
            return;
        }
        BulletinContentDescriptionV20 mBulletinContentDescription = new BulletinContentDescriptionV20(bulletinV20, mSpotOne,
                dayPosition == 0 ? new Date() : mForecastDates, getContext(), mForecastReference);
        mSpotOneContainer.setVisibility(View.VISIBLE);
        mOne.setVisibility(View.VISIBLE);
        // A response only comes back for an entity that startBulletinCompareRequest sent, so
        // mSpotOne is non-null here.
        mSpotOneTitle.setText(mSpotOne.getDisplayName());
        mAdaptor = new CompareLocationDetailAdapter(getActivity(), mBulletinContentDescription.getDailyForecastList(),
                mBulletinContentDescription, dayPosition);
        // Setting the adapter fills this column's horizontal list with the daily forecast entries.
        mSpotOneRecycler.setAdapter(mAdaptor);
    }

    /**
     * Same steps as manageBulletinResponseOne, for the second column and mSpotTwo.
     */
    private void manageBulletinResponseTwo(BulletinV20 bulletinV20) {
        if (!isAdded()) {
            return;
        }
        BulletinContentDescriptionV20 mBulletinContentDescription = new BulletinContentDescriptionV20(bulletinV20, mSpotTwo,
                dayPosition == 0 ? new Date() : mForecastDates, getContext(), mForecastReference);
        mSpotTwoContainer.setVisibility(View.VISIBLE);
        mTwo.setVisibility(View.VISIBLE);
        mSpotTwoTitle.setText(mSpotTwo.getDisplayName());
        mAdaptor = new CompareLocationDetailAdapter(getActivity(), mBulletinContentDescription.getDailyForecastList(),
                mBulletinContentDescription, dayPosition);
        mSpotTwoRecycler.setAdapter(mAdaptor);
    }

    /**
     * Same steps as manageBulletinResponseOne, for the third column and mSpotThree.
     */
    private void manageBulletinResponseThree(BulletinV20 bulletinV20) {
        if (!isAdded()) {
            return;
        }
        BulletinContentDescriptionV20 mBulletinContentDescription = new BulletinContentDescriptionV20(bulletinV20, mSpotThree,
                dayPosition == 0 ? new Date() : mForecastDates, getContext(), mForecastReference);
        mSpotThreeContainer.setVisibility(View.VISIBLE);
        mThree.setVisibility(View.VISIBLE);
        mSpotThreeTitle.setText(mSpotThree.getDisplayName());
        mAdaptor = new CompareLocationDetailAdapter(getActivity(), mBulletinContentDescription.getDailyForecastList(),
                mBulletinContentDescription, dayPosition);
        mSpotThreeRecycler.setAdapter(mAdaptor);
    }

    /**
     * Same steps as manageBulletinResponseOne, for the fourth column and mSpotFour.
     */
    private void manageBulletinResponseFour(BulletinV20 bulletinV20) {
        if (!isAdded()) {
            return;
        }
        BulletinContentDescriptionV20 mBulletinContentDescription = new BulletinContentDescriptionV20(bulletinV20, mSpotFour,
                dayPosition == 0 ? new Date() : mForecastDates, getContext(), mForecastReference);
        mSpotFourContainer.setVisibility(View.VISIBLE);
        mFour.setVisibility(View.VISIBLE);
        mSpotFourTitle.setText(mSpotFour.getDisplayName());
        mAdaptor = new CompareLocationDetailAdapter(getActivity(), mBulletinContentDescription.getDailyForecastList(),
                mBulletinContentDescription, dayPosition);
        mSpotFourRecycler.setAdapter(mAdaptor);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the page whose dayPosition equals the selected position loads as soon as its view
        // exists. For example, with selected position 2, the day-2 page requests now and the day-0
        // page waits until setUserVisibleHint(true).
        if (isServiceNotCalled() && getSelectedPosition() == getDayPosition()) {
            mProgressBar.setVisibility(View.VISIBLE);
            startBulletinCompareRequest();
        }
    }

    @Override
    public void onAdLoadedCompleted(MultiAdsView multiAdsView) {
        // The callback may arrive off the main thread, so the visibility change is posted with
        // runOnUiThread. The visibility check skips posting when the view is already shown.
        if (multiAdsView == mDetailCompareSpotTopAdv && mDetailCompareSpotTopAdv.getVisibility() != View.VISIBLE) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDetailCompareSpotTopAdv.setVisibility(View.VISIBLE);
                }
            });
        }
        if (multiAdsView == mDetailCompareSpotBottomFirstAdv && mDetailCompareSpotBottomFirstAdv.getVisibility() != View.VISIBLE) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                   mDetailCompareSpotBottomFirstAdv.setVisibility(View.VISIBLE);
                }
            });
        }
        if (multiAdsView == mDetailCompareSpotBottomSecoundAdv && mDetailCompareSpotBottomSecoundAdv.getVisibility() != View.VISIBLE) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDetailCompareSpotBottomSecoundAdv.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onAdLoadedFailed(MultiAdsView multiAdsView) {
        // A failed ad hides its view, but only if it is currently visible.
        if (multiAdsView == mDetailCompareSpotTopAdv && mDetailCompareSpotTopAdv.getVisibility() == View.VISIBLE) {
            mDetailCompareSpotTopAdv.setVisibility(View.GONE);
        }
        if (multiAdsView == mDetailCompareSpotBottomFirstAdv && mDetailCompareSpotBottomFirstAdv.getVisibility() == View.VISIBLE) {
            mDetailCompareSpotBottomFirstAdv.setVisibility(View.GONE);
        }
        if (multiAdsView == mDetailCompareSpotBottomSecoundAdv && mDetailCompareSpotBottomSecoundAdv.getVisibility() == View.VISIBLE) {
            mDetailCompareSpotBottomSecoundAdv.setVisibility(View.GONE);
        }
    }


    /**
     * Each view is null-checked because the top banner is never bound on large screens.
     * setUserVisibleHint can also call this before onCreateView, when all three views are still
     * null.
     */
    private void refreshAds() {
        if (mDetailCompareSpotTopAdv != null) {
            mDetailCompareSpotTopAdv.onResumeAppended();
            mDetailCompareSpotTopAdv.refreshAds();
        }
        if (mDetailCompareSpotBottomFirstAdv != null) {
            mDetailCompareSpotBottomFirstAdv.onResumeAppended();
            mDetailCompareSpotBottomFirstAdv.refreshAds();
        }

        if (mDetailCompareSpotBottomSecoundAdv != null) {
            mDetailCompareSpotBottomSecoundAdv.onResumeAppended();
            mDetailCompareSpotBottomSecoundAdv.refreshAds();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshAds();
        }
        if (isVisibleToUser && isAdded() && isServiceNotCalled()) {
            // mRequestCount is reset before counting so that it reflects only the requests sent in
            // this round; mResponseCount keeps its value.
            mRequestCount = 0;
            mProgressBar.setVisibility(View.VISIBLE);
            startBulletinCompareRequest();
        }
    }

    /**
     * Counts one handled response and hides the progress bar when every sent request has answered.
     * For example, with three non-null entities mRequestCount is 3, and the third response brings
     * mResponseCount to 3 and hides the bar. Error callbacks do not pass through here; they hide
     * the bar themselves.
     */
    private void isResponseCompleted() {
        mResponseCount += 1;
        if (mRequestCount == mResponseCount) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void initBulletinListeners() {
        // Each response first fills its column, then is counted, so the progress bar hides only
        // after the last column has been set up.
        mSpotBulletinListenerOne = new DataManager.Listener<BulletinV20<Spot>>() {
            @Override
            public void onResponse(BulletinV20<Spot> response) {
                manageBulletinResponseOne(response);
                isResponseCompleted();
            }
        };
        mCoastalBulletinListenerOne = new DataManager.Listener<BulletinV20<CoastalZone>>() {
            @Override
            public void onResponse(BulletinV20<CoastalZone> response) {
                manageBulletinResponseOne(response);
                isResponseCompleted();
            }
        };
        mSpotBulletinListenerTwo = new DataManager.Listener<BulletinV20<Spot>>() {
            @Override
            public void onResponse(BulletinV20<Spot> response) {
                manageBulletinResponseTwo(response);
                isResponseCompleted();
            }
        };
        mCoastalBulletinListenerTwo = new DataManager.Listener<BulletinV20<CoastalZone>>() {
            @Override
            public void onResponse(BulletinV20<CoastalZone> response) {
                manageBulletinResponseTwo(response);
                isResponseCompleted();
            }
        };
        mSpotBulletinListenerThree = new DataManager.Listener<BulletinV20<Spot>>() {
            @Override
            public void onResponse(BulletinV20<Spot> response) {
                manageBulletinResponseThree(response);
                isResponseCompleted();
            }
        };
        mCoastalBulletinListenerThree = new DataManager.Listener<BulletinV20<CoastalZone>>() {
            @Override
            public void onResponse(BulletinV20<CoastalZone> response) {
                manageBulletinResponseThree(response);
                isResponseCompleted();
            }
        };
        mSpotBulletinListenerFour = new DataManager.Listener<BulletinV20<Spot>>() {
            @Override
            public void onResponse(BulletinV20<Spot> response) {
                manageBulletinResponseFour(response);
                isResponseCompleted();
            }
        };
        mCoastalBulletinListenerFour = new DataManager.Listener<BulletinV20<CoastalZone>>() {
            @Override
            public void onResponse(BulletinV20<CoastalZone> response) {
                manageBulletinResponseFour(response);
                isResponseCompleted();
            }
        };
    }

    /**
     * Entities that are neither Spot nor CoastalZone, including null, send no request and are not
     * counted, because instanceof is false for null. For example, spots one and three as Spot, two
     * as CoastalZone and four null sends three requests and adds 3 to mRequestCount. This fragment
     * is passed as the error listener of every request.
     */
    private void startBulletinCompareRequest() {
        if (mSpotOne instanceof Spot) {
            // A Spot request also passes the spot's entity type. A CoastalZone request needs only
            // the id.
            DataManager.getInstance().getSpotPrevision(mSpotOne.getId(), ((Spot) mSpotOne).getEntityTypeInt(), mSpotBulletinListenerOne, this);
            mRequestCount++;
        } else if (mSpotOne instanceof CoastalZone) {
            DataManager.getInstance().getZonePrevision(mSpotOne.getId(), mCoastalBulletinListenerOne, this);
            mRequestCount++;
        }
        if (mSpotTwo instanceof Spot) {
            DataManager.getInstance().getSpotPrevision(mSpotTwo.getId(), ((Spot) mSpotTwo).getEntityTypeInt(), mSpotBulletinListenerTwo, this);
            mRequestCount++;
        } else if (mSpotTwo instanceof CoastalZone) {
            DataManager.getInstance().getZonePrevision(mSpotTwo.getId(), mCoastalBulletinListenerTwo, this);
            mRequestCount++;
        }
        if (mSpotThree instanceof Spot) {
            DataManager.getInstance().getSpotPrevision(mSpotThree.getId(), ((Spot) mSpotThree).getEntityTypeInt(), mSpotBulletinListenerThree, this);
            mRequestCount++;
        } else if (mSpotThree instanceof CoastalZone) {
            DataManager.getInstance().getZonePrevision(mSpotThree.getId(), mCoastalBulletinListenerThree, this);
            mRequestCount++;
        }
        if (mSpotFour instanceof Spot) {
            DataManager.getInstance().getSpotPrevision(mSpotFour.getId(), ((Spot) mSpotFour).getEntityTypeInt(), mSpotBulletinListenerFour, this);
            mRequestCount++;
        } else if (mSpotFour instanceof CoastalZone) {
            DataManager.getInstance().getZonePrevision(mSpotFour.getId(), mCoastalBulletinListenerFour, this);
            mRequestCount++;
        }
    }

    @Override
    public void onNetworkErrorResponse(final VolleyError volleyError) {
        if (!isAdded()) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressBar.setVisibility(View.GONE);
                // NetworkError, NoConnectionError and TimeoutError lead to the activity's
                // no-connection view. Any other Volley error leads to the generic error toast.
                if (volleyError instanceof NetworkError || volleyError instanceof NoConnectionError ||
                        volleyError instanceof TimeoutError) {
                    mActivity.showNoConnectionView();
                } else {
                    mActivity.errorToast();
                }
            }
        });
    }

    @Override
    public void onDataErrorResponse(MarineError marineError) {
        if (!isAdded()) {
            return;
        }
        mProgressBar.setVisibility(View.GONE);
        mActivity.errorToast();
    }

    private boolean isServiceNotCalled() {
        // Stays true until at least one request has been sent and at least one response counted.
        // Once a response is counted neither count goes down, so once both are non-zero this returns false for the rest
        // of the fragment's life. With 3 requests and 0 responses it still returns true.
        return !(mRequestCount != 0 && mResponseCount != 0 && (mRequestCount > 0 || mResponseCount > 0));
    }

    /**
     * Read by onViewCreated to compare this page's day with the selected position.
     */
    public int getDayPosition() {
        return dayPosition;
    }

    /**
     * The date used for columns when dayPosition is not 0.
     */
    public Date getForecastDates() {
        return mForecastDates;
    }

    /**
     * Set from newInstance or restored from the "selected_position" argument.
     */
    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public Entity getSpotFour() {
        return mSpotFour;
    }

    /**
     * Null when newInstance got no first entity, or when the first entity was null in the
     * arguments as well.
     */
    public Entity getSpotOne() {
        return mSpotOne;
    }

    public Entity getSpotThree() {
        return mSpotThree;
    }

    public Entity getSpotTwo() {
        return mSpotTwo;
    }

    public ForecastReference getmForecastReference() {
        return mForecastReference;
    }

    /**
     * The setters change only the fields, not the arguments Bundle. A recreated fragment therefore
     * gets back the values given to newInstance, not those set later.
     */
    public void setDayPosition(int dayPosition) {
        this.dayPosition = dayPosition;
    }

    public void setForecastDates(Date forecastDates) {
        mForecastDates = forecastDates;
    }

    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
    }

    public void setSpotFour(Entity spotFour) {
        mSpotFour = spotFour;
    }

    /**
     * Whether mSpotOne is null decides whether onCreateView reloads every field from the
     * arguments.
     */
    public void setSpotOne(Entity spotOne) {
        mSpotOne = spotOne;
    }

    public void setSpotThree(Entity spotThree) {
        mSpotThree = spotThree;
    }

    public void setSpotTwo(Entity spotTwo) {
        mSpotTwo = spotTwo;
    }

    /**
     * Passed to every BulletinContentDescriptionV20 built for the four columns.
     */
    public void setmForecastReference(ForecastReference forecastReference) {
        mForecastReference = forecastReference;
    }
}
