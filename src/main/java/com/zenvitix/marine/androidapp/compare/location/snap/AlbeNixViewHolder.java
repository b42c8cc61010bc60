/*
 * Renders one day cell of the comparison day selector and reports taps on it. The constructor
 * finds the views and makes the whole day_container clickable. bind fills the views from the
 * model's core bulletin forecast through BulletinContentDescriptionV20 and stores the click
 * listener. onClick forwards the holder's current adapter position to that listener. The first row
 * is drawn highlighted, and the other rows are coloured by whether the day falls on a weekend.
 */
package com.zenvitix.marine.androidapp.compare.location.snap;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescription;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescriptionV20;
import com.zenvitix.marine.androidapp.utils.DateUtils;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.core.model.referential.Entity;

public class AlbeNixViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context mContext;
    private RelativeLayout mContainer;
    private TextView mDay;
    private TextView mDate;
    private TextView mTemperature;
    private TextView mNDS;
    private ImageView mWindDirection;
    private ImageView mNebu;
    private AlbeNixModel mModel;
    private CompareLocationSnapFragment.SnapClickListener mSnapClickListener;
    private BulletinContentDescriptionV20 mContentDescription;
    private LinearLayout mNDSContainer;

    public AlbeNixViewHolder(View view) {
        super(view);
        mContainer = view.findViewById(R.id.day_container);
        mDay = view.findViewById(R.id.day_selector_day_text);
        mDate = view.findViewById(R.id.day_selector_date_text);
        mNebu = view.findViewById(R.id.day_selector_weather_image);
        mTemperature = view.findViewById(R.id.day_selector_temperature_text);
        mWindDirection = view.findViewById(R.id.day_selector_direction_image);
        mNDS = view.findViewById(R.id.day_selector_nds_wind_force_text);
        mNDSContainer = view.findViewById(R.id.nds_wind_force_container);
        // The holder is the click listener, so one registration serves every bind; the target it
        // notifies comes from the latest bind.
        mContainer.setOnClickListener(this);
    }

    public void bind(int position, AlbeNixModel model, Context context, BulletinContentDescriptionV20 contentDescription,
                     Entity spot, Entity spot1, Entity spot2, Entity spot3, CompareLocationSnapFragment.SnapClickListener snapClickListener, int totalSpotsFiltered) {
        mModel = model;
        mContext = context;
        mContentDescription = contentDescription;
        mSnapClickListener = snapClickListener;

        Forecast forecast = model.getCoreBulletinForecast();

        // Day name and day of month are both derived from the forecast date together with the
        // helper's entity, before any view is touched.
        String dayName = DateUtils.getDateDisplayName(forecast.getDate(), contentDescription.getEntity());
        int dayNumber = DateUtils.getDayOfMonth(forecast.getDate(), contentDescription.getEntity());

        if (model != null) {
            // Row 0 gets the bleu_10 background with white text; every other row gets a white
            // background, with text colours chosen by the weekend check below.
            mContainer.setBackgroundColor(mContext.getResources().getColor(position == 0 ? R.color.bleu_10 : android.R.color.white));
            if (position == 0) {
                mTemperature.setTextColor(mContext.getResources().getColor(android.R.color.white));
                mDay.setTextColor(mContext.getResources().getColor(android.R.color.white));
                mDate.setTextColor(mContext.getResources().getColor(android.R.color.white));
            } else {
                // Each branch sets all three text colours, so a reused holder keeps no colours
                // from the day it showed before.
                if (DateUtils.isSaturdayOrSunday(forecast.getDate())) {
                    mTemperature.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_temperature_weekend));
                    mDay.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_day_weekend));
                    mDate.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_day_weekend));
                } else {
                    mTemperature.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_temperature_not_weekend));
                    mDay.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_day_not_weekend));
                    mDate.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_day_not_weekend));
                }
            }

            mDay.setText(dayName);
            // Pads single-digit days to two characters: day 7 becomes "07", and day 15 stays "15".
            mDate.setText(String.valueOf(dayNumber).length() == 2 ? String.valueOf(dayNumber) : "0" + String.valueOf(dayNumber));


            mNebu.setBackgroundResource(mContentDescription.getWeatherImage(forecast));
            mTemperature.setText(mContentDescription.getAirTemperatureWithTemperatureUnit(forecast));
            mWindDirection.setRotation((float) mContentDescription.getWindDirectionOrientation(forecast));
            // An id of -1 hides the arrow but keeps its space; otherwise the image is set and
            // shown again, which undoes a hide from an earlier bind.
            if (mContentDescription.getWindDirectionImage(forecast) == -1) {
                mWindDirection.setVisibility(View.INVISIBLE);
            } else {
                mWindDirection.setImageResource(mContentDescription.getWindDirectionImage(forecast));
                mWindDirection.setVisibility(View.VISIBLE);
            }

            mWindDirection.setColorFilter(mContext.getResources().getColor(R.color.vert_bulletin_direction));
            // The speed text comes from the static BulletinContentDescription helper using the
            // forecast's wind force, not from the V20 instance.
            mNDS.setText(BulletinContentDescription.getWindSpeedWithUnit(context, forecast.getWindForce()));
            // The colour is applied to the surrounding container, not the text; -1 means no colour
            // and falls back to bulletin_box.
            if (mContentDescription.getSimpleWindMaxColor(forecast) != -1) {
                mNDSContainer.setBackgroundColor(mContentDescription.getSimpleWindMaxColor(forecast));
            } else {
                mNDSContainer.setBackgroundResource(R.drawable.bulletin_box);
            }
            mNDS.setTextColor(mContentDescription.getSimpleWindMaxTextColor(forecast));
        }

    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition gives where the row sits now, not the position it had when bound.
        mSnapClickListener.onSnapClick(getAdapterPosition());
    }


}
