/*
 * Binds one row of the day selector list, with no collapsed mode: day name, zero-padded day of
 * month, weather icon, temperature, wind direction arrow and wind force box. Views are looked up
 * once in the constructor and kept in fields. bind stores the model, context, content description
 * and click callback that onClick later uses. Colors follow a rule: the selected day gets white
 * text on the selected color, and other days get a white background with weekend or weekday text
 * colors. Taps on the day container send the bound model and its adapter position to the callback.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescription;
import com.zenvitix.marine.androidapp.utils.DateUtils;
import com.zenvitix.marine.core.model.bulletin.Forecast;

public class BulletinLiveDaySelectorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context mContext;
    private BulletinLiveDaySelectorModel mModel;
    private BulletinContentDescription mContentDescription;
    private BulletinNewActivity.DayIndicatorClicked mIndicatorClicked;

    /**
     * Looked up once per holder, so each rebind reuses the same view references.
     */
    private ConstraintLayout mContainer;
    private TextView mDay;
    private TextView mDate;
    private ImageView mNebu;
    private TextView mTemperature;
    private ImageView mWindDirection;
    private TextView mNDS;
    private LinearLayout mNDSContainer;


    public BulletinLiveDaySelectorViewHolder(@NonNull View itemView) {
        super(itemView);
        mContainer = itemView.findViewById(R.id.day_container);
        mDay = itemView.findViewById(R.id.day_selector_day_text);
        mDate = itemView.findViewById(R.id.day_selector_date_text);
        mNebu = itemView.findViewById(R.id.day_selector_weather_image);
        mTemperature = itemView.findViewById(R.id.day_selector_temperature_text);
        mWindDirection = itemView.findViewById(R.id.day_selector_direction_image);
        mNDS = itemView.findViewById(R.id.day_selector_nds_wind_force_text);
        mNDSContainer = itemView.findViewById(R.id.nds_wind_force_container);
        // Only the day container takes taps, not the whole item view.
        mContainer.setOnClickListener(this);

    }

    public void bind(BulletinLiveDaySelectorModel bulletinLiveDaySelectorModel, Context context,
                     BulletinContentDescription bulletinContentDescription, BulletinNewActivity.DayIndicatorClicked dayIndicatorClicked) {
        // Stored so onClick can report this model along with the position.
        mModel = bulletinLiveDaySelectorModel;
        mContext = context;
        mContentDescription = bulletinContentDescription;
        mIndicatorClicked = dayIndicatorClicked;

        Forecast bulletinForecast = mModel.getBulletinForecast();

        // set day
        String dateDisplayName = DateUtils.getDateDisplayName(bulletinForecast.getDate(), mContentDescription.getEntity());
        // The day name and day number come from DateUtils, using the forecast date and the
        // description's entity.
        int dayOfMonth = DateUtils.getDayOfMonth(bulletinForecast.getDate(), mContentDescription.getEntity());


        if (mModel != null) {
            if (mModel.isSelected()) {
                mContainer.setBackgroundColor(mContext.getResources().getColor(R.color.bulletin_day_selected));
                mTemperature.setTextColor(mContext.getResources().getColor(android.R.color.white));
                mDay.setTextColor(mContext.getResources().getColor(android.R.color.white));
                mDate.setTextColor(mContext.getResources().getColor(android.R.color.white));
            } else {
                mContainer.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
                if (DateUtils.isSaturdayOrSunday(bulletinForecast.getDate())) {
                    mTemperature.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_temperature_weekend));
                    mDay.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_day_weekend));
                    mDate.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_day_weekend));
                } else {
                    mTemperature.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_temperature_not_weekend));
                    mDay.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_day_not_weekend));
                    mDate.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_day_not_weekend));
                }

            }
            mDay.setText(dateDisplayName);
            // Pads single-digit days to two characters: 5 becomes 05.
            mDate.setText(String.valueOf(dayOfMonth).length() == 2 ? String.valueOf(dayOfMonth) : "0" + String.valueOf(dayOfMonth));
            mNebu.setBackgroundResource(mContentDescription.getWeatherImage(bulletinForecast));
            mTemperature.setText(mContentDescription.getAirTemperatureWithTemperatureUnit(bulletinForecast));
            mWindDirection.setRotation((float) mContentDescription.getWindDirectionOrientation(bulletinForecast));
            // A -1 image id hides the arrow with INVISIBLE, which keeps its space in the row.
            if (mContentDescription.getWindDirectionImage(bulletinForecast) == -1) {
                mWindDirection.setVisibility(View.INVISIBLE);
            } else {
                mWindDirection.setImageResource(mContentDescription.getWindDirectionImage(bulletinForecast));
                mWindDirection.setVisibility(View.VISIBLE);
            }
            mWindDirection.setColorFilter(mContext.getResources().getColor(R.color.vert_bulletin_direction));
            // The wind force text uses the static helper with the stored context.
            mNDS.setText(BulletinContentDescription.getWindSpeedWithUnit(mContext, bulletinForecast.getWindForce()));
            // A -1 color leaves the container with the bulletin_box drawable instead of a force
            // color.
            if (mContentDescription.getSimpleWindMaxColor(bulletinForecast) != -1) {
                mNDSContainer.setBackgroundColor(mContentDescription.getSimpleWindMaxColor(bulletinForecast));
            } else {
                mNDSContainer.setBackgroundResource(R.drawable.bulletin_box);
            }
            mNDS.setTextColor(mContentDescription.getSimpleWindMaxTextColor(bulletinForecast));
        }
    }

    @Override
    public void onClick(View v) {
        if (mIndicatorClicked != null) {
            // The position is passed unchanged because this list has no header row; the adapter
            // ignores the tap if that day is already selected.
            mIndicatorClicked.onDayIndicatorItemClicked(mModel, getPosition());
        }
    }
}
