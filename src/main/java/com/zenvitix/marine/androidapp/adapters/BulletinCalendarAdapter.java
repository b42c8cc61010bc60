/*
 * Feeds a RecyclerView with an optional live-observation card, an info row and then one row per
 * forecast day. The live card appears only when setLiveDescription receives a live object holding
 * exactly three forecasts. mLiveVisible then shifts every later row down by one, so getItemCount,
 * getItemViewType, onBindViewHolder, onClick and getContentPosition all apply the same offset and
 * must be changed together. Forecast rows are read from the list held by the
 * BulletinContentDescription, and clicks are reported through OnCalendarEventListener as indexes
 * into that list. Neither setter notifies the RecyclerView, so callers refresh the list
 * themselves.
 */
package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescription;
import com.zenvitix.marine.androidapp.helpers.LiveDescription;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.core.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class BulletinCalendarAdapter extends RecyclerView.Adapter<BulletinCalendarAdapter.ViewHolder> {

    private static final String TAG = BulletinCalendarAdapter.class.getSimpleName();

    /**
     * HEADER is the live card, INFO is the info-button row and CONTENT is one forecast day.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_INFO = 2;

    /**
     * Copied from the content description and left null until a non-null description arrives;
     * while it is null getItemCount returns 0, even if the live card is enabled.
     */
    private List<Forecast> mForecastList;
    private Context mContext;
    private BulletinContentDescription mContentDescription;
    private LiveDescription mLiveDescription;

    /**
     * mFixMargin comes from the max_margin dimension and is used only as the live card's top and
     * bottom margin; mMagicMargin is the left and right inset applied to every row.
     */
    private int mFixMargin;
    private int mMagicMargin;

    private SimpleDateFormat mSimpleDateFormatDay;
    private SimpleDateFormat mSimpleDateFormatDate;

    private OnCalendarEventListener mOnCalendarEventListener;

    /**
     * Controls both whether the live card is shown and the index offset of every other row.
     */
    private boolean mLiveVisible;

    public interface OnCalendarEventListener {

        void onInfoSelected();

        void onDaySelected(int position);

    }

    public BulletinCalendarAdapter(Context context,
                                   BulletinContentDescription contentDescription,
                                   OnCalendarEventListener onCalendarEventListener) {
        mContext = context;
        mOnCalendarEventListener = onCalendarEventListener;

        mContentDescription = contentDescription;

        mMagicMargin = (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(mContext);
        mFixMargin = (int) mContext.getResources().getDimension(R.dimen.max_margin);

        if (mContentDescription != null) {
            mForecastList = mContentDescription.getForecastList();
        }

        // Both formatters use the default locale and are created once for reuse across binds; with
        // an English locale, "d MMMM" renders 5 March as "5 March".
        mSimpleDateFormatDay = new SimpleDateFormat("EEEE");
        mSimpleDateFormatDate = new SimpleDateFormat("d MMMM");

    }

    /**
     * A null argument keeps the previously stored forecast list rather than clearing it.
     */
    public void setContentDescription(BulletinContentDescription contentDescription) {
        mContentDescription = contentDescription;
        if (mContentDescription != null) {
            mForecastList = mContentDescription.getForecastList();
        }
    }

    /**
     * Recomputes mLiveVisible on every call: two live forecasts or a null live object hide the
     * card, and exactly three show it.
     */
    public void setLiveDescription(LiveDescription liveDescription) {
        this.mLiveDescription = liveDescription;
        if (this.mLiveDescription != null
                && this.mLiveDescription.getLive() != null
                && this.mLiveDescription.getLive().getForecasts() != null
                && this.mLiveDescription.getLive().getForecasts().size() == 3) {
            mLiveVisible = true;
        } else {
            mLiveVisible = false;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View itemView;
        // The live card gets margins on all four sides, while info and content rows get only
        // horizontal padding; an unknown view type yields null.
        switch (viewType) {
            case TYPE_HEADER:
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_live_content, viewGroup, false);
                ScreenUtils.getsINSTANCE().setMargins(itemView, mMagicMargin,
                        mFixMargin, mMagicMargin, mFixMargin);
                return new ViewHolder(itemView);
            case TYPE_CONTENT:
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_calendar_content, viewGroup, false);
                itemView.setPadding(mMagicMargin, 0, mMagicMargin, 0);
                return new ViewHolder(itemView);
            case TYPE_INFO:
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_calendar_info, viewGroup, false);
                itemView.setPadding(mMagicMargin, 0, mMagicMargin, 0);
                return new ViewHolder(itemView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        Context context = viewHolder.itemView.getContext();
        // The live card always binds the first of the three live forecasts, and its bottom
        // timeline segment is hidden.
        if (position == 0 && mLiveVisible) {
            com.zenvitix.marine.core.model.live.Forecast forecast =
                    (com.zenvitix.marine.core.model.live.Forecast) mLiveDescription.getLive().getForecasts().get(0);

            viewHolder.lineBottomView.setVisibility(View.GONE);
            if (!mLiveDescription.getLive().getEntity().isSwellPresent()) {
                viewHolder.swellLayout.setVisibility(View.GONE);
            } else {
                viewHolder.swellLayout.setVisibility(View.VISIBLE);
                viewHolder.swellImageView.setImageResource(mLiveDescription.getSeaStateImage(forecast));
                viewHolder.swellHeightTextView.setText(mLiveDescription.getSwellHeight(forecast));
            }
            viewHolder.timeTextView.setText(String.format(mContext.getString(R.string.live_time),
                    forecast.getDate()));
            viewHolder.windDirectionTextView.setText(mLiveDescription.getWindDirection(forecast));
            viewHolder.windForceTextView.setText(mLiveDescription.getWindForce(forecast));
            // The maximum wind is shown only when its text is non-empty and its value exceeds the
            // average force; for example, force 4 with a max of 6 shows the label plus "6", while
            // 4 with 4 leaves the field blank.
            if (mLiveDescription.getWindMaxForce(forecast) != null
                    && !mLiveDescription.getWindMaxForce(forecast).isEmpty()
                    && mLiveDescription.getWindMaxForceInt(forecast) > mLiveDescription.getWindForceInt(forecast)) {
                viewHolder.windMaxForceTextView.setText(mContext.getString(R.string.live_wind_max)
                        + " " + mLiveDescription.getWindMaxForce(forecast));
            } else {
                // Cleared explicitly because a recycled holder would otherwise keep the previous
                // text.
                viewHolder.windMaxForceTextView.setText("");
            }
            viewHolder.temperatureTextView.setText(mContext.getString(R.string.live_temperature)
                    + " " + mLiveDescription.getAirTemperature(forecast));
            viewHolder.feelTemperatureTextView.setText(mContext.getString(R.string.live_feel)
                    + " " + mLiveDescription.getAirFeelTemperature(forecast));
            viewHolder.precipitationRiskTextView.setText(mLiveDescription.getPrecipitationRisk(forecast));

            //Wind direction
            if (mLiveDescription.getWindDirectionOrientation(forecast) != 999
                    && mLiveDescription.getWindDirectionOrientation(forecast) != -999) {
                viewHolder.windDirectionImageView.setRotation(mLiveDescription.getWindDirectionOrientation(forecast));
            }
            int windDirectionImage = mLiveDescription.getWindDirectionImage(forecast);
            // A value of -1 hides the arrow with INVISIBLE, which keeps its layout space.
            if (windDirectionImage == -1) {
                viewHolder.windDirectionImageView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.windDirectionImageView.setVisibility(View.VISIBLE);
                viewHolder.windDirectionImageView.setImageResource(windDirectionImage);
                // SRC_IN replaces the arrow's colours with the speed colour, but only when a
                // colour exists and the orientation is not one of the skipped values; otherwise
                // any old tint is removed.
                if (mLiveDescription.getWindSpeedColor(forecast) != -1
                        && mLiveDescription.getWindDirectionOrientation(forecast) != 999
                        && mLiveDescription.getWindDirectionOrientation(forecast) != -999) {
                    viewHolder.windDirectionImageView.setColorFilter(mLiveDescription.getWindSpeedColor(forecast), PorterDuff.Mode.SRC_IN);
                } else {
                    viewHolder.windDirectionImageView.clearColorFilter();
                }
            }

            //Weather image
            viewHolder.weatherImageView.setImageResource(mLiveDescription.getWeatherImage(forecast));
        }
        else if ((mLiveVisible && position != 0 && position != 1)
                || (!mLiveVisible && position != 0)) {
            Forecast forecast = mForecastList.get(getContentPosition(position));
            // Today and tomorrow are judged in the entity's time zone; any other day shows its
            // full weekday name.
            if (DateUtils.isToday(forecast.getDate(), mContentDescription.getEntity().getTimezone())) {
                viewHolder.contentDayTextView.setText(mContext.getString(R.string.bulletin_today));
            } else if (DateUtils.isTomorrow(forecast.getDate(), mContentDescription.getEntity().getTimezone())) {
                viewHolder.contentDayTextView.setText(mContext.getString(R.string.bulletin_tomorrow));
            } else {
                viewHolder.contentDayTextView.setText(mSimpleDateFormatDay.format(forecast.getDate()));
            }
            viewHolder.contentDateTextView.setText(mSimpleDateFormatDate.format(forecast.getDate()));
            viewHolder.contentSwellHeightTextView.setText(mContentDescription.getWaveHeightWithUnit(forecast));
            viewHolder.contentWindForceTextView.setText(BulletinContentDescription.getWindSpeedWithUnit(context, forecast.getWindForce()));
            viewHolder.contentWindDirectionImageView.setRotation((float) mContentDescription.getWindDirectionOrientation(forecast));
            viewHolder.contentSwellImageView.setImageResource(mContentDescription.getSeaStateImage(forecast));
            // A speed colour of -1 selects the thin outline arrow with no tint; otherwise the
            // filled arrow is tinted with setColorFilter's default SRC_ATOP mode.
            if (mContentDescription.getWindSpeedColor(forecast) == -1) {
                viewHolder.contentWindDirectionImageView.setImageResource(R.drawable.meteo_live_icn_vent_filet);
                viewHolder.contentWindDirectionImageView.clearColorFilter();
            } else {
                viewHolder.contentWindDirectionImageView.setImageResource(R.drawable.bulletin_img_direction_vent);
                viewHolder.contentWindDirectionImageView.setColorFilter(mContentDescription.getWindSpeedColor(forecast));
            }
        }
    }

    @Override
    public int getItemCount() {
        //We have:
        // - 1 info button
        // - the content
        // - the live data
        if (mForecastList != null && mLiveVisible) {
            return mForecastList.size() + 2;
        } ///We have:
        // - 1 info button
        // - the content
        else if (mForecastList != null) {
            return mForecastList.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the live card when it is visible and the info row otherwise; the info row
        // moves to position 1 when the live card is visible.
        if (position == 0 && mLiveVisible) {
            return TYPE_HEADER;
        } else if (position == 0 || (position == 1 && mLiveVisible)) {
            return TYPE_INFO;
        }
        return TYPE_CONTENT;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView timeTextView;
        public TextView windDirectionTextView;
        public TextView windForceTextView;
        public TextView windMaxForceTextView;
        public TextView temperatureTextView;
        public TextView feelTemperatureTextView;
        public TextView precipitationRiskTextView;
        public TextView swellHeightTextView;
        public View lineTopView;
        public View lineBottomView;
        private ImageView windDirectionImageView;
        private ImageView weatherImageView;
        public ImageView swellImageView;
        private RelativeLayout swellLayout;

        public TextView contentDayTextView;
        public TextView contentDateTextView;
        public TextView contentWindForceTextView;
        public TextView contentSwellHeightTextView;
        private ImageButton infoButton;
        private ImageView contentWindDirectionImageView;
        private ImageView contentSwellImageView;

        public ViewHolder(View v) {
            super(v);
            timeTextView = (TextView) v.findViewById(R.id.time_textview);
            windDirectionTextView = (TextView) v.findViewById(R.id.wind_direction_textview);
            windForceTextView = (TextView) v.findViewById(R.id.wind_speed_textview);
            windMaxForceTextView = (TextView) v.findViewById(R.id.wind_max_speed_textview);
            temperatureTextView = (TextView) v.findViewById(R.id.temperature_textview);
            feelTemperatureTextView = (TextView) v.findViewById(R.id.temperature_feel_textview);
            precipitationRiskTextView = (TextView) v.findViewById(R.id.precipitation_precentage_textview);
            swellHeightTextView = (TextView) v.findViewById(R.id.swell_height_textview);
            lineTopView = v.findViewById(R.id.time_line_top_view);
            lineBottomView = v.findViewById(R.id.time_line_bottom_view);

            windDirectionImageView = (ImageView) v.findViewById(R.id.wind_direction_imageview);
            weatherImageView = (ImageView) v.findViewById(R.id.weather_imageview);
            swellImageView = (ImageView) v.findViewById(R.id.swell_imageview);
            swellLayout = (RelativeLayout) v.findViewById(R.id.swell_layout);

            contentDayTextView = (TextView) v.findViewById(R.id.day_textview);
            contentDateTextView = (TextView) v.findViewById(R.id.date_textview);
            contentWindForceTextView = (TextView) v.findViewById(R.id.wind_speed_textview);
            contentSwellHeightTextView = (TextView) v.findViewById(R.id.swell_height_textview);
            contentWindDirectionImageView = (ImageView) v.findViewById(R.id.wind_direction_imageview);
            contentSwellImageView = (ImageView) v.findViewById(R.id.swell_imageview);

            // Only a layout that contains info_button gets a button listener, and the whole row
            // listens as well.
            infoButton = (ImageButton) v.findViewById(R.id.info_button);
            if (infoButton != null) {
                infoButton.setOnClickListener(this);
            }
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // An info-button tap calls onInfoSelected; a tap on a content row reports its forecast
            // index, and taps on the live card or the info row body are ignored.
            if (view == infoButton) {
                mOnCalendarEventListener.onInfoSelected();
            } else if ((mLiveVisible && getPosition() != 0 && getPosition() != 1)
                    || (!mLiveVisible && getPosition() != 0)) {
                mOnCalendarEventListener.onDaySelected(getContentPosition(getPosition()));
            }
        }
    }

    /**
     * Converts an adapter position into a forecast index by removing the one or two leading rows.
     */
    private int getContentPosition(int position) {
        if (mLiveVisible) {
            return position - 2;
        } else {
            return position - 1;
        }
    }

    /**
     * These getters return the stored descriptions as they are, which may be null.
     */
    public BulletinContentDescription getContentDescription() {
        return mContentDescription;
    }

    public LiveDescription getLiveDescription() {
        return mLiveDescription;
    }

}
