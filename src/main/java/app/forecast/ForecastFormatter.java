package app.forecast;

import android.content.Context;
import android.content.ContextWrapper;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.data.model.bulletin.BulletinV20;
import com.zenvitix.marine.androidapp.data.model.bulletin.Forecast;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;

import java.util.Date;
import java.util.List;

import app.state.SpeedColorScale;

/**
 * One spot's column of the spot comparison (CompareSpotsFragment, CompareSpotDayAdapter): the bulletin's forecasts
 * of the chosen day in the spot's time zone, the wind colour scale, and the weather and wind direction images of a
 * forecast, as BulletinContentDescriptionV20 gives them for the bulletin screen.
 */
public final class ForecastFormatter {
    public final BulletinV20 bulletin;
    public final Entity location;
    public final Date date;
    public final Context context;
    public final SpeedColorScale colorScale;
    /** The day's rows (BulletinV20.getDailyForecasts: for today, from the current period on). */
    public final List<Forecast> items;
    /** The forecasts the rows' hour titles are read from, by row position: the same rows. */
    public final List<Forecast> forecasts;

    public ForecastFormatter(BulletinV20 bulletin, Entity location, Date date, ContextWrapper context, SpeedColorScale colorScale) {
        this.bulletin = bulletin;
        this.location = location;
        this.date = date;
        this.context = context;
        this.colorScale = colorScale;
        this.items = bulletin.getDailyForecasts(date, location.getTimezone());
        this.forecasts = this.items;
    }

    /**
     * The weather drawable named after the forecast's nebulosity ("n_" prefixed at night); 0 when no drawable has
     * that name.
     */
    public int backgroundFor(Forecast forecast) {
        String resource = forecast.isDay() ? "drawable/" + forecast.getNebulosity() : "drawable/n_" + forecast.getNebulosity();
        return context.getResources().getIdentifier(resource, null, context.getPackageName());
    }

    /** The wind arrow's rotation in degrees; 0 when the direction is missing (-999) or variable (999). */
    public static double rotationOf(Forecast forecast) {
        if (forecast.getWindDirection() == null || forecast.getWindDirection().degreeValue() == -999.0
                || forecast.getWindDirection().degreeValue() == 999.0) {
            return 0;
        }
        return forecast.getWindDirection().degreeValue();
    }

    /** -1 when the direction is missing, the variable-wind drawable for 999, the plain arrow otherwise. */
    public static int directionIconOf(Forecast forecast) {
        if (forecast.getWindDirection() == null || forecast.getWindDirection().degreeValue() == -999.0) {
            return -1;
        }
        if (forecast.getWindDirection().degreeValue() == 999.0) {
            return R.drawable.bulletin_img_direction_vent_variable;
        }
        return R.drawable.bulletin_img_direction_vent;
    }
}
