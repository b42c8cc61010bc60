/*
 * Renders one day row of the bulletin selector. The top part shows the day name and a zero-padded
 * day of month, colored by selection and weekend. The forecast part shows a weather icon,
 * temperature, wind direction, wind force and max wind force, and it is hidden while the list is
 * collapsed. bind stores the context and expanded flag before calling getSpotView and then
 * getCostalAreaView, which both read those fields. Display values come from the
 * BulletinContentDescriptionV20 given at construction; a -1 from its image or color getters falls
 * back to a hidden arrow or the default box drawable.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescription;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescriptionV20;
import com.zenvitix.marine.androidapp.listener.DayIndicatorClicked;
import com.zenvitix.marine.androidapp.utils.DateUtils;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.core.model.bulletin.SpotZoneInfo;

public class BulletinDayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    DayIndicatorClicked mDayIndicatorClicked;
    private BulletinContentDescriptionV20 mContentDescription;
    private Context mContext;
    /**
     * The whole item view. It receives the click listener and, in getSpotView, the selection
     * background.
     */
    private View mTabView;
    private Boolean isExpanded;
    public BulletinDayViewHolder(@NonNull View itemView, BulletinContentDescriptionV20 contentDescription, DayIndicatorClicked dayIndicatorClicked) {
        super(itemView);
        mTabView = itemView;
        mContentDescription = contentDescription;
        this.mDayIndicatorClicked = dayIndicatorClicked;
        // The listener is on the whole item view, so a tap anywhere in the row counts as a day
        // click.
        mTabView.setOnClickListener(this);
    }

    /**
     * spotInformation is not read here; the row is drawn only from the model entry and the stored
     * description.
     */
    public void bind(BulletinLiveDaySelectorModel bulletinLiveDaySelectorModel, Context context, Boolean isExpand, SpotZoneInfo spotInformation) {
        Forecast bulletinForecast = bulletinLiveDaySelectorModel.getBulletinForecast();
        mContext = context;
        isExpanded = isExpand;
        getSpotView(bulletinLiveDaySelectorModel, bulletinForecast, mTabView);
        getCostalAreaView(bulletinLiveDaySelectorModel, bulletinForecast, mTabView);
    }

    private void getSpotView(BulletinLiveDaySelectorModel bulletinLiveDaySelectorModel, Forecast bulletinForecast, View view) {
        TextView day = view.findViewById(R.id.day_selector_day_text);
        TextView date = view.findViewById(R.id.day_selector_date_text);
        // set day
        String dateDisplayName = DateUtils.getDateDisplayName(bulletinForecast.getDate(), mContentDescription.getEntity());
        int dayOfMonth = DateUtils.getDayOfMonth(bulletinForecast.getDate(), mContentDescription.getEntity());

        // A selected row gets white text on the selected color. Other rows get a white background
        // with weekend or weekday text colors.
        if (bulletinLiveDaySelectorModel.isSelected()) {
            day.setTextColor(mContext.getResources().getColor(android.R.color.white));
            date.setTextColor(mContext.getResources().getColor(android.R.color.white));
            mTabView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bulletin_day_selected));

        } else {
            if (DateUtils.isSaturdayOrSunday(bulletinForecast.getDate())) {
                day.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_day_weekend));
                date.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_day_weekend));
            } else {
                day.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_day_not_weekend));
                date.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_day_not_weekend));
            }
            mTabView.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
        }
        day.setText(dateDisplayName);
        // Pads single-digit days to two characters: 7 becomes 07, and 12 stays 12.
        date.setText(String.valueOf(dayOfMonth).length() == 2 ? String.valueOf(dayOfMonth) : "0" + String.valueOf(dayOfMonth));
        // With only one preset size, uniform auto-size can use only 13sp, so both texts stay at
        // that size.
        int[] textSizes = {13};
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(day, textSizes, TypedValue.COMPLEX_UNIT_SP);
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(date, textSizes, TypedValue.COMPLEX_UNIT_SP);
    }

    private void getCostalAreaView(BulletinLiveDaySelectorModel bulletinLiveDaySelectorModel, Forecast bulletinForecast, View view) {
        ConstraintLayout container = view.findViewById(R.id.day_container);
        ImageView nebu = view.findViewById(R.id.day_selector_weather_image);
        TextView temperature = view.findViewById(R.id.day_selector_temperature_text);
        ImageView windDirection = view.findViewById(R.id.day_selector_direction_image);
        TextView simpleWind = view.findViewById(R.id.day_selector_nds_wind_force_text);
        LinearLayout simpleWindContainer = view.findViewById(R.id.nds_wind_force_container);
        TextView maxWind = view.findViewById(R.id.day_selector_nds_wind_max_force_text);
        LinearLayout maxWindContainer = view.findViewById(R.id.nds_wind_max_force_container);

        // Collapsed hides the forecast widgets with GONE, so the row shrinks to the day and date
        // texts.
        if (!isExpanded) {
            nebu.setVisibility(View.GONE);
            temperature.setVisibility(View.GONE);
            windDirection.setVisibility(View.GONE);
            simpleWind.setVisibility(View.GONE);
            simpleWindContainer.setVisibility(View.GONE);
            maxWind.setVisibility(View.GONE);
            maxWindContainer.setVisibility(View.GONE);
        } else {
            nebu.setVisibility(View.VISIBLE);
            temperature.setVisibility(View.VISIBLE);
            windDirection.setVisibility(View.VISIBLE);
            simpleWind.setVisibility(View.VISIBLE);
            simpleWindContainer.setVisibility(View.VISIBLE);
            maxWind.setVisibility(View.VISIBLE);
            maxWindContainer.setVisibility(View.VISIBLE);
            // Temperature color follows the same selected, weekend and weekday rule as the day
            // texts in getSpotView.
            if (bulletinLiveDaySelectorModel.isSelected()) {
                temperature.setTextColor(mContext.getResources().getColor(android.R.color.white));
                temperature.setTextColor(mContext.getResources().getColor(android.R.color.white));
            } else {
                if (DateUtils.isSaturdayOrSunday(bulletinForecast.getDate())) {
                    temperature.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_temperature_weekend));
                    temperature.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_temperature_weekend));
                } else {
                    temperature.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_temperature_not_weekend));
                    temperature.setTextColor(mContext.getResources().getColor(R.color.bulletin_day_selector_temperature_not_weekend));
                }

            }

            nebu.setBackgroundResource(mContentDescription.getWeatherImage(bulletinForecast));
            temperature.setText(mContentDescription.getAirTemperatureWithTemperatureUnit(bulletinForecast));
            // The arrow is rotated by the forecast's orientation. A -1 image id means no arrow,
            // and INVISIBLE keeps its space so the row layout does not shift.
            windDirection.setRotation((float) mContentDescription.getWindDirectionOrientation(bulletinForecast));
            if (mContentDescription.getWindDirectionImage(bulletinForecast) == -1) {
                windDirection.setVisibility(View.INVISIBLE);
            } else {
                windDirection.setImageResource(mContentDescription.getWindDirectionImage(bulletinForecast));
                windDirection.setVisibility(View.VISIBLE);
            }
            // The arrow tint is one fixed color, whatever the selection state.
            windDirection.setColorFilter(mContext.getResources().getColor(R.color.vert_bulletin_direction));
            // The wind force text comes from the static helper on BulletinContentDescription, not
            // the V20 instance, using the item view's context.
            simpleWind.setText(BulletinContentDescription.getWindSpeedWithUnit(view.getContext(), bulletinForecast.getWindForce()));
            // A -1 color leaves the box with the bulletin_box drawable; the max wind box below
            // follows the same rule with its own getters.
            if (mContentDescription.getSimpleWindMaxColor(bulletinForecast) != -1) {
                simpleWindContainer.setBackgroundColor(mContentDescription.getSimpleWindMaxColor(bulletinForecast));
            } else {
                simpleWindContainer.setBackgroundResource(R.drawable.bulletin_box);
            }
            simpleWind.setTextColor(mContentDescription.getSimpleWindMaxTextColor(bulletinForecast));
            maxWind.setText(BulletinContentDescription.getWindSpeedWithUnit(view.getContext(), bulletinForecast.getWindMaxForce()));
            if (mContentDescription.getWindMaxColor(bulletinForecast) != -1) {
                maxWindContainer.setBackgroundColor(mContentDescription.getWindMaxColor(bulletinForecast));
            } else {
                maxWindContainer.setBackgroundResource(R.drawable.bulletin_box);
            }
            maxWind.setTextColor(mContentDescription.getWindMaxTextColor(bulletinForecast));
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener, taps do nothing.
        if(mDayIndicatorClicked != null) {
            // Minus one maps the adapter position back to a model index: the third row, at
            // position 2, reports day index 1.
            mDayIndicatorClicked.onDayIndicatorItemClicked(getPosition() - 1);
        }
    }

}
