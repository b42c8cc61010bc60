/*
 * Lays out a list of Observation rows with a single header before them and, optionally, a top ad
 * and a bottom ad around them. getItemCount and getItemViewType derive the row order from the two
 * ad flags and the content list. onCreateViewHolder inflates the matching layout or wraps the
 * supplied ad views. onBindViewHolder fills only content rows, mapping each adapter position back
 * to a list index through getObservationPosition. The isBuoy flag, fixed in the constructor, picks
 * both the content layout and which set of ViewHolder fields is filled, while
 * ObservationsContentDescription turns each Observation into texts, images, colors and rotations.
 */
package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.ObservationsContentDescription;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.core.model.bulletin.Observation;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Adapter used in RecycleView to display semaphore forecast of the hour and Ad
 */
public class SemaphoreForecastAdapter extends RecyclerView.Adapter<SemaphoreForecastAdapter.ViewHolder> {

    /**
     * Used for log
     */
    public static final String TAG = "SemaphoreForecastAdapter";

    /**
     * Needed for item ad
     */
    private static final int TYPE_BOTTOM_AD = 3;
    /**
     * Needed for item content
     */
    private static final int TYPE_CONTENT = 2;
    /**
     * Needed for item header
     */
    private static final int TYPE_HADER = 1;
    /**
     * Needed for item ad
     */
    private static final int TYPE_TOP_AD = 0;
    /**
     * If true show Ad view in header position
     */
    private boolean mTopAdVisible = false;
    /**
     * If true show Ad view on the end of list
     */
    private boolean mBottomAdVisible = false;
    /**
     * Ad view shown on the end of list
     */
    private View mBottomAdView;
    /**
     * Ad view shown in header position
     */
    private View mTopAdView;

    /**
     * Main Context
     */
    private Context mContext;
    /**
     * Pixel margin from ScreenUtils. It is set as the left and right margin on header and content
     * rows, and as the top and bottom margin on the bottom ad's inner view.
     */
    private int mMagicMargin;
    /**
     * List of {@link Observation} used to show content
     */
    private List<Observation> mContentList;
    /**
     * Used for return image and String description about all {@link Observation} data
     */
    private ObservationsContentDescription mObservationsContentDescription;
    /**
     * Used to format {@link java.util.Date} in bindeView
     */
    private DateFormat mDateFormat;
    /**
     * Fixed once in the constructor; it selects the buoy or semaphore layout in onCreateViewHolder
     * and the matching branch in onBindViewHolder for every content row.
     */
    private boolean isBuoy;

    /**
     * Constructor
     *
     * @param context              Context
     * @param bottomAdView         Ad view used for footer
     * @param topAdView            Ad view used for header
     * @param observationArrayList Content Array fromDB bulletin
     * @param isBuoy               if true , it is for buoy
     */
    public SemaphoreForecastAdapter(Context context, View bottomAdView, View topAdView, ArrayList<Observation> observationArrayList, boolean isBuoy) {
        mContext = context;
        mBottomAdView = bottomAdView;
        mTopAdView = topAdView;
        // The int cast drops any fractional pixel from the margin returned by ScreenUtils.
        mMagicMargin = (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(context);
        mContentList = observationArrayList;
        mObservationsContentDescription = new ObservationsContentDescription(mContext);
        // The time pattern comes from a string resource and is formatted in the device's default
        // time zone, so the hours shown follow the device setting.
        mDateFormat = new SimpleDateFormat(mContext.getString(R.string.date_format_HH_mm));
        mDateFormat.setTimeZone(TimeZone.getDefault());
        this.isBuoy = isBuoy;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = null;
        ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_TOP_AD:
                // The supplied top ad View is wrapped as-is rather than inflated, so every holder
                // of this type refers to that same instance.
                return new ViewHolder(mTopAdView);
            case TYPE_HADER:
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_semaphore_forecast_header, parent, false);
                ScreenUtils.getsINSTANCE().setMargins(item, mMagicMargin, 0, mMagicMargin, 0);
                return new ViewHolder(item);
            case TYPE_CONTENT:
                // In the semaphore layout, the visibility and pressure titles get uniform
                // auto-sizing so long labels shrink to fit; the buoy layout skips this step.
                item = LayoutInflater.from(parent.getContext()).inflate(isBuoy ? R.layout.item_buoy_forecast : R.layout.item_semaphore_forecast, parent, false);
                if (!isBuoy) {
                    TextView textVisibility = item.findViewById(R.id.text_view_visibility_title);
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(textVisibility, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                    TextView textPressure = item.findViewById(R.id.text_view_pressure_title);
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(textPressure, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                }
                ScreenUtils.getsINSTANCE().setMargins(item, mMagicMargin, 0, mMagicMargin, 0);
                return new ViewHolder(item);
            case TYPE_BOTTOM_AD:
                // The supplied bottom ad View is wrapped as-is, like the top ad.
                viewHolder = new ViewHolder(mBottomAdView);
                // Full width, height fitted to the
                // ad.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                viewHolder.itemView.setLayoutParams(layoutParams);
                // The vertical margin goes on the inner multi_ads_view rather than on the
                // full-width wrapper, so the ad is spaced from neighbouring rows.
                ScreenUtils.getsINSTANCE().setMargins(viewHolder.itemView.findViewById(R.id.multi_ads_view), 0, mMagicMargin, 0, mMagicMargin);
                return viewHolder;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_CONTENT) {//TopAd and Header aren't used with this implementation

            // Converts the adapter position to a list index; for example, with the top ad shown,
            // position 2 is list index 0.
            Observation item = mContentList.get(getObservationPosition(position));
            if (isBuoy) {
                holder.mBouyHourTextView.setText(mDateFormat.format(item.getDate()));

                // A value of -1 from ObservationsContentDescription means no value. The arrow
                // falls back to a transparent resource and the tint is cleared, so a recycled row
                // shows nothing instead of the previous arrow or color.
                int imageWind = mObservationsContentDescription.getBuoyWindDirectionImage(item);
                holder.mWindDirectionImageView.setImageResource(imageWind == -1 ? android.R.color.transparent : imageWind);
                if (mObservationsContentDescription.getWindSpeedColor(item) == -1) {
                    holder.mWindDirectionImageView.clearColorFilter();
                } else {
                    holder.mWindDirectionImageView.setColorFilter(mObservationsContentDescription.getWindSpeedColor(item));
                }
                holder.mWindDirectionImageView.setRotation(mObservationsContentDescription.getBouyWindDirectionOrientation(item));
                holder.mWindDirectionTextView.setText(mObservationsContentDescription.getBouyWindDirection(item));
                // A null buoy height shows a dash placeholder. Otherwise the height is formatted
                // by ObservationsContentDescription and followed by the short name of the
                // preferred height unit from UnitManager.
                if (item.getBouyHeight() == null) {
                    holder.mBouyHeight.setText(" - ");
                } else {
                    holder.mBouyHeight.setText(mObservationsContentDescription.getWindSeaHeight(item.getBouyHeight().doubleValue()) + " "
                            + UnitManager.getInstance().getHeightUnitPreference().getShortName(mContext));
                }
                // The period is shown as its string form followed by " s".
                holder.mBouyPeriod.setText(item.getBouyPeriod() + " s");
            } else {
                // Semaphore rows: each text comes from an ObservationsContentDescription getter,
                // and the wind arrow gets its image, tint and rotation the same way as in the buoy
                // branch, with the same -1 fallbacks.
                holder.hourTextView.setText(mDateFormat.format(item.getDate()));
                holder.windTextView.setText(mObservationsContentDescription.getWindForce(item));
                holder.windMaxTextView.setText(mObservationsContentDescription.getWindMaxForce(item));
                holder.pressureTextView.setText(mObservationsContentDescription.getPressure(item));
                holder.visibilityTextView.setText(mObservationsContentDescription.getVisibility(item));
                holder.temperatureTextView.setText(mObservationsContentDescription.getAirTemperature(item));
                int image = mObservationsContentDescription.getWindDirectionImage(item);
                holder.windDirectionImageView.setImageResource(image == -1 ? android.R.color.transparent : image);
                if (mObservationsContentDescription.getWindSpeedColor(item) == -1) {
                    holder.windDirectionImageView.clearColorFilter();
                } else {
                    holder.windDirectionImageView.setColorFilter(mObservationsContentDescription.getWindSpeedColor(item));
                }
                holder.windDirectionImageView.setRotation(mObservationsContentDescription.getWindDirectionOrientation(item));
                // INVISIBLE rather than GONE keeps the weather icon's space in the layout when
                // there is no image.
                if (mObservationsContentDescription.getWeatherImage(item) != -1) {
                    holder.weartherImageView.setImageResource(mObservationsContentDescription.getWeatherImage(item));
                    holder.weartherImageView.setVisibility(View.VISIBLE);
                } else {
                    holder.weartherImageView.setVisibility(View.INVISIBLE);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // With content, the count is the header plus the list size plus one per visible ad; for
        // example, both ads and 3 observations give 6. Without content the header is dropped and
        // only visible ads are counted, so an empty or null list with no ads gives 0.
        int count = 0;
        if (mContentList != null && !mContentList.isEmpty()) {
            count = 1 //Header
                    + (mTopAdVisible ? 1 : 0)
                    + (mBottomAdVisible ? 1 : 0) + mContentList.size();
        } else {
            count = (mTopAdVisible ? 1 : 0)
                    + (mBottomAdVisible ? 1 : 0);
        }
        return count;
    }

    /**
     * Override to set the type {@link ViewHolder} use in :
     * {@link SemaphoreForecastAdapter#onCreateViewHolder(ViewGroup, int)} and
     * {@link SemaphoreForecastAdapter#onBindViewHolder(ViewHolder, int)}
     */
    @Override
    public int getItemViewType(int position) {
        // Positions follow getItemCount: with both ads and 3 observations, 0 is the top ad, 1 the
        // header, 2 to 4 content and 5 the bottom ad. Without the top ad, every index shifts down
        // by one. With an empty or null list and no top ad, every position is reported as the
        // bottom ad.
        if (mContentList == null || mContentList.isEmpty()) {
            if (!mTopAdVisible) {
                return TYPE_BOTTOM_AD;
            } else {
                if (position == 0) {
                    return TYPE_TOP_AD;
                } else if (position == 1) {
                    return TYPE_BOTTOM_AD;
                }
            }
        } else {
            if (mTopAdVisible) {
                if (position == 0) {
                    return TYPE_TOP_AD;
                } else if (position == 1) {
                    return TYPE_HADER;
                } else if (position > 1 && position < (2 + mContentList.size())) {
                    return TYPE_CONTENT;
                } else if (position == 2 + mContentList.size()) {
                    return TYPE_BOTTOM_AD;
                }
            } else {
                if (position == 0) {
                    return TYPE_HADER;
                } else if (position > 0 && position < (1 + mContentList.size())) {
                    return TYPE_CONTENT;
                } else if (position == 1 + mContentList.size()) {
                    return TYPE_BOTTOM_AD;
                }
            }

        }
        // Reached when no branch above matches, for example a position past the bottom ad slot, or
        // position 2 or higher with an empty list and the top ad visible.
        return TYPE_CONTENT;
    }


    /**
     * Return the right obs position (Without considering of ad view)
     *
     * @param position : position selected
     * @return position Translated :(Without considering of ad view)
     */
    private int getObservationPosition(int position) {
        // Subtracts the rows above the first observation: the header, plus the top ad when it is
        // visible. The result is a valid list index only for TYPE_CONTENT positions; header or ad
        // positions give negative or out-of-range values.
        int modifier;
        if (mTopAdVisible) {
            modifier = 2; //bebause observation array does not consider ad obs and header
        } else {
            modifier = 1; //bebause observation array does not consider header
        }
        return position - modifier;
    }

    public List<Observation> getContentList() {
        return mContentList;
    }

    public boolean isBottomAdVisible() {
        return mBottomAdVisible;
    }

    public boolean isTopAdVisible() {
        return mTopAdVisible;
    }

    /**
     * The ad flags and the content list drive getItemCount, getItemViewType and
     * getObservationPosition, so changing any of them shifts the position mapping for rows bound
     * afterwards.
     */
    public void setBottomAdVisible(boolean bottomAdVisible) {
        this.mBottomAdVisible = bottomAdVisible;
    }

    public void setContentList(List<Observation> obsList) {
        this.mContentList = obsList;
    }

    public void setTopAdVisible(boolean topAdVisible) {
        this.mTopAdVisible = topAdVisible;
    }

    /**
     * Holder fromDB item list that contain view
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        //content
        public TextView hourTextView;
        public TextView windTextView;
        public TextView windMaxTextView;
        public TextView temperatureTextView;
        public TextView visibilityTextView;
        public TextView pressureTextView;
        public ImageView windDirectionImageView;
        public ImageView weartherImageView;

        /**
         * Buoy row fields. findViewById returns null for ids the inflated layout lacks, so on each
         * holder only the set matching isBuoy is non-null, and neither set is for header and ad
         * rows.
         */
        TextView mBouyHourTextView;
        ImageView mWindDirectionImageView;
        TextView mWindDirectionTextView;
        TextView mBouyHeight;
        TextView mBouyPeriod;

        public ViewHolder(View view) {
            super(view);

            hourTextView = (TextView) view.findViewById(R.id.hour_textview);
            windTextView = (TextView) view.findViewById(R.id.wind_speed_textview);
            windMaxTextView = (TextView) view.findViewById(R.id.wind_max_speed_textview);
            temperatureTextView = (TextView) view.findViewById(R.id.air_temp_textview);
            visibilityTextView = (TextView) view.findViewById(R.id.visibility_textview);
            pressureTextView = (TextView) view.findViewById(R.id.pression_textview);
            windDirectionImageView = (ImageView) view.findViewById(R.id.wind_direction_imageview);
            weartherImageView = view.findViewById(R.id.weather_imageview);

            mBouyHourTextView = view.findViewById(R.id.buoy_hour_textview);
            mWindDirectionImageView = view.findViewById(R.id.buoy_wind_direction_imageview);
            mWindDirectionTextView = view.findViewById(R.id.bouy_wind_direction_textview);
            mBouyHeight = view.findViewById(R.id.buoy_height);
            mBouyPeriod = view.findViewById(R.id.buoy_period);

        }
    }
}
