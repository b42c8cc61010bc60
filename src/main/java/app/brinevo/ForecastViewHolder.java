/*
 * Caches the child views of one forecast row, so binding code can fill them without searching the
 * layout again. The constructor resolves each id once with findViewById, and any id missing from
 * the inflated layout leaves its field null. The buoy fields are looked up in the same view as the
 * forecast fields, so one layout serves both groups or leaves the absent ones null.
 */
package app.brinevo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;

/**
 * ViewHolder for a forecast row, including buoy observation fields
 */
public final class ForecastViewHolder extends RecyclerView.ViewHolder {

    /**
     * Forecast values for the row's hour: text fields plus images for wind direction and weather.
     */
    public final TextView hourText;
    public final TextView windSpeedText;
    public final TextView windMaxSpeedText;
    public final TextView airTempText;
    public final TextView visibilityText;
    public final TextView pressureText;
    public final ImageView windDirectionImage;
    public final ImageView weatherImage;
    /**
     * Buoy observation fields, where wind direction has both an image form and a text form.
     */
    public final TextView buoyHourText;
    public final ImageView buoyWindDirectionImage;
    public final TextView buoyWindDirectionText;
    public final TextView buoyHeightText;
    public final TextView buoyPeriodText;

    /**
     * Constructor
     *
     * @param view the inflated view to use
     */
    public ForecastViewHolder(View view) {
        // super stores view as itemView, which every lookup below searches.
        super(view);
        hourText = (TextView) view.findViewById(R.id.hour_textview);
        windSpeedText = (TextView) view.findViewById(R.id.wind_speed_textview);
        windMaxSpeedText = (TextView) view.findViewById(R.id.wind_max_speed_textview);
        airTempText = (TextView) view.findViewById(R.id.air_temp_textview);
        visibilityText = (TextView) view.findViewById(R.id.visibility_textview);
        pressureText = (TextView) view.findViewById(R.id.pression_textview);
        windDirectionImage = (ImageView) view.findViewById(R.id.wind_direction_imageview);
        weatherImage = (ImageView) view.findViewById(R.id.weather_imageview);
        buoyHourText = (TextView) view.findViewById(R.id.buoy_hour_textview);
        buoyWindDirectionImage = (ImageView) view.findViewById(R.id.buoy_wind_direction_imageview);
        buoyWindDirectionText = (TextView) view.findViewById(R.id.bouy_wind_direction_textview);
        buoyHeightText = (TextView) view.findViewById(R.id.buoy_height);
        buoyPeriodText = (TextView) view.findViewById(R.id.buoy_period);
    }
}
