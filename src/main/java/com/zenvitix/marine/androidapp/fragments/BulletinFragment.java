package com.zenvitix.marine.androidapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.adapters.BulletinAdapter;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescription;
import com.zenvitix.marine.androidapp.listener.ScrollListener;
import com.zenvitix.marine.androidapp.views.BulletinRecyclerView;
import com.zenvitix.marine.androidapp.views.HorizontalScrollViewWithoutBounce;
import com.zenvitix.marine.core.model.bulletin.Bulletin;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.core.model.bulletin.colors.ForecastReference;

import java.util.Date;

/**
 * Shows one bulletin as a horizontally scrolling grid, under a header row of dates that is kept
 * scroll-synchronised with it. Data arrives through setters, not the arguments Bundle, so the
 * setters must be called before the view is created.
 */
public class BulletinFragment extends AbstractFragment implements BulletinAdapter.OnInfoClickListener {

    @SuppressWarnings("unused")
    private static final String TAG = "BulletinFragment";

    private View mRootView;

    //Bulletin
    private Bulletin mBulletin;
    private Date mCurrentDate;
    private ForecastReference mForecastReference;
    private RecyclerView.OnScrollListener mBulletinOnScrollListener;
    private BulletinContentDescription mBulletinContentDescription;

    //Views
    private BulletinRecyclerView mBulletinRecyclerView;
    private LinearLayoutManager mBulletinLinearLayoutManager;
    private BulletinAdapter mBulletinAdapter;
    private Float mViewWidth = 0f;

    //Scroll
    private ScrollListener mActivityScrollListener;
    private ScrollListener mHeaderScrollListener;
    private HorizontalScrollViewWithoutBounce mHeaderScrollView;
    private LinearLayout mHeaderLayout;
    private String mFragmentName;
    private float headerOriginalPosition = -1;
    private boolean isScrolling;
    private boolean mIsFragmentActive = false;
    private BulletinFragment.OnFragmentInteractionListener mOnFragmentInteractionListener;
    private boolean mIsSmallerThanPager = false;

    /**
     * Sets the bulletin, date, width, scroll listener and forecast reference. The view is built
     * from these in onCreateView.
     */
    public static BulletinFragment newInstance(Bulletin bulletin, Date currentDate, float viewWidth, Context context, ScrollListener activityScrollListener, ForecastReference forecastReference) {
        BulletinFragment fragment = new BulletinFragment();
        fragment.setBulletin(bulletin);
        fragment.setCurrentDate(currentDate);
        fragment.setViewWidth(viewWidth);
        fragment.setActivityScrollListener(activityScrollListener);
        fragment.setForecastReference(forecastReference);
        return fragment;
    }

    /**
     * With no bulletin set, initBulletinContent does nothing and the header gets zero columns.
     */
    public static BulletinFragment newInstance() {
        return new BulletinFragment();
    }

    public BulletinFragment() {
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_bulletin, container, false);

        // Order matters. initViews attaches mBulletinOnScrollListener, and the header needs both
        // mHeaderScrollListener and the column count computed in initBulletinContent.
        initListeners();

        initViews();

        initBulletinContent();

        initHeaderScrollView();

        return mRootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            mOnFragmentInteractionListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        // onFragmentStarted is reported at most once per instance, because mIsFragmentActive is
        // never reset.
        if (mOnFragmentInteractionListener != null && !mIsFragmentActive) {
            mIsFragmentActive = true;
            mOnFragmentInteractionListener.onFragmentStarted();
        }
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOnFragmentInteractionListener = null;
    }

    /**
     * Init Scroll listener
     */
    private void initListeners() {
        mHeaderScrollListener = new ScrollListener() {
            @Override
            public void onScrollChanged(ViewGroup scrollView, int l, int t, int oldl, int oldt) {
                // isScrolling stops the ping-pong between header and grid. Each side moves the
                // other, whose own callback would otherwise move it back. The guard holds only
                // while the other view reports its scroll inside the call.
                if (!isScrolling) {
                    isScrolling = true;
                    // Only the horizontal delta is forwarded. For example, l=120 and oldl=100
                    // scroll the grid by 20.
                    int dx = l - oldl;
                    mBulletinRecyclerView.scrollBy(dx, 0);
                    isScrolling = false;
                }
            }

            @Override
            public void onFling(int velocity) {

            }
        };

        mBulletinOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!isScrolling) {
                    isScrolling = true;
                    // The header moves to an absolute position. For example, scrollX 40 plus dx 15
                    // gives 55.
                    mHeaderScrollView.scrollTo(mHeaderScrollView.getScrollX() + dx, 0);
                    isScrolling = false;
                }
            }
        };
    }

    /**
     * Init listener header scroll view
     */
    private void initHeaderScrollView() {
        mHeaderScrollView = (HorizontalScrollViewWithoutBounce) mRootView.findViewById(R.id.header_scrollview);
        mHeaderLayout = (LinearLayout) mRootView.findViewById(R.id.header_layout);

        // Without a content description the header is left empty.
        int nbColumn = 0;
        if (mBulletinContentDescription != null) {
            nbColumn = mBulletinContentDescription.getNumberOfColumn();
        }

        // getActivity() must be non-null here, which holds while onCreateView runs.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        for (int i = 0; i < nbColumn; i++) {
            View view = inflater.inflate(R.layout.item_bulletin_date_header, null);
            TextView textView = (TextView) view.findViewById(R.id.start_date_textview);
            // Header cell i labels grid column i, so both use the same column count.
            textView.setText(mBulletinContentDescription.getStartDateStr(i));
            mHeaderLayout.addView(view);
        }

        mHeaderScrollView.setScrollListener(mHeaderScrollListener);
    }

    /**
     * View initialisation
     */
    private void initViews() {
        mBulletinRecyclerView = (BulletinRecyclerView) mRootView.findViewById(R.id.bulletin_recyclerview);
        mBulletinLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBulletinLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBulletinRecyclerView.setLayoutManager(mBulletinLinearLayoutManager);
        // The adapter starts without a description. initBulletinContent supplies it.
        mBulletinAdapter = new BulletinAdapter(getActivity(), null, this);
        mBulletinRecyclerView.setAdapter(mBulletinAdapter);
        mBulletinRecyclerView.setOnScrollListener(mBulletinOnScrollListener);
    }

    public void initBulletinContent() {
        if (mBulletin != null) {
            // Columns are described relative to mCurrentDate rather than the current time.
            mBulletinContentDescription = new BulletinContentDescription(mBulletin, mBulletin.getEntity(), mCurrentDate, getActivity(), mForecastReference);
            mBulletinAdapter.setContentDescription(mBulletinContentDescription);
            mBulletinAdapter.notifyDataSetChanged();

            // When swell is not shown, the listed swell and sea row views are collapsed.
            if (!mBulletinContentDescription.isSwellVisible()) {
                mRootView.findViewById(R.id.swell_view1).setVisibility(View.GONE);
                mRootView.findViewById(R.id.swell_view2).setVisibility(View.GONE);
                mRootView.findViewById(R.id.swell_view4).setVisibility(View.GONE);
                mRootView.findViewById(R.id.swell_view5).setVisibility(View.GONE);
                mRootView.findViewById(R.id.swell_view6).setVisibility(View.GONE);
                mRootView.findViewById(R.id.sea_view_1).setVisibility(View.GONE);
                mRootView.findViewById(R.id.sea_view_2).setVisibility(View.GONE);
                mRootView.findViewById(R.id.sea_view_3).setVisibility(View.GONE);
                mRootView.findViewById(R.id.sea_view_4).setVisibility(View.GONE);
            }

            // True when the columns leave more than one unit of blank width. For example, 5
            // columns of 60 in a 320 width leave 20, giving true.
            mIsSmallerThanPager = getRestViewWidth() > 1;
        }
    }

    /**
     * Add an offset to the original header Y position
     *
     * @param displacement the offset
     */
    public void setHeaderYPosition(float displacement) {
        // -1 marks "not yet captured". The first call records the header's Y, and later offsets
        // are added to that value, not accumulated.
        if (headerOriginalPosition == -1) {
            headerOriginalPosition = mHeaderScrollView.getY();
        }
        mHeaderScrollView.setY(headerOriginalPosition + displacement);
    }

    /**
     * Restore the original Y position
     */
    public void restoreHeaderYPosition() {
        // This sets Y to 0, not to the captured position. The two match only when the header
        // started at 0.
        mHeaderScrollView.setY(0f);
    }

    //region GETTERS

    /**
     * Calculate the width left blank once all the columns are laid out
     * @return the width of the blank area
     */
    private float getRestViewWidth() {
        // Both terms are in pixels, since getDimension converts. This is only called once
        // mBulletinContentDescription is set.
        float width = mBulletinContentDescription.getNumberOfColumn() * getResources().getDimension(R.dimen.grid_column_width);
        return mViewWidth - width;
    }

    /**
     * Return the displayed bulletin
     *
     * @return the bulletin
     */
    public Bulletin getBulletin() {
        return mBulletin;
    }

    /**
     * Return the RecyclerView used to populate this view
     *
     * @return the RecyclerView
     */
    public BulletinRecyclerView getBulletinRecyclerView() {
        return mBulletinRecyclerView;
    }

    /**
     * Return the current reference Date
     *
     * @return the currentDate
     */
    public Date getCurrentDate() {
        return mCurrentDate;
    }

    /**
     * Return the using forecastReference
     *
     * @return the forecastReferences
     */
    public ForecastReference getForecastReference() {
        return mForecastReference;
    }

    /**
     * Return the fragment name
     *
     * @return the name
     */
    public String getFragmentName() {
        return mFragmentName;
    }

    /**
     * Return the HorizontalScrollView used in the header
     *
     * @return the scrollView
     */
    public HorizontalScrollViewWithoutBounce getHeaderScrollView() {
        return mHeaderScrollView;
    }

    /**
     * Return the total width available to this view
     *
     * @return the available width
     */
    public Float getViewWidth() {
        return mViewWidth;
    }

    /**
     * Return the activity scroll listener
     *
     * @return the scroll listener
     */
    public ScrollListener getActivityScrollListener() {
        return mActivityScrollListener;
    }

    /**
     * Return the smaller boolean
     *
     * @return true if the width used is smaller than the available width
     */
    public boolean isSmallerThanPager() {
        return mIsSmallerThanPager;
    }

    //endregion

    //region SETTERS

    /**
     * Set the bulletin to display
     *
     * @param bulletin the bulletin
     */
    public void setBulletin(Bulletin bulletin) {
        this.mBulletin = bulletin;
    }

    /**
     * Set the associated RecyclerView
     *
     * @param bulletinRecyclerView the RecyclerView
     */
    public void setBulletinRecyclerView(BulletinRecyclerView bulletinRecyclerView) {
        // onCreateView replaces this with the inflated view.
        this.mBulletinRecyclerView = bulletinRecyclerView;
    }

    /**
     * Set the current reference Date
     *
     * @param currentDate the current Date
     */
    public void setCurrentDate(Date currentDate) {
        this.mCurrentDate = currentDate;
    }

    /**
     * Set the forecast references to use
     *
     * @param mForecastReference the forecastReference
     */
    public void setForecastReference(ForecastReference mForecastReference) {
        this.mForecastReference = mForecastReference;
    }

    /**
     * Set the fragment name
     *
     * @param mFragmentName the fragment name
     */
    public void setFragmentName(String mFragmentName) {
        this.mFragmentName = mFragmentName;
    }

    /**
     * Set the header scroll view to use in this view
     *
     * @param mHeaderScrollView the scroll view
     */
    public void setHeaderScrollView(HorizontalScrollViewWithoutBounce mHeaderScrollView) {
        // initHeaderScrollView replaces this with the inflated header.
        this.mHeaderScrollView = mHeaderScrollView;
    }

    /**
     * Set the total available width on the screen
     *
     * @param mViewWidth the available width
     */
    public void setViewWidth(Float mViewWidth) {
        // Must be set before onCreateView, because mIsSmallerThanPager is computed from it there.
        this.mViewWidth = mViewWidth;
    }

    /**
     * Set the scroll listener
     *
     * @param activityScrollListener the scroll listener
     */
    public void setActivityScrollListener(ScrollListener activityScrollListener) {
        this.mActivityScrollListener = activityScrollListener;
    }

    /**
     * Set the smaller boolean
     *
     * @param smallerThanPager true if the width used is smaller than the available width
     */
    public void setSmallerThanPager(boolean smallerThanPager) {
        this.mIsSmallerThanPager = smallerThanPager;
    }

    //endregion

    @Override
    public void onInfoClick(Forecast forecast) {
        // Clicks arriving after detach are ignored.
        if (mOnFragmentInteractionListener != null) {
            mOnFragmentInteractionListener.onInfoClick(forecast);
        }
    }

    public interface OnFragmentInteractionListener extends AbstractFragment.OnFragmentInteractionListener {
        void onInfoClick(Forecast forecast);

        void onFragmentStarted();
    }
}
