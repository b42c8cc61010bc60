/*
 * Builds the rows of a RecyclerView that shows live forecasts: an optional blank top slot, a date
 * header, one row per forecast and an optional bottom ad row. When there are no forecasts, a
 * single disabled row takes the place of the header and forecast rows. getItemCount,
 * getItemViewType and getForecastPosition all derive positions from the forecast count and the two
 * ad flags, so they have to be changed together. onBindViewHolder fills content rows only, reading
 * text, colours and images from a LiveDescription that is kept pointed at the current Live. The
 * flag setters and setLive only store state; the adapter never notifies the list itself.
 */
package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.LiveDescription;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.core.model.live.Forecast;
import com.zenvitix.marine.core.model.live.Live;
import com.zenvitix.marine.core.utils.DateUtils;

import java.text.SimpleDateFormat;

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_DATE = 1;
    private static final int TYPE_CONTENT = 2;
    private static final int TYPE_BOTTOM_AD = 3;
    private static final int TYPE_CONTENT_EMPTY = 4;
    private static final int TYPE_TOP_AD = 5;

    private Context mContext;
    private Live<?> mLive;
    private LiveDescription mLiveDescription;
    private View mBottomAdView;
    private View mDateView;
    /**
     * Pixel margin taken from ScreenUtils. It is applied left and right on content rows and top
     * and bottom around multi_ads_view in the bottom ad row.
     */
    private int mMagicMargin;
    /**
     * Each flag that is true adds one row; the top flag also shifts every other row down by one.
     */
    private boolean mTopAdVisible;
    private boolean mBottomAdVisible;

    /** Constructeur
     * @param context
     * @param adView
     * @param live
     * @param dateView
     */
    public LiveAdapter(final Context context, final View adView, final Live live,final View dateView) {
        mContext = context;
        mBottomAdView = adView;
        mLive = live;
        mDateView = dateView;
        // The same LiveDescription lives for the adapter's lifetime; setLive repoints it instead
        // of replacing it.
        mLiveDescription = new LiveDescription(mLive, mContext);
        mMagicMargin = (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(context);
        //Live timezone
        if ((mLiveDescription != null) && (mLiveDescription.getLive() != null)){
            SimpleDateFormat sf = new SimpleDateFormat("HH:mm:ss");
            sf.setTimeZone(mLiveDescription.getLive().getEntity().getTimezone());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView;
        // Content and empty rows are inflated per holder. The bottom ad and date rows wrap the
        // same caller-supplied view object each time.
        switch (viewType) {
            case TYPE_CONTENT:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_content, viewGroup, false);
                ScreenUtils.getsINSTANCE().setMargins(itemView,mMagicMargin,0,mMagicMargin,0);
                return new ViewHolder(itemView);
            case TYPE_BOTTOM_AD:
                itemView = mBottomAdView;
                ViewHolder viewHold = new ViewHolder(itemView);
                // The caller's layout params are replaced with full width and wrap-content height
                // before RecyclerView attaches the view.
                FrameLayout.LayoutParams defaultParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                viewHold.itemView.setLayoutParams(defaultParams);
                ScreenUtils.getsINSTANCE().setMargins(viewHold.itemView.findViewById(R.id.multi_ads_view),0,mMagicMargin,0,mMagicMargin);
                return viewHold;
            case TYPE_DATE:
                viewHold = new ViewHolder(mDateView);
                defaultParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                viewHold.itemView.setLayoutParams(defaultParams);
                ScreenUtils.getsINSTANCE().setMargins(viewHold.itemView,0,0,0,0);
                // The holder configured above is not returned. Its layout params and zero margins
                // were set on mDateView itself, so the new holder around the same view still has
                // them.
                return new ViewHolder(mDateView);
            case TYPE_CONTENT_EMPTY:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_disable, viewGroup, false);
                return new ViewHolder(itemView);
            case TYPE_TOP_AD:
                // The top slot is an empty plain View with no content and nothing bound to it.
                return new ViewHolder(new View(viewGroup.getContext()));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // Date, ad, empty and top-slot rows keep what onCreateViewHolder gave them.
        if (getItemViewType(position) == TYPE_CONTENT && mLive != null) {

            // For example, with the top slot visible, adapter position 2 maps to forecast 0;
            // without it, position 1 does.
            final Forecast forecast = mLive.getForecasts().get(getForecastPosition(position));
            // Line
            if (getForecastPosition(position) == 2) {
                viewHolder.lineTopView.setVisibility(View.INVISIBLE);
                viewHolder.lineBottomView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.lineTopView.setVisibility(View.VISIBLE);
                viewHolder.lineBottomView.setVisibility(View.VISIBLE);
            }

            //Time
            if (forecast.getDate() <= 120) {
                viewHolder.timeTextView.setAllCaps(true);
                viewHolder.timeTextView.setText(String.format(mContext.getString(R.string.live_time), forecast.getDate()));
            } else {
                viewHolder.timeTextView.setAllCaps(false);
                viewHolder.timeTextView.setText(String.format(mContext.getString(R.string.live_time_hour_minute), DateUtils.getMinsToHHMM(forecast.getDate())));
            }

            //Wind direction
            viewHolder.windDirectionTextView.setText(mLiveDescription.getWindDirection(forecast));
            //Wind force
            viewHolder.windForceTextView.setText(mLiveDescription.getWindForce(forecast));

            //Wind max force
            if(mLiveDescription.getWindMaxForceInt(forecast) > 0 && mLiveDescription.getWindMaxForceInt(forecast) > mLiveDescription.getWindForceInt(forecast))
            {
                //Wind max force
                viewHolder.windMaxForceTextView.setText(mContext.getString(R.string.live_wind_max) + " " + mLiveDescription.getWindMaxForce(forecast));
            }else
            {
                // The max-force text is shown only when it is above zero and above the plain
                // force; otherwise it is cleared so a recycled row does not keep an old value.
                viewHolder.windMaxForceTextView.setText("");
            }
            //Temperature
            viewHolder.temperatureTextView.setText(mContext.getString(R.string.live_temperature) + " " + mLiveDescription.getAirTemperature(forecast));
            //Feel temperature
            viewHolder.feelTemperatureTextView.setText(mContext.getString(R.string.live_feel) + " " + mLiveDescription.getAirFeelTemperature(forecast));
            //Precipitation
            viewHolder.precipitationRiskTextView.setText(mLiveDescription.getPrecipitationRisk(forecast));
            //Sea state
            viewHolder.swellHeightTextView.setText(mLiveDescription.getSwellHeight(forecast));
            //Swell present ?
            if (!mLive.getEntity().isSwellPresent()) {
                // The swell block depends on the entity, not the forecast, so every content row of
                // one Live shows or hides it alike.
                viewHolder.swellLayout.setVisibility(View.GONE);
            } else {
                viewHolder.swellLayout.setVisibility(View.VISIBLE);
            }

            //Time image
            if (forecast.getDate() == 30) {
                // Only 30 and 45 have their own icons; any other value, including 15, 120 or 150,
                // gets the 15-minute icon.
                viewHolder.timeImageView.setImageResource(R.drawable.meteo_live_icn_time_30min);
            } else if (forecast.getDate() == 45){
                viewHolder.timeImageView.setImageResource(R.drawable.meteo_live_icn_time_45min);
            } else {
                viewHolder.timeImageView.setImageResource(R.drawable.meteo_live_icn_time_15min);
            }
            //Weather image
            viewHolder.weatherImageView.setImageResource(mLiveDescription.getWeatherImage(forecast));

            // When the orientation is 999 or -999 the arrow's rotation is not touched, so it keeps
            // whatever rotation the view already had.
            if (mLiveDescription.getWindDirectionOrientation(forecast) != 999 && mLiveDescription.getWindDirectionOrientation(forecast) !=-999)
            viewHolder.windDirectionImageView.setRotation(mLiveDescription.getWindDirectionOrientation(forecast));

            //Wind direction image
            final int id = mLiveDescription.getWindDirectionImage(forecast);
            // A result of -1 hides the arrow with INVISIBLE, so the row keeps its layout width.
            if (id !=-1) {
                viewHolder.windDirectionImageView.setVisibility(View.VISIBLE);
                viewHolder.windDirectionImageView.setImageResource(id);
                //Wind speed color
                if ((mLiveDescription.getWindSpeedColor(forecast) != -1) && mLiveDescription.getWindDirectionOrientation(forecast) != 999 && mLiveDescription.getWindDirectionOrientation(forecast) !=-999)
                {
                    // The tint needs both a colour other than -1 and an orientation other than
                    // ±999. Otherwise the filter is cleared so a recycled arrow loses any earlier
                    // tint.
                    viewHolder.windDirectionImageView.setColorFilter(mLiveDescription.getWindSpeedColor(forecast), PorterDuff.Mode.SRC_IN);
                }else{
                    viewHolder.windDirectionImageView.clearColorFilter();
                }
            }else{
                viewHolder.windDirectionImageView.setVisibility(View.INVISIBLE);
            }
            //Sea state image
            viewHolder.swellImageview.setImageResource(mLiveDescription.getSeaStateImage(forecast));
        }
    }

    @Override
    public int getItemCount() {
        // The count is 1 for the date header (or the empty row), plus one per forecast when there
        // are any, plus 1 for each visible ad flag. For example, 4 forecasts with both ads gives
        // 1+4+1+1 = 7; no forecasts with only the top slot gives 2.
        return  ((mLive != null) && (!mLive.getForecasts().isEmpty())) ? 1 + mLive.getForecasts().size() + (mTopAdVisible ? 1 : 0) + (mBottomAdVisible ? 1 : 0) : 1 + (mTopAdVisible ? 1 : 0) + (mBottomAdVisible ? 1 : 0) ;
    }

    @Override
    public int getItemViewType(final int position) {

        // The reserved top slot is a blank row.
        if (mTopAdVisible && position == 0) {
            // The top-slot check comes first because it wins over every other mapping at position
            // 0.
            return TYPE_TOP_AD;
        }
        if (mLive!=null && !mLive.getForecasts().isEmpty()){
            if (mTopAdVisible){
                // With the top slot and n forecasts: the date is at 1, content at 2..n+1 and the
                // bottom ad at n+2. For n = 4 that is date 1, content 2–5 and ad 6.
                if (position == 1) {
                    return TYPE_DATE;
                } else if ((position > 1) && (position <= mLive.getForecasts().size()+1)){
                    return TYPE_CONTENT;
                } else if (position == mLive.getForecasts().size()+2){
                    return TYPE_BOTTOM_AD;
                }
            }else{
                // Without the top slot everything moves up one: the date at 0, content at 1..n and
                // the bottom ad at n+1.
                if (position == 0) {
                    return TYPE_DATE;
                } else if ((position > 0) && (position <= mLive.getForecasts().size())){
                    return TYPE_CONTENT;
                } else if (position == mLive.getForecasts().size()+1){
                    return TYPE_BOTTOM_AD;
                }
            }
        }else {
            // With no Live or no forecasts, the empty row sits just after the optional top slot
            // and the ad row follows it.
            if (mTopAdVisible){
                if (position == 1){
                    return TYPE_CONTENT_EMPTY;
                }else if (position == 2){
                    return TYPE_BOTTOM_AD;
                }
            }else{
                if (position == 0){
                    return TYPE_CONTENT_EMPTY;
                }else if (position == 1){
                    return TYPE_BOTTOM_AD;
                }
            }
        }

        // Positions outside the ranges above fall back to content; getItemCount leaves out the ad
        // position when its flag is off, so that slot is not requested.
        return TYPE_CONTENT;
    }

    /** Mise à jour des données
     * @param live
     */
    public void setLive(final Live live) {
        // The item count changes with the new forecast list (a null Live counts as no forecasts),
        // so the caller has to notify the RecyclerView after this.
        mLive = live;
        mLiveDescription.setLive(mLive);
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm:ss");
        //Timezone
        if (mLive != null){
            sf.setTimeZone(mLive.getEntity().getTimezone());
        }
    }

    /**
     * Pour avoir la position de la donnée selon la position de l'item dans le RecyclerView, avec ou sans publicité en haut
     */
    private int getForecastPosition(int position){
        // This mirrors getItemViewType's offsets: it subtracts the date header, plus the top slot
        // when it is visible.
        return mTopAdVisible ? position - 2 : position - 1;
    }

    public boolean isBottomAdVisible() {
        return mBottomAdVisible;
    }

    public boolean isTopAdVisible() {
        return mTopAdVisible;
    }

    public void setBottomAdVisible(final boolean bottomAdVisible) {
        mBottomAdVisible = bottomAdVisible;
    }

    /**
     * Flipping this flag shifts every position by one, so the caller has to refresh the list
     * afterwards.
     */
    public void setTopAdVisible(final boolean topAdVisible) {
        mTopAdVisible = topAdVisible;
    }

    /** ViewHolder
     *
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView timeTextView;
        public TextView windDirectionTextView;
        public TextView windForceTextView;
        public TextView windMaxForceTextView;
        public TextView temperatureTextView;
        public TextView feelTemperatureTextView ;
        public TextView precipitationRiskTextView;
        public TextView swellHeightTextView;
        public View lineTopView;
        public View lineBottomView;
        private RelativeLayout swellLayout;
        private ImageView timeImageView;
        private ImageView windDirectionImageView;
        private ImageView weatherImageView;
        private ImageView swellImageview;

        /**
         * Every id is looked up whatever layout the view has; on date, ad, empty and top-slot
         * views these fields may be null, which is why binding is limited to content rows.
         */
        public ViewHolder(final View view) {
            super(view);
            timeTextView = view.findViewById(R.id.time_textview);
            windDirectionTextView = view.findViewById(R.id.wind_direction_textview);
            windForceTextView = view.findViewById(R.id.wind_speed_textview);
            windMaxForceTextView = view.findViewById(R.id.wind_max_speed_textview);
            temperatureTextView = view.findViewById(R.id.temperature_textview);
            feelTemperatureTextView = view.findViewById(R.id.temperature_feel_textview);
            precipitationRiskTextView = view.findViewById(R.id.precipitation_precentage_textview);
            swellHeightTextView = view.findViewById(R.id.swell_height_textview);
            lineTopView = view.findViewById(R.id.time_line_top_view);
            lineBottomView = view.findViewById(R.id.time_line_bottom_view);
            swellLayout = view.findViewById(R.id.swell_layout);
            timeImageView = view.findViewById(R.id.time_imageview);
            windDirectionImageView = view.findViewById(R.id.wind_direction_imageview);
            weatherImageView = view.findViewById(R.id.weather_imageview);
            swellImageview = view.findViewById(R.id.swell_imageview);
        }
    }


    /**
     *
     * Retourne le live courant
     *
     * @return
     */
    public Live getLive() {
        return mLive;
    }
}
