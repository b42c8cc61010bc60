/*
 * Binds one row of a side-by-side comparison. For each entry in the content description's
 * getOtherAppForecast list, it picks one Forecast and writes that forecast's wind speed, gust,
 * direction text and arrow into the child layout whose view id equals the entry's index. Column 0
 * takes the first forecast list at the row's adapter position, and that forecast's date is used to
 * find the matching forecast in every other list. bind sets the context and content description
 * that populateVent reads, so it must run before any populate call. Colour getters that return -1
 * fall back to the comparator box drawable.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.OtherModelContentDescriptionV20;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.androidapp.data.model.bulletin.OtherAppForecast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OtherAppComparatorViewHolder extends RecyclerView.ViewHolder {
    private final static String TAG = OtherAppComparatorViewHolder.class.getCanonicalName();

    private View mItemView;
    /**
     * One forecast list per compared source; list 0 is the reference whose indexes line up with
     * adapter positions, and the other lists are matched only by date.
     */
    private ArrayList<List<Forecast>> mForecast;
    private Context mContext;
    private OtherModelContentDescriptionV20 mContentDescription;


    public OtherAppComparatorViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
    }

    public void bind(ArrayList<List<Forecast>> forecast, Context context, OtherModelContentDescriptionV20 otherModelContentDescription) {
        mForecast = forecast;
        mContext = context;
        mContentDescription = otherModelContentDescription;
        // The reference date comes from list 0 at this row's position, and the other columns are
        // aligned to that date rather than to the position.
        Date sailyForecastDate = mForecast.get(0).get(getAdapterPosition()).getDate();
        int i = 0;
        // The loop count comes from getOtherAppForecast, so mForecast must hold at least that many
        // lists; i is both the list index and the child view id used by populateVent.
        for (OtherAppForecast otherAppForecast : mContentDescription.getOtherAppForecast()) {
            if (i == 0) {
                populateVent(mForecast.get(0).get(getAdapterPosition()),i);
            } else {
                populateVent(getForecastViaDate(mForecast.get(i),sailyForecastDate), i);
            }
            i++;
        }
    }


    /**
     * Linear scan for the first forecast whose date compares equal down to the millisecond: for a
     * reference at 12:00 and a list of 09:00, 12:00, 15:00 it returns the 12:00 entry. With no
     * match, or an empty list, it returns a new empty Forecast, so the caller never gets null and
     * the column is still drawn from that blank object.
     */
    private Forecast getForecastViaDate(List<Forecast> forecast, Date sailyForecastDate) {
        Forecast forecastDated = null;

        for (Forecast currentForecast : forecast) {
            if (sailyForecastDate.compareTo(currentForecast.getDate()) == 0){
                forecastDated = currentForecast;
                break;
            }
        }

        if (forecastDated == null){
            forecastDated = new Forecast();
        }

        return forecastDated;
    }

    private void populateVent(Forecast forecast,int i) {
        // Columns are looked up by numeric id, so the row layout must give its column containers
        // the ids 0, 1, 2 and so on.
        LinearLayout layout = mItemView.findViewById(i);
        RelativeLayout ventTopText;
        TextView itemWindVitesse;
        TextView itemWindRafales;
        TextView itemWindDirectionText;
        ImageView itemWindDirectionImage;
        View separator;
        ventTopText = layout.findViewById(R.id.vent_top_text_container);
        itemWindVitesse = layout.findViewById(R.id.item_wind_vitesse);
        itemWindRafales = layout.findViewById(R.id.item_wind_rafales);
        itemWindDirectionText = layout.findViewById(R.id.item_wind_direction_text);
        itemWindDirectionImage = layout.findViewById(R.id.item_wind_direction_image);
        separator = layout.findViewById(R.id.day_separator);

        if (forecast != null) {
            // Only column 0 gets a day or night background; the other columns keep whatever their
            // layout or an earlier bind gave them.
            if (i == 0) {
                //Set day / Night indicator only for our forecast
                if (mContentDescription.getDay(forecast) == 1) {
                    ventTopText.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
                } else {
                    ventTopText.setBackgroundColor(ContextCompat.getColor(mContext, R.color.hour_night_bg_color));
                }
            }


            itemWindVitesse.setText(mContentDescription.getWindSpeed(forecast));
            itemWindRafales.setText(mContentDescription.getWindMax(forecast));
            itemWindDirectionText.setText(mContentDescription.getWindDirection(forecast));

            // -1 means there is no colour for this value; setting the drawable instead also
            // replaces a colour left by an earlier bind of this recycled holder.
            if (mContentDescription.getWindSpeedColor(forecast) != -1) {
                itemWindVitesse.setBackgroundColor(mContentDescription.getWindSpeedColor(forecast));
            } else {
                itemWindVitesse.setBackgroundResource(R.drawable.bulletin_box_model_comparator);
            }
            itemWindVitesse.setTextColor(mContentDescription.getWindSpeedTextColor(forecast));

            if (mContentDescription.getWindMaxColor(forecast) != -1) {
                itemWindRafales.setBackgroundColor(mContentDescription.getWindMaxColor(forecast));
            } else {
                itemWindRafales.setBackgroundResource(R.drawable.bulletin_box_model_comparator);
            }
            itemWindRafales.setTextColor(mContentDescription.getWindMaxTextColor(forecast));

            // A non-empty direction text gets a white background, and a null or empty one gets the
            // box drawable.
            if (mContentDescription.getWindDirection(forecast) != null && !mContentDescription.getWindDirection(forecast).isEmpty()){
                itemWindDirectionText.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
            }else{
                itemWindDirectionText.setBackgroundResource(R.drawable.bulletin_box_model_comparator);
            }

            itemWindDirectionImage.setRotation((float) mContentDescription.getWindDirectionOrientation(forecast));
            if (mContentDescription.getWindDirectionImage(forecast) == -1) {
                itemWindDirectionImage.setVisibility(View.INVISIBLE);
            } else {
                itemWindDirectionImage.setImageResource(mContentDescription.getWindDirectionImage(forecast));
                itemWindDirectionImage.setVisibility(View.VISIBLE);
            }
            itemWindDirectionImage.setColorFilter(mContext.getResources().getColor(R.color.vert_bulletin_direction));

            //Set visible separator only if next item day is differ from current day item
            if (ScreenUtils.isSeparatorVisible(getPosition(), new ArrayList<>(mContentDescription.getForecastDateOffset().values()))) {
                // The separator decision uses the date offset values from the content description;
                // GONE in the else branch removes its space instead of leaving a gap.
                separator.setVisibility(View.VISIBLE);
            } else {
                separator.setVisibility(View.GONE);
            }
        }
    }
}
