/*
 * Feeds a RecyclerView with weather observations, shown either as short buoy rows or as full rows
 * with wind, gust, pressure, visibility, temperature and a weather icon, chosen by isBuoy.
 * getItemCount and getItemViewType share one position layout: an optional header view, then a
 * column-title row whenever the list is non-empty, then one row per observation, then an ads
 * footer. onCreateViewHolder builds a holder for each view type, and onBindViewHolder fills only
 * observation rows, converting each value to the unit currently chosen in UnitPreferences. The
 * public fields are read directly by every create and bind call.
 */
package app.brinevo;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.data.model.bulletin.Observation;
import com.zenvitix.marine.androidapp.managers.UnitPreferences;

import app.state.SpeedColorScale;
import app.units.WeatherUnit;
import com.zenvitix.marine.core.utils.MathUtils;
import androidx.core.widget.AutoSizeableTextView;
import app.display.AdIdTracker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Every holder this adapter creates is a ForecastViewHolder, and onBindViewHolder casts to that
 * class, so any new view type must return one too.
 */
public final class ObservationAdapter extends RecyclerView.Adapter {
    /**
     * Single pre-built view wrapped as the footer holder for view type 3; the same instance is
     * handed to each type-3 holder created.
     */
    public View adsView;
    /**
     * Adds one trailing position to getItemCount; getItemViewType gives type 3 to the position
     * after the last row whether or not this is set.
     */
    public boolean hasFooter;
    /**
     * When set, position 0 is the header and every observation index shifts by two instead of one.
     */
    public boolean hasHeader;
    public View headerView;
    /**
     * Horizontal margin for the title and observation layouts, and vertical margin for the ads
     * view, read when their holders are created.
     */
    public int sideMargin;
    /**
     * Observation items read by adapter position during binding; null or empty leaves only header
     * and footer positions.
     */
    public ArrayList observations;
    /**
     * Supplies the colour scale, the activity used for unit labels and the weather icon lookup
     * during binding, so it must be non-null before any observation row is bound.
     */
    public AdIdTracker forecastContext;
    /**
     * Formats each row's hour text and must be set before binding.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Selects the buoy row layout when holders are created and the shorter buoy branch when they
     * are bound.
     */
    public boolean isBuoy;
    /**
     * Used only for the altitude unit's short name in the buoy height text.
     */
    public FragmentActivity context;

    // View types: 0 header view, 1 column titles, 2 observation row, 3 ads footer
    @Override
    public final int getItemViewType(int position) {
        // Empty list: with a header, position 0 is the header and position 1 the footer, and since
        // getItemCount is then at most 2, the type-2 result is never reached; without a header
        // every position is the footer.
        List list = this.observations;
        if (list == null || list.isEmpty()) {
            if (this.hasHeader) {
                if (position == 0) {
                    return 0;
                }
                return position == 1 ? 3 : 2;
            }
            return 3;
        } else if (this.hasHeader) {
            if (position == 0) {
                return 0;
            }
            if (position == 1) {
                return 1;
            }
            // The condition reduces to position != size + 2, so only the position right after the
            // last row is the footer; e.g. 3 observations give 0 header, 1 titles, 2 to 4 rows, 5
            // footer.
            return ((position > 1 && position < list.size() + 2) || position != list.size() + 2) ? 2 : 3;
        } else if (position == 0) {
            return 1;
        } else {
            return ((position > 0 && position < list.size() + 1) || position != list.size() + 1) ? 2 : 3;
        }
    }

    @Override
    public final int getItemCount() {
        // Non-empty: observations plus one title row, plus one each for header and footer; e.g. 5
        // observations with both flags give 8. Empty: no title row, so the count is header plus
        // footer, 0 to 2.
        List list = this.observations;
        int footerCount = 1;
        if (list != null && !list.isEmpty()) {
            int size = list.size() + 1;
            int count = this.hasHeader ? size + 1 : size;
            return this.hasFooter ? count + 1 : count;
        }
        int headerCount = this.hasHeader ? 1 : 0;
        if (!this.hasFooter) {
            footerCount = 0;
        }
        return headerCount + footerCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ForecastViewHolder forecastViewHolder = (ForecastViewHolder) viewHolder;
        DateFormat format = this.dateFormat;
        AdIdTracker adIdTracker = this.forecastContext;
        // Header, title and footer holders carry fixed views, so only observation rows are bound.
        if (getItemViewType(position) != 2) {
            return;
        }
        // Subtracts the rows above the first observation: with a header, position 2 maps to index
        // 0; without one, position 1 does.
        Observation observation = (Observation) this.observations.get(this.hasHeader ? position - 2 : position - 1);
        // Starts transparent so that a -1 icon result still replaces the image left in a recycled
        // row.
        int directionIcon = android.R.color.transparent;
        // Buoy rows set hour, direction icon and degrees, height and period, then return before
        // the general fields.
        if (this.isBuoy) {
            TextView buoyHourText = forecastViewHolder.buoyHourText;
            TextView buoyHeightText = forecastViewHolder.buoyHeightText;
            ImageView buoyDirectionImage = forecastViewHolder.buoyWindDirectionImage;
            buoyHourText.setText(format.format(observation.getDate()));
            SpeedColorScale speedColorScale = adIdTracker.colorScale;
            int buoyIcon = R.drawable.meteo_live_icn_vent;
            // The icon is chosen in order: direction 999 picks a variable drawable, its filet form
            // when colorForSpeed gives -1; direction -999 gives no icon; zero knots gives the
            // no-wind drawable; otherwise the plain icon, or its filet form when the scale has no
            // colour.
            if (observation.getBuoyWindDirection().degreeValue() == 999.0d && speedColorScale.colorForSpeed(observation.getWindForce()) == -1) {
                buoyIcon = R.drawable.bulletin_img_direction_vent_variable_filet;
            } else if (observation.getBuoyWindDirection().degreeValue() == 999.0d && speedColorScale.colorForSpeed(observation.getWindForce()) != -1) {
                buoyIcon = R.drawable.bulletin_img_direction_vent_variable;
            } else if (observation.getBuoyWindDirection().degreeValue() == -999.0d) {
                buoyIcon = -1;
            } else if (observation.getWindForce().nodeValue() == 0.0d) {
                buoyIcon = R.drawable.meteo_live_icn_pas_vent;
            } else if (speedColorScale.colorForSpeed(observation.getWindForce()) == -1) {
                buoyIcon = R.drawable.meteo_live_icn_vent_filet;
            }
            // -1 is not a resource id, so it is swapped for a transparent colour before
            // setImageResource.
            if (buoyIcon == -1) {
                buoyIcon = android.R.color.transparent;
            }
            buoyDirectionImage.setImageResource(buoyIcon);
            // A -1 colour means the scale has none for this speed, so any tint left from a
            // recycled row is removed instead of applied.
            if (speedColorScale.colorForSpeed(observation.getWindForce()) == -1) {
                buoyDirectionImage.clearColorFilter();
            } else {
                buoyDirectionImage.setColorFilter(speedColorScale.colorForSpeed(observation.getWindForce()));
            }
            // The arrow turns only for a real direction with non-zero wind; 999, -999 and calm
            // reset it to 0 so a recycled view keeps no old angle. Degrees are truncated to int
            // first, e.g. 237.8 becomes 237.
            buoyDirectionImage.setRotation((float) ((observation.getBuoyWindDirection().degreeValue() == 999.0d || observation.getBuoyWindDirection().degreeValue() == -999.0d || observation.getWindForce().nodeValue() == 0.0d) ? 0 : (int) observation.getBuoyWindDirection().degreeValue()));
            TextView buoyDirectionText = forecastViewHolder.buoyWindDirectionText;
            String text = " - ";
            // The same three cases as the rotation fall back to " - "; otherwise it reads e.g.
            // 237, a space, then the angle unit from UnitPreferences.
            if (observation.getBuoyWindDirection().degreeValue() != 999.0d && observation.getBuoyWindDirection().degreeValue() != -999.0d && observation.getWindForce().nodeValue() != 0.0d) {
                StringBuilder directionBuilder = new StringBuilder();
                directionBuilder.append((int) observation.getBuoyWindDirection().degreeValue());
                directionBuilder.append(" ");
                directionBuilder.append(UnitPreferences.getInstance().getAngleUnit());
                text = directionBuilder.toString();
            }
            buoyDirectionText.setText(text);
            if (observation.getBouyHeight() == null) {
                buoyHeightText.setText(" - ");
            } else {
                StringBuilder heightBuilder = new StringBuilder();
                double doubleValue = observation.getBouyHeight().doubleValue();
                int ordinal = UnitPreferences.getInstance().getAltitudeUnit().ordinal();
                // Altitude ordinal 9 and any ordinal other than 17 print the raw double, e.g. 1.5
                // as "1.5"; ordinal 17 multiplies by 3.2808399, so 2.0 becomes 6.56 before
                // MathUtils.arrondir and the int cast.
                if (ordinal == 9) {
                    text = "" + doubleValue;
                } else if (ordinal != 17) {
                    text = "" + doubleValue;
                } else {
                    // Height shown in feet
                    StringBuilder feetBuilder = new StringBuilder();
                    text = feetBuilder.append((int) MathUtils.arrondir(doubleValue * 3.2808399d, 0)).append("").toString();
                }
                heightBuilder.append(text);
                heightBuilder.append(" ");
                heightBuilder.append(UnitPreferences.getInstance().getAltitudeUnit().getShortName(this.context));
                buoyHeightText.setText(heightBuilder.toString());
            }
            forecastViewHolder.buoyPeriodText.setText(observation.getBouyPeriod() + " s");
            return;
        }
        // Non-buoy rows set every text view on each bind, using "-" or an empty string for missing
        // values, so no text from a recycled row survives.
        TextView hourText = forecastViewHolder.hourText;
        ImageView weatherImage = forecastViewHolder.weatherImage;
        ImageView windDirectionImage = forecastViewHolder.windDirectionImage;
        hourText.setText(format.format(observation.getDate()));
        TextView windSpeedText = forecastViewHolder.windSpeedText;
        FragmentActivity fragmentActivity = adIdTracker.context;
        SpeedColorScale speedColorScale2 = adIdTracker.colorScale;
        String windSpeed;
        // A null force or -999 knots shows "-". Speed ordinals 4 to 8 pick km/h, Beaufort, knots,
        // mph and m/s from the same force; any other ordinal falls back to the knots format.
        if (observation.getWindForce() != null && observation.getWindForce().nodeValue() != -999.0d) {
            String speedLabel;
            switch (UnitPreferences.getInstance().getSpeedUnit().ordinal()) {
                case 4:
                    speedLabel = ((int) observation.getWindForce().kilometerPerHourValue()) + " " + WeatherUnit.KM_PER_HOUR.getShortName(fragmentActivity);
                    break;
                case 5:
                    // The Beaufort value is appended without an int cast, while the other units
                    // are truncated, e.g. 12.9 km/h shows as 12.
                    speedLabel = observation.getWindForce().beaufortValue() + " " + WeatherUnit.BFT.getShortName(fragmentActivity);
                    break;
                case 6:
                    // Knots use formatShortName with the value itself, where the other units use a
                    // fixed getShortName label.
                    speedLabel = ((int) observation.getWindForce().nodeValue()) + " " + WeatherUnit.NODE.formatShortName(observation.getWindForce().nodeValue(), fragmentActivity);
                    break;
                case 7:
                    speedLabel = ((int) observation.getWindForce().milePerHourValue()) + " " + WeatherUnit.MILE_PER_HOUR.getShortName(fragmentActivity);
                    break;
                case 8:
                    speedLabel = ((int) observation.getWindForce().meterPerSecondValue()) + " " + WeatherUnit.METER_PER_SEC.getShortName(fragmentActivity);
                    break;
                default:
                    speedLabel = ((int) observation.getWindForce().nodeValue()) + " " + WeatherUnit.NODE.formatShortName(observation.getWindForce().nodeValue(), fragmentActivity);
                    break;
            }
            windSpeed = speedLabel;
        } else {
            windSpeed = "-";
        }
        windSpeedText.setText(windSpeed);
        TextView windMaxSpeedText = forecastViewHolder.windMaxSpeedText;
        String gust;
        // A gust is shown only when it exists, is not -999, and is strictly above the mean wind
        // when one exists.
        // Otherwise the text is emptied so a recycled row loses its old gust.
        if (observation.getWindMaxForce() == null || observation.getWindMaxForce().nodeValue() == -999.0d || (observation.getWindForce() != null && observation.getWindMaxForce().nodeValue() <= observation.getWindForce().nodeValue())) {
            gust = "";
        } else {
            switch (UnitPreferences.getInstance().getSpeedUnit().ordinal()) {
                case 4:
                    // Each gust label is the semaphore_rafal string and a space, then the value
                    // and unit formatted as for the mean wind.
                    gust = fragmentActivity.getString(R.string.semaphore_rafal) + " " + ((int) observation.getWindMaxForce().kilometerPerHourValue()) + " " + WeatherUnit.KM_PER_HOUR.getShortName(fragmentActivity);
                    break;
                case 5:
                    gust = fragmentActivity.getString(R.string.semaphore_rafal) + " " + observation.getWindMaxForce().beaufortValue() + " " + WeatherUnit.BFT.getShortName(fragmentActivity);
                    break;
                case 6:
                    gust = fragmentActivity.getString(R.string.semaphore_rafal) + " " + ((int) observation.getWindMaxForce().nodeValue()) + " " + WeatherUnit.NODE.formatShortName(observation.getWindMaxForce().nodeValue(), fragmentActivity);
                    break;
                case 7:
                    gust = fragmentActivity.getString(R.string.semaphore_rafal) + " " + ((int) observation.getWindMaxForce().milePerHourValue()) + " " + WeatherUnit.MILE_PER_HOUR.getShortName(fragmentActivity);
                    break;
                case 8:
                    gust = fragmentActivity.getString(R.string.semaphore_rafal) + " " + ((int) observation.getWindMaxForce().meterPerSecondValue()) + " " + WeatherUnit.METER_PER_SEC.getShortName(fragmentActivity);
                    break;
                default:
                    gust = fragmentActivity.getString(R.string.semaphore_rafal) + " " + ((int) observation.getWindMaxForce().nodeValue()) + " " + WeatherUnit.NODE.formatShortName(observation.getWindMaxForce().nodeValue(), fragmentActivity);
                    break;
            }
        }
        windMaxSpeedText.setText(gust);
        // Pressure of -999 or 0 shows "-"; any other value is printed as is, with no unit.
        forecastViewHolder.pressureText.setText((observation.getPressure() == -999 || observation.getPressure() == 0) ? "-" : String.valueOf(observation.getPressure()));
        TextView visibilityText = forecastViewHolder.visibilityText;
        String visibility;
        // Null visibility or -999 nautical miles shows "-". Distance ordinal 10 gives miles, 11
        // nautical miles, 9 a metre or kilometre text, any other plain metres.
        if (observation.getVisibility() != null && observation.getVisibility().nauticalMileValue() != -999.0d) {
            switch (UnitPreferences.getInstance().getDistanceUnit().ordinal()) {
                case 10:
                    visibility = ((int) MathUtils.arrondir(observation.getVisibility().mileValue(), 0)) + " " + WeatherUnit.MILES.getShortName(fragmentActivity);
                    break;
                case 11:
                    visibility = ((int) MathUtils.arrondir(observation.getVisibility().nauticalMileValue(), 0)) + " " + WeatherUnit.NAUTIQUE_MILES.getShortName(fragmentActivity);
                    break;
                case 9: {
                    int roundedMeters = (int) MathUtils.arrondir(observation.getVisibility().meterValue(), 0);
                    StringBuilder visibilityBuilder = new StringBuilder();
                    visibilityBuilder.append("");
                    String meterLabel = WeatherUnit.METER.getShortName(fragmentActivity);
                    // From 5000 m the value switches to whole kilometres by integer division, e.g.
                    // 7400 m shows "7 km", while 4999 m stays "4999" plus the metre label.
                    if (roundedMeters >= 5000) {
                        visibilityBuilder.append(roundedMeters / 1000);
                        visibilityBuilder.append(" km");
                    } else {
                        visibilityBuilder.append(roundedMeters);
                        visibilityBuilder.append(" ");
                        visibilityBuilder.append(meterLabel);
                    }
                    visibility = visibilityBuilder.toString();
                    break;
                }
                default:
                    visibility = ((int) MathUtils.arrondir(observation.getVisibility().meterValue(), 0)) + " " + WeatherUnit.METER.getShortName(fragmentActivity);
                    break;
            }
        } else {
            visibility = "-";
        }
        visibilityText.setText(visibility);
        TextView airTempText = forecastViewHolder.airTempText;
        String airTemperature;
        // Null or -999 °C shows "-". Ordinal 13 converts to Fahrenheit; 12 and any other ordinal
        // show Celsius, with value and unit joined without a space.
        if (!(observation.getAirTemperature() == null || observation.getAirTemperature().celsiusValue() == -999.0d)) {
            switch (UnitPreferences.getInstance().getTemperatureUnit().ordinal()) {
                case 12:
                    airTemperature = (((int) MathUtils.arrondir(observation.getAirTemperature().celsiusValue(), 0)) + WeatherUnit.CELSIUS_DECREE.getShortName(fragmentActivity)) + "";
                    break;
                case 13:
                    airTemperature = ((int) MathUtils.arrondir(observation.getAirTemperature().fahrenheitValue(), 0)) + WeatherUnit.FAHRENHEIT_DEGREE.getShortName(fragmentActivity);
                    break;
                default:
                    airTemperature = (((int) MathUtils.arrondir(observation.getAirTemperature().celsiusValue(), 0)) + WeatherUnit.CELSIUS_DECREE.getShortName(fragmentActivity)) + "";
                    break;
            }
        } else {
            airTemperature = "-";
        }
        airTempText.setText(airTemperature);
        // Same icon order as the buoy branch, except that a null wind force also counts as calm
        // here.
        int windIcon = R.drawable.meteo_live_icn_vent;
        if (observation.getWindDirection().degreeValue() == 999.0d && speedColorScale2.colorForSpeed(observation.getWindForce()) == -1) {
            windIcon = R.drawable.bulletin_img_direction_vent_variable_filet;
        } else if (observation.getWindDirection().degreeValue() == 999.0d && speedColorScale2.colorForSpeed(observation.getWindForce()) != -1) {
            windIcon = R.drawable.bulletin_img_direction_vent_variable;
        } else if (observation.getWindDirection().degreeValue() == -999.0d) {
            windIcon = -1;
        } else if (observation.getWindForce() == null || observation.getWindForce().nodeValue() == 0.0d) {
            windIcon = R.drawable.meteo_live_icn_pas_vent;
        } else if (speedColorScale2.colorForSpeed(observation.getWindForce()) == -1) {
            windIcon = R.drawable.meteo_live_icn_vent_filet;
        }
        // A -1 result leaves directionIcon transparent, so setImageResource always runs and resets
        // a recycled image.
        if (windIcon != -1) {
            directionIcon = windIcon;
        }
        windDirectionImage.setImageResource(directionIcon);
        if (speedColorScale2.colorForSpeed(observation.getWindForce()) == -1) {
            windDirectionImage.clearColorFilter();
        } else {
            windDirectionImage.setColorFilter(speedColorScale2.colorForSpeed(observation.getWindForce()));
        }
        // Rotation follows the buoy rule, with a null wind force also giving 0.
        windDirectionImage.setRotation((float) ((observation.getWindDirection().degreeValue() == 999.0d || observation.getWindDirection().degreeValue() == -999.0d || observation.getWindForce() == null || observation.getWindForce().nodeValue() == 0.0d) ? 0 : (int) observation.getWindDirection().degreeValue()));
        // getWeatherIcon is asked twice, once to test for -1 and once for the resource; -1 hides
        // the image with INVISIBLE, which keeps its space in the layout.
        if (adIdTracker.getWeatherIcon(observation) != -1) {
            weatherImage.setImageResource(adIdTracker.getWeatherIcon(observation));
            weatherImage.setVisibility(View.VISIBLE);
            return;
        }
        weatherImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each call reads isBuoy and sideMargin as they are at that moment.
        boolean buoy = this.isBuoy;
        int margin = this.sideMargin;
        if (viewType == 0) {
            // The header holder wraps the single headerView set from outside instead of inflating
            // one.
            return new ForecastViewHolder(this.headerView);
        }
        if (viewType == 1) {
            // Inflated with attachToRoot false, since RecyclerView adds item views to the parent
            // itself.
            View headerLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_semaphore_forecast_header, viewGroup, false);
            int headerMargin = this.sideMargin;
            com.bumptech.glide.e_2.L(headerLayout, headerMargin, 0, headerMargin, 0);
            return new ForecastViewHolder(headerLayout);
        } else if (viewType == 2) {
            View rowLayout = LayoutInflater.from(viewGroup.getContext()).inflate(buoy ? R.layout.item_buoy_forecast : R.layout.item_semaphore_forecast, viewGroup, false);
            // Only the non-buoy layout has the visibility and pressure titles, which get uniform
            // auto-sizing (type 1): from API 27 through TextView itself, below that through
            // AndroidX's AutoSizeableTextView when the view implements it, and skipped otherwise.
            if (!buoy) {
                TextView visibilityTitle = (TextView) rowLayout.findViewById(R.id.text_view_visibility_title);
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 27) {
                    visibilityTitle.setAutoSizeTextTypeWithDefaults(1);
                } else if (visibilityTitle instanceof AutoSizeableTextView) {
                    ((AutoSizeableTextView) visibilityTitle).setAutoSizeTextTypeWithDefaults(1);
                }
                TextView pressureTitle = (TextView) rowLayout.findViewById(R.id.text_view_pressure_title);
                if (sdkInt >= 27) {
                    pressureTitle.setAutoSizeTextTypeWithDefaults(1);
                } else if (pressureTitle instanceof AutoSizeableTextView) {
                    ((AutoSizeableTextView) pressureTitle).setAutoSizeTextTypeWithDefaults(1);
                }
            }
            com.bumptech.glide.e_2.L(rowLayout, margin, 0, margin, 0);
            return new ForecastViewHolder(rowLayout);
        } else if (viewType == 3) {
            ForecastViewHolder forecastViewHolder = new ForecastViewHolder(this.adsView);
            // The shared ads view gets new MATCH_PARENT width and WRAP_CONTENT height params each
            // time a footer holder is made.
            forecastViewHolder.itemView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            com.bumptech.glide.e_2.L(forecastViewHolder.itemView.findViewById(R.id.multi_ads_view), 0, margin, 0, margin);
            return forecastViewHolder;
        } else {
            // Any view type outside 0 to 3 is rejected with an exception.
            throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }
}
