/*
 * Shows forecast map layers on a tile map, with a pager of ten days that each offer eight
 * three-hour UTC slots, an alert zone dialog, and a point picker that loads a local forecast.
 * onCreateView builds the date list, the listeners, the starting slot and the views in that order,
 * then asks DataManager for the alert list. Alert responses fill mAlertMap, which onMapClick reads
 * to open the alert dialog. A picker tap stores the tapped coordinates, draws an empty picker and
 * requests a spot bulletin. A response that still matches the latest tap is stored in mBulletin,
 * and loadPicker then draws the forecast for the selected day and slot. mSelectedDay,
 * mSelectedHour, mMinimumHourSelectable and mSelectHoursMap are shared by the pager, the calendar
 * and the type switch, and manageSelectedHour with manageTitleDate keeps the map time, the slot
 * highlights and the title text in step.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.WeatherForcastMapActivity;
import com.zenvitix.marine.androidapp.adapters.ForecastMapDialogAdapter;
import com.zenvitix.marine.androidapp.adapters.SimpleCalendarAdapter;
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity;
import com.zenvitix.marine.androidapp.enums.UnitPreference;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.androidapp.utils.AppLog;
import com.zenvitix.marine.androidapp.utils.DateUtils;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.util.tiles.TileConfiguration;
import com.zenvitix.marine.androidapp.views.MapView;
import com.zenvitix.marine.core.cache.BitmapLruCache;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.alert.Alert;
import com.zenvitix.marine.core.model.bulletin.BulletinV20;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.core.model.referential.Spot;
import com.zenvitix.marine.core.utils.URLUtils;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForecastMapFragment extends AbstractMapFragment implements MapView.OnMapClickListener, MapView.OnMapLoadingListener,
        View.OnClickListener, DataManager.ErrorListener, DataManager.Listener<List<Alert>>,
        SimpleCalendarAdapter.OnCalendarEventListener, ForecastMapDialogAdapter.OnItemSelectedListener {

    private static final String TAG = "MapsFragment";
    /**
     * Sets both the size of mAllDates and the pager page count, so pager positions 0 to 9 index
     * mAllDates directly.
     */
    private static final int NUMBER_OF_FORECAST_DAYS = 10;
    private MapView mMapView;
    private RecyclerView mRecyclerView;
    private ImageButton mGeolocButton;
    private ViewPager mHoursViewPager;
    private DaysPagerAdapter mDaysPagerAdapter;
    private ImageButton mForecastTypeButton;
    private ImageButton mChangeTimeButton;
    private ImageButton mLegendImageButton;
    private Button mParametersButton;
    private TextView mLegendTextView;
    private TextView mForecasttext;
    private TextView mDateTextView;
    private NetworkImageView mLegendContentImageView;
    private ForecastMapDialogAdapter mForecastMapDialogAdapter;
    private OnFragmentInteractionListener mListener;
    private ImageView mArrowCalendarImageView;
    /**
     * Integer forecast type matched by the switch in setMapForecastType. Values 0 to 7 have cases,
     * 4 is applied at start, and 6 and 7 hide the hour pager.
     */
    private int mSelectedForecastType = 0;
    private int mSelectedDay = 0; // Actual day
    /**
     * Holds the slot that was in use before type 6 forced 12h. The next type from 0 to 5 restores
     * it and sets it back to null.
     */
    private HourSelected mPreviouslySelectedHour = null;
    private HourSelected mSelectedHour = HourSelected.Hour00h;
    /**
     * The UTC slot current when the fragment was created. On day 0, slots earlier than this are
     * greyed out and are the floor when returning to day 0.
     */
    private HourSelected mMinimumHourSelectable = HourSelected.Hour00h;
    private ImageLoader.ImageCache mImageCache;
    private ImageLoader mImageLoader;
    private RequestQueue mRequestQueue;
    private Dialog mAlertDialog;
    private View mDialogContentView;
    private TextView mDialogCloseTextView;
    private View.OnClickListener mHoursClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    /**
     * Pager position to its eight slot TextViews, in the same order as HourSelected.rawValue.
     * Filled by instantiateItem; a missing key means that day's page has not been built yet, so
     * every lookup checks for null.
     */
    private Map<Integer, List<TextView>> mSelectHoursMap;
    /**
     * Slot index to UTC hour. Index 4 gives 12, and the index equals HourSelected.rawValue.
     */
    private int[] hourArr = {0, 3, 6, 9, 12, 15, 18, 21};
    private ImageView mCloseLegendImageView;
    /**
     * Alerts keyed by their large-zone number, matched against the parsed id of a tapped map zone.
     */
    private Map<Integer, Alert> mAlertMap;
    private TextView mDialogContentTextView;
    private TextView mDialogDateTextView;
    private TextView mDialogForceTextView;
    private TextView mDialogTitleTextView;
    private List<Date> mAllDates;
    private Date mTodayDate;
    /**
     * Screen point to centre on: set from the host activity's coordinates or from the last picker
     * tap, and used again when types 6 and 7 change the maximum zoom.
     */
    private Point mPointCenter;
    private int mNormalizedX;
    private int mNormalizedY;
    private LinearLayoutManager mLinearLayoutManager;
    private SimpleCalendarAdapter mSimpleCalendarAdapter;
    /**
     * Bulletin for the current picker point. It is null from the start of each request until a
     * matching response arrives, and loadPicker does nothing while it is null.
     */
    private BulletinV20 mBulletin;
    private RelativeLayout mBulletinLayout;
    /**
     * Shared response handler built in initBulletinListeners. startBulletinRequest forwards
     * responses to it only after checking the coordinates.
     */
    private DataManager.Listener<BulletinV20<Spot>> mSpotBulletinListener;
    private LinearLayout mCalendarLinearLayout;
    private RecyclerView mCalendarRecyclerView;
    private ImageButton mCloseCalendarImageButton;
    private View mRootView;
    private LinearLayout mForecastInfoLayout;
    /**
     * Coordinates of the latest picker tap. startBulletinRequest compares them with those captured
     * by each callback to drop late responses.
     */
    private double longitude;
    private double latitude;
    /**
     * Coordinates of the last bulletin received. The error callbacks reset them to 0, and onClick
     * reads 0 and 0 as no bulletin for the point.
     */
    private double bulletinLongitude;
    private double bulletinLatitude;

    public static ForecastMapFragment newInstance() {
        ForecastMapFragment fragment = new ForecastMapFragment();
        return fragment;
    }

    public ForecastMapFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters: initViews reads mAllDates, mHoursClickListener,
        // mOnPageChangeListener and mSelectedHour, so the steps before it must run first.
        mRootView = inflater.inflate(R.layout.fragment_forecast_map, container, false);
        mSelectedForecastType = 0;
        mSelectHoursMap = new HashMap<>();
        mAlertMap = new HashMap<>();
        mImageCache = new BitmapLruCache();
        // This queue backs mImageLoader, which fetches the legend images. onDestroyView stops it.
        mRequestQueue = Volley.newRequestQueue(getActivity());
        mImageLoader = new ImageLoader(mRequestQueue, mImageCache);
        createAllDates();
        initBulletinListeners();
        // Must run before initViews, which pushes mSelectedHour to the map and whose pager pages
        // highlight it.
        initCurrentHourAndDay();
        initListeners();
        initViews();
        // Sets the date label once at start; later changes go through manageSelectedHour or
        // onPageSelected.
        manageTitleDate();

        // Retrieve all alerts for tile map access
        DataManager.getInstance().getAlertList(this, this);
        // This fragment is both the alert listener and the error listener. Results land in
        // onResponse, and errors land in onDataErrorResponse or onNetworkErrorResponse.
        sendGTMEvent();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A host of this activity type may supply a start point. Latitude and longitude both 0
        // count as no point, and mPointCenter then stays as it was.
        if (getActivity() instanceof WeatherForcastMapActivity) {
            WeatherForcastMapActivity mapActivity = (WeatherForcastMapActivity) getActivity();

            if (mapActivity.getLatitude() != 0 || mapActivity.getLongitude() != 0) {
                // The inherited getLongCoordinate and getLatCoordinate convert degrees to map
                // coordinates; the x value comes from longitude and the y value from latitude.
                mPointCenter = new Point(getLongCoordinate(mapActivity.getLongitude()),
                        getLatCoordinate(mapActivity.getLatitude()));
            }
        }

        // mMapView is assigned in initViews during onCreateView, so this check only guards a
        // missing map view.
        if (mPointCenter != null && mMapView != null) {
            mMapView.setCenterTo(mPointCenter, true);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host does not implement the interface, the failed cast is logged and mListener
        // stays null.
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            AppLog.e(TAG, "ClassCastException", e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not hold a detached activity.
        mListener = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Map callbacks are removed while stopped and set again in onResume, so taps and load
        // events reach the fragment only while it is active.
        if (mMapView != null) {
            mMapView.setOnMapClickListener(null);
            mMapView.setOnMapLoadingListener(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending image requests with the view. The field is nulled so a repeated call skips
        // the stop.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
    }

    /**
     * Clears the stored bulletin in every case. The panel and the map picker are reset only when
     * the bulletin panel is showing.
     */
    private void resetPicker(){
        mBulletin = null;
        if (mBulletinLayout.getVisibility() == View.VISIBLE) {
            mBulletinLayout.setVisibility(View.GONE);
            mForecastInfoLayout.setVisibility(View.VISIBLE);
            mCloseLegendImageView.setVisibility(View.INVISIBLE);
            mLegendTextView.setVisibility(View.VISIBLE);
            mMapView.resetForecastPicker();
            mMapView.invalidate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts back the listeners removed in onStop; on the first resume they are already set by
        // initViews.
        if (mMapView != null) {
            mMapView.setOnMapClickListener(this);
            mMapView.setOnMapLoadingListener(this);
        }
    }

    /**
     * Rounds the current UTC hour down to its three-hour slot. At 14h UTC, for example, the checks
     * fail up to "< 15", so the slot is Hour12h.
     */
    private void initCurrentHourAndDay() {
        mTodayDate = new Date();
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        // UTC is set so the hour matches the UTC slots shown in the title and pager, not the
        // device zone.
        gregorianCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        gregorianCalendar.setTime(mTodayDate);

        if (gregorianCalendar.get(Calendar.HOUR_OF_DAY) < 3) {
            mSelectedHour = HourSelected.Hour00h;
        } else if (gregorianCalendar.get(Calendar.HOUR_OF_DAY) < 6) {
            mSelectedHour = HourSelected.Hour03h;
        } else if (gregorianCalendar.get(Calendar.HOUR_OF_DAY) < 9) {
            mSelectedHour = HourSelected.Hour06h;
        } else if (gregorianCalendar.get(Calendar.HOUR_OF_DAY) < 12) {
            mSelectedHour = HourSelected.Hour09h;
        } else if (gregorianCalendar.get(Calendar.HOUR_OF_DAY) < 15) {
            mSelectedHour = HourSelected.Hour12h;
        } else if (gregorianCalendar.get(Calendar.HOUR_OF_DAY) < 18) {
            mSelectedHour = HourSelected.Hour15h;
        } else if (gregorianCalendar.get(Calendar.HOUR_OF_DAY) < 21) {
            mSelectedHour = HourSelected.Hour18h;
        } else {
            mSelectedHour = HourSelected.Hour21h;
        }

        // The starting slot is also the earliest slot allowed on day 0.
        mMinimumHourSelectable = mSelectedHour;
    }

    private void initListeners() {
        // Slot tap: each TextView's tag, set in instantiateItem, tells which slot was chosen.
        // manageSelectedHour repaints and updates the map, and loadPicker redraws the picker when
        // a bulletin is held.
        mHoursClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedHour = (HourSelected) v.getTag();
                manageSelectedHour();
                loadPicker();
            }
        };

        // Day swipe handler; the swipe itself and calendar picks through setCurrentItem both end
        // up here.
        mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Day 0 goes back to the earliest allowed slot and greys the past ones. Any other
                // day starts at 00h with all its slots repainted in the normal colour.
                mSelectedDay = i;
                if (mSelectedDay == 0) {
                    mSelectedHour = mMinimumHourSelectable;
                    disableFirstHours();
                } else {
                    mSelectedHour = HourSelected.Hour00h;
                    // Reset hours text view background for new day
                    if (mSelectHoursMap.get(mSelectedDay) != null)
                        for (TextView textView : mSelectHoursMap.get(mSelectedDay)) {
                            textView.setBackgroundColor(getResources().getColor(R.color.bleu_liens2));
                            textView.setAlpha(0.9f);
                        }
                }

                // Highlights the selected slot by its rawValue index, only when that day's page
                // has been built.
                if (mSelectHoursMap.get(mSelectedDay) != null) {
                    mSelectHoursMap.get(mSelectedDay).get(mSelectedHour.rawValue()).setBackgroundColor(getResources().getColor(R.color.bleu_marine));
                    mSelectHoursMap.get(mSelectedDay).get(mSelectedHour.rawValue()).setAlpha(1f);
                }

                // The map gets the two-digit hour string and the offset in days from today, which
                // together pick the tile time.
                mMapView.setCurrentTime(mSelectedHour.hourValue());
                mMapView.setCurrentDayDiff(mSelectedDay);

                // The title and picker are refreshed after the map so all three show the same day
                // and slot.
                manageTitleDate();
                loadPicker();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
    }

    private void initViews() {
        // Map listeners are set here already, because onResume has not run yet when the view is
        // first built.
        mMapView = (MapView) mRootView.findViewById(R.id.mapview);
        mMapView.setOnMapClickListener(this);
        mMapView.setOnMapLoadingListener(this);
        mMapView.setCurrentTime(mSelectedHour.hourValue());
        mMapView.setCurrentDayDiff(mSelectedDay);
        mGeolocButton = (ImageButton) mRootView.findViewById(R.id.geoloc_imagebutton);
        mForecastTypeButton = (ImageButton) mRootView.findViewById(R.id.switch_map_imagebutton);
        mChangeTimeButton = (ImageButton) mRootView.findViewById(R.id.show_hours_imagebutton);
        mLegendImageButton = (ImageButton) mRootView.findViewById(R.id.legend_imagebutton);
        mParametersButton = (Button) mRootView.findViewById(R.id.parameters_image_button);
        mDateTextView = (TextView) mRootView.findViewById(R.id.date_textview);
        mLegendTextView = (TextView) mRootView.findViewById(R.id.legend_textview);
        mForecasttext = (TextView) mRootView.findViewById(R.id.forecasttext);
        mLegendContentImageView = (NetworkImageView) mRootView.findViewById(R.id.legend_content_imageview);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.forecast_type_recyclerview);
        mArrowCalendarImageView = (ImageView) mRootView.findViewById(R.id.arrow_calendar_imageview);
        mCloseLegendImageView = (ImageView) mRootView.findViewById(R.id.close_imageview);
        mBulletinLayout = (RelativeLayout) mRootView.findViewById(R.id.bulletin_layout);
        mBulletinLayout.setOnClickListener(this);
        mForecastInfoLayout = (LinearLayout) mRootView.findViewById(R.id.forecast_info_layout);

        // Listeners
        mGeolocButton.setOnClickListener(this);
        mParametersButton.setOnClickListener(this);
        mLegendImageButton.setOnClickListener(this);

        // Hours pager toggle
        mChangeTimeButton.setOnClickListener(this);

        // Date click listener
        mDateTextView.setOnClickListener(this);

        // Viewpager change listener
        mHoursViewPager = (ViewPager) mRootView.findViewById(R.id.hours_pager);
        // The page listener is set before the adapter so the first page selection reaches
        // mOnPageChangeListener.
        mHoursViewPager.setOnPageChangeListener(mOnPageChangeListener);
        mDaysPagerAdapter = new DaysPagerAdapter();
        mHoursViewPager.setAdapter(mDaysPagerAdapter);
        mHoursViewPager.setVisibility(View.VISIBLE);

        // Wind map by default
        setSelectedForecastType(4);

        // Calendar view
        mCalendarLinearLayout = (LinearLayout) mRootView.findViewById(R.id.calendar_layout);
        mCloseCalendarImageButton = (ImageButton) mRootView.findViewById(R.id.close_calendar_imagebutton);
        mCalendarRecyclerView = (RecyclerView) mRootView.findViewById(R.id.calendar_recyclerview);
        // The calendar lists mAllDates vertically, and a pick comes back through onDaySelected.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCalendarRecyclerView.setLayoutManager(mLinearLayoutManager);

        // Adapter for calendar
        mSimpleCalendarAdapter = new SimpleCalendarAdapter(getActivity(), mAllDates, this);
        mCalendarRecyclerView.setAdapter(mSimpleCalendarAdapter);

        // Adapter & Layout manager for forecast type selection list
        mForecastMapDialogAdapter = new ForecastMapDialogAdapter(mSelectedForecastType, getActivity(), this);
        // The type grid uses 8 columns on large screens and 4 otherwise; a pick comes back through
        // onItemSelected.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), ScreenUtils.isScreenLarge(getActivity()) ? 8 : 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mForecastMapDialogAdapter);
        mCloseCalendarImageButton.setOnClickListener(this);
    }

    /**
     * Stores the type before applying it, so getSelectedForecastType and onDaySelected see the new
     * value.
     */
    public void setSelectedForecastType(int forecastType) {
        mSelectedForecastType = forecastType;
        setMapForecastType(mSelectedForecastType);
    }

    /**
     * First turns back on the controls that types 6 and 7 disable. manageSelectedHour also
     * rewrites the title that type 7 clears.
     */
    private void setMapForecastType(int forecastType) {
        mChangeTimeButton.setEnabled(true);
        mArrowCalendarImageView.setVisibility(View.VISIBLE);
        mLegendImageButton.setEnabled(true);
        manageSelectedHour();
        switch (forecastType) {
            // Types 0 to 5 share a pattern: overlay, maximum zoom Z1000, icon, label, a legend URL
            // built from the overlay parameter and a unit id, and a visible hour pager. Each
            // restores the slot saved by type 6 if there is one.
            case 0:
                mMapView.setTileType(TileConfiguration.TileType.FOND, TileConfiguration.TileType.RAIN);
                mMapView.setZoomLevelMax(TileConfiguration.Zoom.Z1000.getZoomLevel());
                mForecastTypeButton.setImageResource(R.drawable.carte_prev_pluie_actif);
                mForecasttext.setText(R.string.map_forecast_pluviometrie);
                // The rain legend always uses the millimetre unit id, while the other types read
                // the user's unit preference or pass 0.
                mLegendContentImageView.setImageUrl(URLUtils.buildLegendImageURL(TileConfiguration.TileType.RAIN.getWSparam(), UnitPreference.MILLIMETER.getId(), getActivity()), mImageLoader);
                mHoursViewPager.setVisibility(View.VISIBLE);
                mChangeTimeButton.setImageResource(R.drawable.com_icn_close_blue);
                if (mPreviouslySelectedHour != null) {
                    mSelectedHour = mPreviouslySelectedHour;
                    mPreviouslySelectedHour = null;
                    manageSelectedHour();
                }
                break;

            case 1:
                mMapView.setTileType(TileConfiguration.TileType.FOND, TileConfiguration.TileType.TEMPERATURE);
                mMapView.setZoomLevelMax(TileConfiguration.Zoom.Z1000.getZoomLevel());
                mForecastTypeButton.setImageResource(R.drawable.carte_prev_temperature_selected);
                mForecasttext.setText(R.string.map_forecast_temperature);
                mLegendContentImageView.setImageUrl(URLUtils.buildLegendImageURL(TileConfiguration.TileType.TEMPERATURE.getWSparam(), UnitManager.getInstance().getTemperatureUnitPreference().getId(), getActivity()), mImageLoader);
                mHoursViewPager.setVisibility(View.VISIBLE);
                mChangeTimeButton.setImageResource(R.drawable.com_icn_close_blue);
                if (mPreviouslySelectedHour != null) {
                    mSelectedHour = mPreviouslySelectedHour;
                    mPreviouslySelectedHour = null;
                    manageSelectedHour();
                }
                break;

            case 2:
                mMapView.setTileType(TileConfiguration.TileType.FOND, TileConfiguration.TileType.NEBULOSITY);
                mMapView.setZoomLevelMax(TileConfiguration.Zoom.Z1000.getZoomLevel());
                mForecastTypeButton.setImageResource(R.drawable.carte_prev_nebulosite_selected);
                mForecasttext.setText(R.string.map_forecast_nebulosite);
                mLegendContentImageView.setImageUrl(URLUtils.buildLegendImageURL(TileConfiguration.TileType.NEBULOSITY.getWSparam(), 0, getActivity()), mImageLoader);
                mHoursViewPager.setVisibility(View.VISIBLE);
                mChangeTimeButton.setImageResource(R.drawable.com_icn_close_blue);
                if (mPreviouslySelectedHour != null) {
                    mSelectedHour = mPreviouslySelectedHour;
                    mPreviouslySelectedHour = null;
                    manageSelectedHour();
                }
                break;

            case 3:
                mMapView.setTileType(TileConfiguration.TileType.FOND, TileConfiguration.TileType.HEAVE);
                mMapView.setZoomLevelMax(TileConfiguration.Zoom.Z1000.getZoomLevel());
                mForecastTypeButton.setImageResource(R.drawable.carte_prev_houle_selected);
                mForecasttext.setText(R.string.map_forecast_houle);
                mLegendContentImageView.setImageUrl(URLUtils.buildLegendImageURL(TileConfiguration.TileType.HEAVE.getWSparam(), UnitManager.getInstance().getHeightUnitPreference().getId(), getActivity()), mImageLoader);
                mHoursViewPager.setVisibility(View.VISIBLE);
                mChangeTimeButton.setImageResource(R.drawable.com_icn_close_blue);
                if (mPreviouslySelectedHour != null) {
                    mSelectedHour = mPreviouslySelectedHour;
                    mPreviouslySelectedHour = null;
                    manageSelectedHour();
                }
                break;

            case 4:
                mMapView.setTileType(TileConfiguration.TileType.FOND, TileConfiguration.TileType.WIND_MEAN);
                mMapView.setZoomLevelMax(TileConfiguration.Zoom.Z1000.getZoomLevel());
                mForecastTypeButton.setImageResource(R.drawable.carte_prev_vent_selected);
                mForecasttext.setText(R.string.map_forecast_vent);
                mLegendContentImageView.setImageUrl(URLUtils.buildLegendImageURL(TileConfiguration.TileType.WIND_MEAN.getWSparam(), UnitManager.getInstance().getSpeedUnitPreference().getId(), getActivity()), mImageLoader);
                mHoursViewPager.setVisibility(View.VISIBLE);
                mChangeTimeButton.setImageResource(R.drawable.com_icn_close_blue);
                if (mPreviouslySelectedHour != null) {
                    mSelectedHour = mPreviouslySelectedHour;
                    mPreviouslySelectedHour = null;
                    manageSelectedHour();
                }
                break;

            case 5:
                mMapView.setTileType(TileConfiguration.TileType.FOND, TileConfiguration.TileType.WIND_MAX);
                mMapView.setZoomLevelMax(TileConfiguration.Zoom.Z1000.getZoomLevel());
                mForecastTypeButton.setImageResource(R.drawable.carte_prev_rafales_selected);
                mForecasttext.setText(R.string.map_forecast_rafales);
                mLegendContentImageView.setImageUrl(URLUtils.buildLegendImageURL(TileConfiguration.TileType.WIND_MAX.getWSparam(), UnitManager.getInstance().getSpeedUnitPreference().getId(), getActivity()), mImageLoader);
                mHoursViewPager.setVisibility(View.VISIBLE);
                mChangeTimeButton.setImageResource(R.drawable.com_icn_close_blue);
                if (mPreviouslySelectedHour != null) {
                    mSelectedHour = mPreviouslySelectedHour;
                    mPreviouslySelectedHour = null;
                    manageSelectedHour();
                }
                break;

            // Alerts have no time axis: the hour pager is hidden, its button disabled, the date
            // label cleared and the calendar arrow hidden.
            case 7:
                mMapView.setTileType(TileConfiguration.TileType.FOND, TileConfiguration.TileType.ALERT);
                mForecastTypeButton.setImageResource(R.drawable.carte_prev_alertes_selected);
                mForecasttext.setText(R.string.map_forecast_alertes);

                // The zoom cap and the recentring happen only when the cap actually changes, so
                // switching between types 6 and 7 leaves the view where it is.
                if (mMapView.getZoomLevelMax() != TileConfiguration.Zoom.Z500.getZoomLevel()) {
                    mMapView.setZoomLevelMax(TileConfiguration.Zoom.Z500.getZoomLevel());
                    mMapView.setCenterTo(mPointCenter, false);
                }

                mHoursViewPager.setVisibility(View.GONE);
                mChangeTimeButton.setImageResource(R.drawable.carte_prev_icn_heures);
                mChangeTimeButton.setEnabled(false);
                mDateTextView.setText("");
                mArrowCalendarImageView.setVisibility(View.INVISIBLE);
                mLegendContentImageView.setImageUrl(URLUtils.buildLegendImageURL(TileConfiguration.TileType.ALERT.getWSparam(), 0, getActivity()), mImageLoader);
                break;

            // This type always uses 12h. Any other slot is saved first so a later type from 0 to 5
            // can restore it. When 12h was already selected nothing is saved, and an earlier saved
            // slot is kept.
            case 6:
                mMapView.setTileType(TileConfiguration.TileType.FOND, TileConfiguration.TileType.FRONTO);
                mForecastTypeButton.setImageResource(R.drawable.carte_prev_frontologie_selected);
                mHoursViewPager.setVisibility(View.GONE);
                mChangeTimeButton.setImageResource(R.drawable.carte_prev_icn_heures);
                mChangeTimeButton.setEnabled(false);
                mLegendContentImageView.setImageUrl(URLUtils.buildLegendImageURL(TileConfiguration.TileType.FRONTO.getWSparam(), UnitManager.getInstance().getTemperatureUnitPreference().getId(), getActivity()), mImageLoader);
                if (mSelectedHour != HourSelected.Hour12h) {
                    mPreviouslySelectedHour = mSelectedHour;
                }
                mSelectedHour = HourSelected.Hour12h;
                if (mMapView.getZoomLevelMax() != TileConfiguration.Zoom.Z500.getZoomLevel()) {
                    mMapView.setZoomLevelMax(TileConfiguration.Zoom.Z500.getZoomLevel());
                    mMapView.setCenterTo(mPointCenter, false);
                }
                // Repaints the pager and title for the forced 12h slot.
                manageSelectedHour();
                break;

            // Unknown types leave the map as it was, apart from the controls turned back on at the
            // start.
            default:
                break;
        }
    }

    /**
     * Works only on the day 0 page. Slots before mMinimumHourSelectable are greyed and made
     * unclickable, and the rest get the normal colour. Every slot gets 0.9 alpha, and the caller
     * raises the selected one to 1.
     */
    public void disableFirstHours() {
        if (mSelectHoursMap.get(0) != null) {
            for (TextView textView : mSelectHoursMap.get(0)) {
                textView.setAlpha(0.9f);
                if (((HourSelected) textView.getTag()).rawValue() < mMinimumHourSelectable.rawValue()) {
                    textView.setBackgroundColor(getResources().getColor(R.color.gris_4));
                    textView.setClickable(false);
                } else {
                    textView.setBackgroundColor(getResources().getColor(R.color.bleu_liens2));
                }
            }
        }
    }

    private void manageTitleDate() {
        if (mSelectedDay == 0) {
            // Day 0 uses the today string, for example "<today> - 09<unit>00 UTC" for Hour09h.
            // Other days format their date with the resource pattern in the same layout.
            mDateTextView.setText(getString(R.string.bulletin_today) + " - " + mSelectedHour.hourValue() + getString(R.string.date_format_h_unit) + "00 UTC");
        } else {
            DateFormat dateFormat = new SimpleDateFormat(getString(R.string.date_format_dd_MMMM));
            mDateTextView.setText(dateFormat.format(mAllDates.get(mSelectedDay)) + " - " + mSelectedHour.hourValue() + getString(R.string.date_format_h_unit) + "00 UTC");
        }
    }

    /**
     * Builds NUMBER_OF_FORECAST_DAYS instants, starting now and each one day later. The time of
     * day is kept, and DAY_OF_YEAR addition rolls over month and year ends.
     */
    private void createAllDates() {
        mAllDates = new ArrayList<>();
        // First date is actual date
        Date today = new Date();
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        gregorianCalendar.setTime(today);
        mAllDates.add(gregorianCalendar.getTime());

        // Following days, one per forecast day
        for (int i = 1; i < NUMBER_OF_FORECAST_DAYS; i++) {
            gregorianCalendar.add(Calendar.DAY_OF_YEAR, 1);
            mAllDates.add(gregorianCalendar.getTime());
        }
    }

    /**
     * Keeps everything in step after the slot or day changes: map time first, then slot colours,
     * then the title.
     */
    private void manageSelectedHour() {
        // Set current hour in map picker
        mMapView.setCurrentTime(mSelectedHour.hourValue());
        if (mSelectedDay == 0) {
            disableFirstHours();
        } else {
            // Reset hours text view background for new day
            if (mSelectHoursMap.get(mSelectedDay) != null) {
                for (TextView textView : mSelectHoursMap.get(mSelectedDay)) {
                    textView.setBackgroundColor(getResources().getColor(R.color.bleu_liens2));
                    textView.setAlpha(0.9f);
                }
            }
        }

        // The switch maps each enum value to its list index, 0 for Hour00h to 7 for Hour21h, which
        // is the same index as rawValue.
        if (mSelectHoursMap.get(mSelectedDay) != null) {
            switch (mSelectedHour) {
                case Hour00h:
                    mSelectHoursMap.get(mSelectedDay).get(0).setBackgroundColor(getResources().getColor(R.color.bleu_marine));
                    mSelectHoursMap.get(mSelectedDay).get(0).setAlpha(1f);
                    break;
                case Hour03h:
                    mSelectHoursMap.get(mSelectedDay).get(1).setBackgroundColor(getResources().getColor(R.color.bleu_marine));
                    mSelectHoursMap.get(mSelectedDay).get(1).setAlpha(1f);
                    break;
                case Hour06h:
                    mSelectHoursMap.get(mSelectedDay).get(2).setBackgroundColor(getResources().getColor(R.color.bleu_marine));
                    mSelectHoursMap.get(mSelectedDay).get(2).setAlpha(1f);
                    break;
                case Hour09h:
                    mSelectHoursMap.get(mSelectedDay).get(3).setBackgroundColor(getResources().getColor(R.color.bleu_marine));
                    mSelectHoursMap.get(mSelectedDay).get(3).setAlpha(1f);
                    break;
                case Hour12h:
                    mSelectHoursMap.get(mSelectedDay).get(4).setBackgroundColor(getResources().getColor(R.color.bleu_marine));
                    mSelectHoursMap.get(mSelectedDay).get(4).setAlpha(1f);
                    break;
                case Hour15h:
                    mSelectHoursMap.get(mSelectedDay).get(5).setBackgroundColor(getResources().getColor(R.color.bleu_marine));
                    mSelectHoursMap.get(mSelectedDay).get(5).setAlpha(1f);
                    break;
                case Hour18h:
                    mSelectHoursMap.get(mSelectedDay).get(6).setBackgroundColor(getResources().getColor(R.color.bleu_marine));
                    mSelectHoursMap.get(mSelectedDay).get(6).setAlpha(1f);
                    break;
                case Hour21h:
                    mSelectHoursMap.get(mSelectedDay).get(7).setBackgroundColor(getResources().getColor(R.color.bleu_marine));
                    mSelectHoursMap.get(mSelectedDay).get(7).setAlpha(1f);
                    break;
            }
        }

        manageTitleDate();
    }

    private void showAlertDialog(final Alert alert) {
        // Runs on the UI thread, so it can be called from any thread that delivers the click.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog and its views are built once and reused; each call only refills the
                // text and colour.
                if (mAlertDialog == null) {
                    mAlertDialog = new Dialog(getActivity(), R.style.EmptyDialog);
                    mDialogContentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_alert_bulletin, null);
                    mAlertDialog.setContentView(mDialogContentView);
                    mDialogCloseTextView = (TextView) mDialogContentView.findViewById(R.id.close_textview);
                    mDialogTitleTextView = (TextView) mDialogContentView.findViewById(R.id.title_textview);
                    mDialogContentTextView = (TextView) mDialogContentView.findViewById(R.id.content_textview);
                    mDialogDateTextView = (TextView) mDialogContentView.findViewById(R.id.date_textview);
                    mDialogForceTextView = (TextView) mDialogContentView.findViewById(R.id.force_textview);

                    View dialogLayout = mDialogContentView.findViewById(R.id.dialog_layout);

                    // Listeners
                    mDialogCloseTextView.setOnClickListener(ForecastMapFragment.this);
                    mDialogContentView.setOnClickListener(ForecastMapFragment.this);
                    dialogLayout.setOnClickListener(ForecastMapFragment.this);

                }

                mDialogContentTextView.setText(alert.getMessage());
                mDialogTitleTextView.setText(alert.getNameLargeZone());
                mDialogDateTextView.setText(alert.getTitle());
                mDialogForceTextView.setText(String.valueOf(alert.getForce()));

                // Alert levels 1, 2 and 3 colour the force label yellow, orange and red.
                switch (alert.getLevel()) {
                    case 1:
                        mDialogForceTextView.setBackgroundColor(getResources().getColor(R.color.jaune_map_alerte));
                        break;
                    case 2:
                        mDialogForceTextView.setBackgroundColor(getResources().getColor(R.color.orange_map_alerte));
                        break;
                    case 3:
                        mDialogForceTextView.setBackgroundColor(getResources().getColor(R.color.rouge_map_alerte));
                        break;
                    default:
                        break;
                }

                mAlertDialog.show();
            }
        });
    }

    private void showCalendarView() {
        // Visibility is set before the animation starts so the slide-in is drawn.
        mCalendarLinearLayout.setVisibility(View.VISIBLE);
        Animation transitionAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.transition_top_in);
        mCalendarLinearLayout.startAnimation(transitionAnimation);
    }

    private void hideCalendarView() {
        // The layout is set to GONE before the slide-out animation starts.
        mCalendarLinearLayout.setVisibility(View.GONE);
        Animation transitionAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.transition_top_out);
        mCalendarLinearLayout.startAnimation(transitionAnimation);
    }

    @Override
    protected TileConfiguration.TileType[] getMapDefaultTileType() {
        return new TileConfiguration.TileType[]{TileConfiguration.TileType.FOND, TileConfiguration.TileType.WIND_MEAN};
    }

    @Override
    public void onMapClick(MapView mapView, Object object) {
        // Only zone objects of this model type can open an alert. The id string is parsed as a
        // decimal integer, which throws if it is not one, and zones with no stored alert are
        // ignored.
        if (object instanceof com.zenvitix.marine.core.model.previous.ws.Map) {
            com.zenvitix.marine.core.model.previous.ws.Map map = (com.zenvitix.marine.core.model.previous.ws.Map) object;
            if (mAlertMap.get(Integer.parseInt(map.getId())) != null) {
                showAlertDialog(mAlertMap.get(Integer.parseInt(map.getId())));
            }
        }
    }

    @Override
    public void onMapClickForecastPicker(MapView mapView, Point point, int normalizedX, int normalizedY) {
        // Converts the tapped screen point to degrees with inherited helpers; the latitude
        // conversion also takes the computed longitude.
        longitude = getLongitude(point.x);
        latitude = getLatitude(point.y, getLongitude(point.x), getContext());
        mPointCenter = new Point(point.x, point.y);
        mNormalizedX = normalizedX;
        mNormalizedY = normalizedY;

        // The picker recentres only when both normalized coordinates are non-zero.
        if (normalizedX != 0 && normalizedY != 0) {
            mapView.setCenterForPicker(mPointCenter, true, mNormalizedX, mNormalizedY);
        }
        // Draws the picker with no forecast at once; loadPicker redraws it with data when the
        // bulletin arrives.
        mMapView.drawPicker(mPointCenter, null, mNormalizedX, mNormalizedY);
        startBulletinRequest(latitude, longitude);
    }

    private void startBulletinRequest(final double latitude, final double longitude) {
        // Clears the previous point's bulletin and closes its panel, so nothing stale shows while
        // the request runs.
        mBulletin = null;
        if (mBulletinLayout.getVisibility() == View.VISIBLE) {
            mBulletinLayout.setVisibility(View.GONE);
            mForecastInfoLayout.setVisibility(View.VISIBLE);
            mCloseLegendImageView.setVisibility(View.INVISIBLE);
            mLegendTextView.setVisibility(View.VISIBLE);
        }
        DataManager.getInstance().getSpotPrevision(latitude, longitude, new DataManager.Listener<BulletinV20<Spot>>() {
            @Override
            public void onResponse(BulletinV20<Spot> response) {
                // Compares the coordinates captured for this request with the latest tap. A slower
                // answer for an earlier tap is dropped, so only the newest point reaches
                // mSpotBulletinListener.
                if (latitude == ForecastMapFragment.this.latitude && longitude == ForecastMapFragment.this.longitude) {
                    mSpotBulletinListener.onResponse(response);
                }
            }
        }, this);
    }

    /**
     * Records the tapped coordinates as the bulletin position, stores the response, opens the
     * bulletin panel in place of the forecast info, and draws the picker for the current slot.
     */
    private void initBulletinListeners() {
        mSpotBulletinListener = new DataManager.Listener<BulletinV20<Spot>>() {
            @Override
            public void onResponse(BulletinV20<Spot> response) {
                bulletinLatitude = latitude;
                bulletinLongitude = longitude;

                mBulletin = response;
                if (mBulletinLayout.getVisibility() == View.GONE) {
                    mForecastInfoLayout.setVisibility(View.GONE);
                    mBulletinLayout.setVisibility(View.VISIBLE);
                    mLegendTextView.setVisibility(View.INVISIBLE);
                    mCloseLegendImageView.setVisibility(View.VISIBLE);
                }
                loadPicker();
            }
        };
    }

    /**
     * Without a bulletin there is nothing to draw. A failed lookup passes null, so the picker is
     * drawn with no forecast.
     */
    private void loadPicker() {
        if (mBulletin == null)
            return;

        // The selected day's date becomes a YYYYMMDD key, and the slot index picks the hour in
        // getForecastForSelectedHour.
        Forecast forecast = getForecastForSelectedHour(DateUtils.getYYYYMMDD(mAllDates.get(mSelectedDay)), mSelectedHour.rawValue(), mBulletin.getForecasts().getDetail());

        mMapView.drawPicker(mPointCenter, forecast, mNormalizedX, mNormalizedY);
    }

    private Forecast getForecastForSelectedHour(String selectedDate, int keyHour, List<Forecast> listForecast) {
        // keyHour is the slot index, so hourArr turns it into the hour to search for.
        int forecastHour = hourArr[keyHour];
        // The requested hour is raised to the current UTC hour when it is earlier. For example,
        // keyHour 2 maps to 6h, and at 14h UTC the search is for 14h. The floor applies to
        // today (day 0) only; a later day is searched at its slot's hour.
        int currentHour = DateUtils.getCurrentHourAccordingToUTC();
        if (forecastHour < currentHour && mSelectedDay == 0)
            forecastHour = currentHour;

        // Returns the first forecast whose UTC date and hour both match, or null when none does,
        // for example when a floored hour such as 14 has no entry.
        for (Forecast fc : listForecast) {
            String forecastDate = DateUtils.toISO8601UTC(fc.getDate()).split("T")[0];
            // The hour is only parsed once the date matches
            if (forecastDate.equals(selectedDate)
                    && Integer.valueOf(DateUtils.toISO8601UTC(fc.getDate()).split("T")[1].split(":")[0]) == forecastHour)
                return fc;
        }
        return null;
    }

    @Override
    public void resetForecastPicker() {
        mBulletin = null;
        if (mBulletinLayout.getVisibility() == View.VISIBLE) {
            mBulletinLayout.setVisibility(View.GONE);
            mForecastInfoLayout.setVisibility(View.VISIBLE);
            mCloseLegendImageView.setVisibility(View.INVISIBLE);
            mLegendTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Host interface, which onAttach casts the activity to, for showing and hiding the forecast
     * type dialog.
     */
    public interface OnFragmentInteractionListener extends AbstractFragment.OnFragmentInteractionListener {
        void showForecastTypeDialog(int mSelectedForecastType);

        void hideForecastTypeDialog();
    }

    @Override
    public void onClick(View v) {
        // Opens the forecast type grid in place of the legend. The close icon shown here is also
        // closed through the legend button branch.
        if (v == mParametersButton) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLegendTextView.setVisibility(View.INVISIBLE);
            mCloseLegendImageView.setVisibility(View.VISIBLE);
            mLegendContentImageView.setVisibility(View.GONE);
            mForecasttext.setVisibility(View.GONE);


        } else if (v == mGeolocButton) {
            // Needs an attached activity. With location services off, the host's dialog is shown
            // instead of the inherited location action.
            if (getActivity() != null) {
                if (AbstractActivity.isLocationEnabled(getActivity())) {
                    onClickLocalisation();
                } else {
                    ((AbstractActivity) getActivity()).showLocalisationDialog();
                }
            }

        } else if (v == mLegendImageButton) {
            // Opens the legend only when the type grid, the legend image and the bulletin panel
            // are all hidden. Otherwise it closes the grid and the legend together, so one button
            // both opens and dismisses.
            if (mRecyclerView.getVisibility() == View.GONE && mLegendContentImageView.getVisibility() == View.GONE && mBulletinLayout.getVisibility() == View.GONE) {  // show the 2 items
                mLegendContentImageView.setVisibility(View.VISIBLE);
                mLegendTextView.setVisibility(View.INVISIBLE);
                mCloseLegendImageView.setVisibility(View.VISIBLE);
                mForecasttext.setVisibility(View.VISIBLE);
            } else {
                mLegendContentImageView.setVisibility(View.GONE);
                mCloseLegendImageView.setVisibility(View.INVISIBLE);
                mLegendTextView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mForecasttext.setVisibility(View.INVISIBLE);
            }

        } else if (v == mChangeTimeButton) {
            // Toggles the hour pager and swaps the button icon to match. Types 6 and 7 disable
            // this button.
            if (mHoursViewPager.getVisibility() == View.GONE) {
                mHoursViewPager.setVisibility(View.VISIBLE);
                mChangeTimeButton.setImageResource(R.drawable.com_icn_close_blue);
            } else {
                mHoursViewPager.setVisibility(View.GONE);
                mChangeTimeButton.setImageResource(R.drawable.carte_prev_icn_heures);
            }
        } else if (v == mDialogCloseTextView) {
            mAlertDialog.dismiss();

        } else if (v == mDialogContentView) {
            mAlertDialog.dismiss();

        } else if (v == mDateTextView) {
            showCalendarView();

        } else if (v == mCloseCalendarImageButton) {
            hideCalendarView();

        } else if (v == mBulletinLayout) {
            // Three outcomes: the bulletin has not arrived yet, the bulletin coordinates are 0 and
            // 0 (as the error callbacks leave them), or the point's bulletin is opened.
            if (mBulletin == null) {
                Toast.makeText(getContext(), "Loading forecast information...", Toast.LENGTH_LONG).show();
            } else if (bulletinLongitude == 0 && bulletinLatitude == 0) {
                Toast.makeText(getContext(), "Selected LatLng does not have bulletin information", Toast.LENGTH_LONG).show();
            } else {
                // Open BulletinNewActivity for the picked location
                WeatherForcastMapActivity act = getActivity() instanceof WeatherForcastMapActivity ? (WeatherForcastMapActivity) getActivity() : null;

                // A Spot is built from the bulletin coordinates. Its id comes from the host
                // activity when it is a WeatherForcastMapActivity, otherwise 0.
                Spot spot = new Spot();
                spot.setLatitude(bulletinLatitude);
                spot.setLongitude(bulletinLongitude);
                spot.setId(act != null ? act.getSpotId() : 0L);
                Intent intent = new Intent(getContext(), BulletinNewActivity.class);
                // The selected day goes in as Date.toString() text under this key.
                intent.putExtra("intent_key_for_picker_date", mAllDates.get(mSelectedDay).toString());
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity", spot);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }

        // Any click other than on the bulletin panel itself closes that panel and clears the map
        // picker; mBulletin itself is kept.
        if (mBulletinLayout.getVisibility() == View.VISIBLE && v != mBulletinLayout) {
            mBulletinLayout.setVisibility(View.GONE);
            mForecastInfoLayout.setVisibility(View.VISIBLE);
            mCloseLegendImageView.setVisibility(View.INVISIBLE);
            mLegendTextView.setVisibility(View.VISIBLE);
            mMapView.resetForecastPicker();
            mMapView.invalidate();
        }

    }

    @Override
    public void onMapLoad(MapView mapView) {
    }

    @Override
    public void onMapMovedAfterTrigger(MapView mapView) {
    }

    @Override
    public void onMapLoadFinished(MapView mapView) {
    }

    @Override
    public void onResponse(List<Alert> response) {
        // Indexes alerts by large-zone number for onMapClick. A later alert for the same zone
        // replaces an earlier one.
        for (Alert alert : response) {
            mAlertMap.put(alert.getNumLargeZone(), alert);
        }
    }

    @Override
    public void onDaySelected(int day) {
        // Clears the picker's bulletin first, since it was drawn for the previous day.
        resetPicker();
        // Moving the pager fires onPageSelected when the page changes, which also resets the slot
        // and title for the new day.
        mHoursViewPager.setCurrentItem(day);
        mSelectedDay = day;
        // Type 6 keeps its fixed 12h slot after the day change.
        if (mSelectedForecastType == 6) {
            mSelectedHour = HourSelected.Hour12h;
            manageSelectedHour();
        }

        // Set current hour in map picker
        mMapView.setCurrentTime(mSelectedHour.hourValue());
        mMapView.setCurrentDayDiff(mSelectedDay);
        hideCalendarView();
    }

    @Override
    public void onInfoSelected() {
    }

    /**
     * value is the slot index used in mSelectHoursMap lists and hourArr. time is the two-digit UTC
     * hour sent to the map and shown in the title.
     */
    public enum HourSelected {
        Hour00h(0, "00"),
        Hour03h(1, "03"),
        Hour06h(2, "06"),
        Hour09h(3, "09"),
        Hour12h(4, "12"),
        Hour15h(5, "15"),
        Hour18h(6, "18"),
        Hour21h(7, "21");

        private int value;
        private String time;

        HourSelected(int value, String time) {
            this.value = value;
            this.time = time;
        }

        public String hourValue() {
            return time;
        }

        /**
         * An integer with no matching slot falls back to Hour00h.
         */
        public static HourSelected fromInt(int i) {
            for (HourSelected f : values()) {
                if (f.value == i)
                    return f;
            }
            return Hour00h;
        }

        public int rawValue() {
            return value;
        }
    }

    /**
     * Sends a page-hit with fixed screen and level values through the host activity. It is skipped
     * when no activity is attached.
     */
    private void sendGTMEvent() {
        final GTMDataMap eventMap = new GTMDataMap();
        eventMap.setScreenName("Home");
        eventMap.setScreenType("classique");
        eventMap.setLevel1("previsions");
        eventMap.setLevel2("cartes");
        eventMap.setLevel3("interactive");
        if (getActivity() != null) {
            ((AbstractActivity) getActivity()).sendGTMPageHit(eventMap.getValuesMap());
        }
    }

    @Override
    public void onItemSelected(int position) {
        mCloseLegendImageView.setVisibility(View.INVISIBLE);
        mLegendTextView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        setSelectedForecastType(position);
    }

    @Override
    protected MapView getMapView() {
        return mMapView;
    }

    public int getSelectedForecastType() {
        return this.mSelectedForecastType;
    }

    @Override
    public void onDataErrorResponse(MarineError error) {
        bulletinLatitude = 0;
        bulletinLongitude = 0;
    }

    @Override
    public void onNetworkErrorResponse(VolleyError error) {
        // Network failures are marked the same way as data errors.
        bulletinLatitude = 0;
        bulletinLongitude = 0;
    }

    /**
     * Pager adapter for hours selection, one page per forecast day
     */
    private class DaysPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its inflated view, returned by instantiateItem.
            return view == ((View) object);
        }

        @Override
        public int getCount() {
            return NUMBER_OF_FORECAST_DAYS;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page when the adapter reports a change,
            // which also rebuilds the mSelectHoursMap entries.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public float getPageWidth(int position) {
            return 1f; // 1 page at a time
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent; the view is added to the pager below.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_forecast_map_hours, null);

            // Saves references of views
            List<TextView> textViewList = new ArrayList<>();

            TextView hour00textView = (TextView) view.findViewById(R.id.select_00h_textview);
            TextView hour03textView = (TextView) view.findViewById(R.id.select_03h_textview);
            TextView hour06textView = (TextView) view.findViewById(R.id.select_06h_textview);
            TextView hour09textView = (TextView) view.findViewById(R.id.select_09h_textview);
            TextView hour12textView = (TextView) view.findViewById(R.id.select_12h_textview);
            TextView hour15textView = (TextView) view.findViewById(R.id.select_15h_textview);
            TextView hour18textView = (TextView) view.findViewById(R.id.select_18h_textview);
            TextView hour21textView = (TextView) view.findViewById(R.id.select_21h_textview);

            textViewList.add(hour00textView);
            textViewList.add(hour03textView);
            textViewList.add(hour06textView);
            textViewList.add(hour09textView);
            textViewList.add(hour12textView);
            textViewList.add(hour15textView);
            textViewList.add(hour18textView);
            textViewList.add(hour21textView);

            // Stores the eight slot views under their day. The list order must match
            // HourSelected.rawValue, since highlights and taps index it that way. A rebuilt page
            // replaces its earlier entry.
            mSelectHoursMap.put(position, textViewList);

            // Add listener
            hour00textView.setOnClickListener(mHoursClickListener);
            hour03textView.setOnClickListener(mHoursClickListener);
            hour06textView.setOnClickListener(mHoursClickListener);
            hour09textView.setOnClickListener(mHoursClickListener);
            hour12textView.setOnClickListener(mHoursClickListener);
            hour15textView.setOnClickListener(mHoursClickListener);
            hour18textView.setOnClickListener(mHoursClickListener);
            hour21textView.setOnClickListener(mHoursClickListener);

            // Tags
            hour00textView.setTag(HourSelected.Hour00h);
            hour03textView.setTag(HourSelected.Hour03h);
            hour06textView.setTag(HourSelected.Hour06h);
            hour09textView.setTag(HourSelected.Hour09h);
            hour12textView.setTag(HourSelected.Hour12h);
            hour15textView.setTag(HourSelected.Hour15h);
            hour18textView.setTag(HourSelected.Hour18h);
            hour21textView.setTag(HourSelected.Hour21h);

            //Disable the previous hours as of actual date
            if (position == 0) {
                disableFirstHours();
            }

            // Every new page highlights the current mSelectedHour, whichever day it was chosen on.
            mSelectHoursMap.get(position).get(mSelectedHour.rawValue()).setBackgroundColor(getResources().getColor(R.color.bleu_marine));
            mSelectHoursMap.get(position).get(mSelectedHour.rawValue()).setAlpha(1f);
            ((ViewPager) container).addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }
}
