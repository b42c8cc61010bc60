/*
 * Shows one forecast hour in the weather column, covering air and sea temperature, felt
 * temperature, clouds, precipitation, storm, rain risk, visibility, pressure and UV. bind takes
 * the text, colours, icons and daily-extreme flags from BulletinContentDescriptionV20 for the
 * given Forecast. It resets every view it touches, so recycled holders show no stale values. A day
 * separator appears where ScreenUtils matches the holder's position against the description's date
 * offsets. Any exception stops binding partway and is only logged.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescriptionV20;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.utils.UnitUtils;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.core.utils.MathUtils;

import java.util.ArrayList;

public class MeteoViewHolder extends RecyclerView.ViewHolder  {
    private static final String TAG = MeteoViewHolder.class.getName();
    /**
     * Overwritten on every bind with the latest forecast, context and description.
     */
    private Context mContext;
    private Forecast mForecast;
    private BulletinContentDescriptionV20 mContentDescription;

    private TextView mMeteoTopText;
    private TextView mAirTemp;
    private TextView mSeaTemp;
    private ImageView mCloud;
    private TextView mCloudText;
    private TextView mRainQuality;
    private ImageView mStorm;
    private TextView mStormText;
    private View mSaparator;
    private TextView mTextViewTempFelt;
    private TextView  mTextViewRainRisk;
    private TextView mTextViewVisibility;
    private TextView mTextViewPressure;
    private TextView  mTextViewUV;

    /**
     * Create a new ViewHolder for the given item view.
     *
     * @param itemView the inflated item {@link View}
     */
    public MeteoViewHolder(View itemView) {
        super(itemView);

        mMeteoTopText = itemView.findViewById(R.id.meteo_top_text);
        // The bold typeface is applied once here, since bind never changes it.
        mMeteoTopText.setTypeface(null,Typeface.BOLD);
        mAirTemp = itemView.findViewById(R.id.item_air_temp);
        mSeaTemp = itemView.findViewById(R.id.item_sea_temp);
        mCloud = itemView.findViewById(R.id.item_cloud);
        mCloudText =  itemView.findViewById(R.id.cloud_textview);
        mRainQuality = itemView.findViewById(R.id.item_rain_quality);
        mStorm = itemView.findViewById(R.id.item_risk_of_storm);
        mStormText = itemView.findViewById(R.id.storm_textview);
        mSaparator = itemView.findViewById(R.id.day_separator);
        mTextViewTempFelt= itemView.findViewById(R.id.item_temp_felt);
        mTextViewRainRisk= itemView.findViewById(R.id.item_rain_risk);
        mTextViewVisibility= itemView.findViewById(R.id.item_visibility);
        mTextViewPressure= itemView.findViewById(R.id.item_pressure);
        mTextViewUV= itemView.findViewById(R.id.item_uv);
    }

    public void bind(Forecast item, Context context,BulletinContentDescriptionV20 contentDescription) {
        // An exception anywhere below leaves the views updated before it with new values and the
        // rest with their previous content; a null forecast leaves all views untouched.
        try {
            mForecast = item;
            mContext = context;
            mContentDescription = contentDescription;
            if (mForecast != null) {

                mAirTemp.setText(mContentDescription.getAirTemperature(mForecast));
                mSeaTemp.setText(mContentDescription.getSeaTemperature(mForecast));
                mCloudText.setText(mContentDescription.getCloud(mForecast));
                mRainQuality.setText(mContentDescription.getPrecipitation(mForecast));
                mStormText.setText(mContentDescription.getStorm(mForecast));
                mTextViewTempFelt.setText(mContentDescription.getTemperatureFelt(mForecast));
                // Rain risk passes through MathUtils.nearestMultipleOfFive and is shown as a plain
                // number.
                mTextViewRainRisk.setText(String.valueOf(MathUtils.nearestMultipleOfFive(mForecast.getRainRisk())));
                mTextViewVisibility.setText(UnitUtils.getVisibilityLabel(mForecast.getVisibility()));

                mCloudText.setTextColor(mContentDescription.getCloudTextColor(mForecast));
                mStormText.setTextColor(mContentDescription.getStormTextColor(mForecast));

                // The maximum check runs first, so a value flagged as both daily maximum and
                // minimum gets the maximum style; the plain box is restored otherwise.
                if (mContentDescription.isDailyMaximumAirTemperature(mForecast)) {
                    mAirTemp.setBackgroundResource(R.drawable.bulletin_box_max_temperature);
                } else if (mContentDescription.isDailyMinimumAirTemperature(mForecast)) {
                    mAirTemp.setBackgroundResource(R.drawable.bulletin_box_min_temperature);
                } else {
                    mAirTemp.setBackgroundResource(R.drawable.bulletin_box);
                }

                if (mContentDescription.isDailyMaximumWaterTemperature(mForecast)) {
                    mSeaTemp.setBackgroundResource(R.drawable.bulletin_box_max_temperature);
                } else if (mContentDescription.isDailyMinimumWaterTemperature(mForecast)) {
                    mSeaTemp.setBackgroundResource(R.drawable.bulletin_box_min_temperature);
                } else {
                    mSeaTemp.setBackgroundResource(R.drawable.bulletin_box);
                }


                mCloud.setImageResource(mContentDescription.getCloudImage(mForecast));

                // A non-zero cloud value tints the icon with the description's colour using
                // SRC_IN, which recolours only the icon's opaque pixels; zero clears any tint left
                // from an earlier bind.
                if (mContentDescription.getCloudInt(mForecast) != 0) {
                    mCloud.setColorFilter(mContentDescription.getCloudColor(mForecast), PorterDuff.Mode.SRC_IN);
                } else {
                    mCloud.clearColorFilter();
                }


                mStorm.setImageResource(mContentDescription.getStormImage(mForecast));

                // Same rule as the cloud icon: tint for a non-zero storm value, otherwise remove
                // the filter.
                if (mContentDescription.getStormInt(mForecast) != 0) {
                    mStorm.setColorFilter(mContentDescription.getStormColor(mForecast), PorterDuff.Mode.SRC_IN);
                } else {
                    mStorm.clearColorFilter();
                }

                // The offset map's values are copied into a list in iteration order for
                // ScreenUtils; INVISIBLE keeps the separator's space, so columns stay aligned
                // whether or not it shows.
                if (ScreenUtils.isSeparatorVisible(this.getPosition(), new ArrayList<>(mContentDescription.getForecastDateOffset().values()))) {
                    mSaparator.setVisibility(View.VISIBLE);
                } else {
                    mSaparator.setVisibility(View.INVISIBLE);
                }

                if (mContentDescription.isDailyMaximumTemperatureFelt(mForecast)) {
                    mTextViewTempFelt.setBackgroundResource(R.drawable.bulletin_box_max_temperature);
                } else if (mContentDescription.isDailyMinimumTemperatureFelt(mForecast)) {
                    mTextViewTempFelt.setBackgroundResource(R.drawable.bulletin_box_min_temperature);
                } else {
                    mTextViewTempFelt.setBackgroundResource(R.drawable.bulletin_box);
                }

                // Pressure is shown as the raw integer, and UnitUtils picks a background resource
                // from the same value.
                int pressure=mForecast.getPressure();

                mTextViewPressure.setText(String.valueOf(pressure));
                mTextViewPressure.setBackgroundResource(UnitUtils.getPressureColorRes(pressure));

                mTextViewUV.setText(String.valueOf(mForecast.getUV()));


            }

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }


}
