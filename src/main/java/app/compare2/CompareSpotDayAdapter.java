/*
 * Binds one row per forecast hour into a horizontal comparison list. onCreateViewHolder inflates
 * the row layout and caches its six child views on a CompareSpotViewHolder, and onBindViewHolder
 * then fills the hour label, sky icon, wind speed, gust, direction text and arrow. Speeds follow
 * the speed unit chosen in UnitPreferences and directions follow its angle unit, with -999.0
 * treated as a missing value. Background colours come from the ForecastFormatter's colorScale when
 * one is set, and fall back to the bulletin_box drawable otherwise. The formatter also supplies
 * the date pattern, the spot's timezone and, in display mode 0, the list that labels each row.
 */
package app.compare2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.forecast.ForecastFormatter;
import com.zenvitix.marine.core.utils.MathUtils;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.data.model.bulletin.Forecast;
import com.zenvitix.marine.androidapp.data.model.units.CompassRose16;
import com.zenvitix.marine.core.model.units.CompassRose8;
import com.zenvitix.marine.androidapp.data.model.units.SpeedUnit;
import com.zenvitix.marine.androidapp.managers.UnitPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public final class CompareSpotDayAdapter extends RecyclerView.Adapter {
    /**
     * Kept so it can be handed to each holder on bind, and the direction arrow reads its colour
     * resource through it.
     */
    public final Context context;
    /**
     * Raw list of Forecast items. Its size is the row count, and get(position) is cast to
     * Forecast, so other element types fail at bind.
     */
    public final List forecasts;
    /**
     * Created once from the context, so every onCreateViewHolder reuses it.
     */
    public final LayoutInflater inflater;
    /**
     * With 0, each row takes its hour from formatter.forecasts at the adapter position; any other
     * value uses the bound forecast's own date.
     */
    public final int displayMode;
    /**
     * Supplies the colour scale, the background lookup, the context, the timezone and the mode-0
     * forecast list, and is also set on each holder as bulletinAdapter.
     */
    public final ForecastFormatter formatter;

    /**
     * The list is stored by reference, so later changes to it appear only once the adapter is
     * notified.
     */
    public CompareSpotDayAdapter(FragmentActivity context, List forecasts, ForecastFormatter formatter, int displayMode) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.forecasts = forecasts;
        this.formatter = formatter;
        this.displayMode = displayMode;
    }

    @Override
    public final int getItemCount() {
        return forecasts.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved.
        View view = inflater.inflate(R.layout.item_compare_spot_day_detail, parent, false);

        // Looking the views up once here keeps findViewById out of the bind path, which runs on
        // every scroll.
        CompareSpotViewHolder holder = new CompareSpotViewHolder(view);
        holder.titleView = (TextView) holder.itemView.findViewById(R.id.hour);
        holder.iconView = (ImageView) holder.itemView.findViewById(R.id.hour_nebu);
        holder.speedView = (TextView) holder.itemView.findViewById(R.id.item_wind_vitesse);
        holder.gustView = (TextView) holder.itemView.findViewById(R.id.item_wind_rafales);
        holder.directionIcon = (ImageView) holder.itemView.findViewById(R.id.item_wind_direction_image);
        holder.directionView = (TextView) holder.itemView.findViewById(R.id.item_wind_direction_text);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CompareSpotViewHolder holder = (CompareSpotViewHolder) viewHolder;
        // The unchecked cast throws if the list holds anything but a Forecast.
        Forecast forecast = (Forecast) forecasts.get(position);
        // The holder is given the context and the formatter on each bind, and the code below reads
        // them through the holder.
        holder.context = context;
        holder.bulletinAdapter = formatter;

        // With a null entry none of the views below are set, so the row keeps whatever it showed
        // before.
        if(forecast != null) {
            // Mode 0 labels the row with the formatter's forecast at the holder's position
            if (!(displayMode == 0)) {
                // The pattern comes from a string resource and the timezone from the formatter's
                // location, so hours print in the spot's local time rather than the device's zone.
                // A new SimpleDateFormat is built on each bind because that class carries mutable
                // state.
                DateFormat format = new SimpleDateFormat(formatter.context.getString(R.string.date_format_HH));
                format.setTimeZone(formatter.location.getTimezone());
                holder.titleView.setText(format.format(forecast.getDate()));
            } else {
                DateFormat format = new SimpleDateFormat(formatter.context.getString(R.string.date_format_HH));
                format.setTimeZone(formatter.location.getTimezone());
                // This reads the formatter's list rather than this adapter's, so both lists must
                // stay index-aligned for the label to match the row's data.
                holder.titleView.setText(format.format(formatter.forecasts.get(holder.getAdapterPosition()).getDate()));
            }
            // The sky state is set as the view's background, not as its image source.
            holder.iconView.setBackgroundResource(holder.bulletinAdapter.backgroundFor(forecast));

            // Wind speed in the user's speed unit
            SpeedUnit windForce = forecast.getWindForce();
            String speedText;
            // A null force, or a knot value of -999.0, marks missing data and prints "-". The
            // sentinel is checked in knots whatever unit is displayed.
            if (windForce != null && forecast.getWindForce().nodeValue() != -999.0) {
                // Ordinals 4 to 8 select km/h, Beaufort, knots, mph and m/s, and any other ordinal
                // falls back to knots. Numeric units are rounded to a whole number first; for
                // example, 12.6 kn under ordinal 6 becomes 13.
                switch (UnitPreferences.getInstance().getSpeedUnit().ordinal()) {
                    case 4:
                        speedText = com.google.android.gms.internal.play_billing.a_2.f((int) Math.round(forecast.getWindForce()
                                .kilometerPerHourValue()), "", new StringBuilder());
                        break;
                    case 5:
                        // Beaufort is printed exactly as beaufortValue returns it, with no
                        // rounding.
                        speedText = "" + forecast.getWindForce().beaufortValue();
                        break;
                    case 6:
                        speedText = com.google.android.gms.internal.play_billing.a_2.f((int) Math.round(forecast.getWindForce()
                                .nodeValue()), "", new StringBuilder());
                        break;
                    case 7:
                        speedText = com.google.android.gms.internal.play_billing.a_2.f((int) Math.round(forecast.getWindForce()
                                .milePerHourValue()), "", new StringBuilder());
                        break;
                    case 8:
                        speedText = com.google.android.gms.internal.play_billing.a_2.f((int) Math.round(forecast.getWindForce()
                                .meterPerSecondValue()), "", new StringBuilder());
                        break;
                    default:
                        speedText = com.google.android.gms.internal.play_billing.a_2.f((int) Math.round(forecast.getWindForce()
                                .nodeValue()), "", new StringBuilder());
                        break;
                }
            } else {
                speedText = "-";
            }
            holder.speedView.setText(speedText);

            // Gust speed in the user's speed unit
            String gustText = "-";
            // Gusts follow the same missing-value and unit rules as the mean speed, and the text
            // stays "-" when this test fails.
            if (forecast.getWindMaxForce() != null && forecast.getWindMaxForce().nodeValue() != -999.0) {
                if (forecast.getWindMaxForce() != null) {
                    switch (UnitPreferences.getInstance().getSpeedUnit().ordinal()) {
                        case 4:
                            gustText = com.google.android.gms.internal.play_billing.a_2.f((int) Math.round(forecast.getWindMaxForce()
                                    .kilometerPerHourValue()), "", new StringBuilder());
                            break;
                        case 5:
                            gustText = "" + forecast.getWindMaxForce().beaufortValue();
                            break;
                        case 6:
                            gustText = com.google.android.gms.internal.play_billing.a_2.f((int) Math.round(forecast.getWindMaxForce()
                                    .nodeValue()), "", new StringBuilder());
                            break;
                        case 7:
                            gustText = com.google.android.gms.internal.play_billing.a_2.f((int) Math.round(forecast.getWindMaxForce()
                                    .milePerHourValue()), "", new StringBuilder());
                            break;
                        case 8:
                            gustText = com.google.android.gms.internal.play_billing.a_2.f((int) Math.round(forecast.getWindMaxForce()
                                    .meterPerSecondValue()), "", new StringBuilder());
                            break;
                        default:
                            gustText = com.google.android.gms.internal.play_billing.a_2.f((int) Math.round(forecast.getWindMaxForce()
                                    .nodeValue()), "", new StringBuilder());
                            break;
                    }
                } else {
                    gustText = String.valueOf(0);
                }
            }
            holder.gustView.setText(gustText);

            // Wind direction as degrees or compass point, depending on the user's direction unit
            String directionText = "";
            // Compass labels are read as string resources from the formatter's context.
            Context ctx = holder.bulletinAdapter.context;
            // Both -999.0 and 999.0 count as a missing direction and leave the text empty.
            if (forecast.getWindDirection() != null && forecast.getWindDirection().degreeValue() != -999.0
                    && forecast.getWindDirection().degreeValue() != 999.0) {
                // Angle ordinal 2 uses the 16-point rose and 3 uses the 8-point rose; 1, or any
                // other value, prints degrees with a degree sign.
                int ordinal = UnitPreferences.getInstance().getAngleUnit().ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            // The degree value is passed through MathUtils.arrondir with 0 and
                            // then cast to int before the degree sign is appended.
                            directionText = com.google.android.gms.internal.play_billing.a_2.f((int) MathUtils.arrondir(forecast.getWindDirection()
                                    .degreeValue(), 0), "\u00b0", new StringBuilder());
                        } else {
                            // Each of the eight named points maps to its own string, and an
                            // unmatched value shows North.
                            CompassRose8 rose = forecast.getWindDirection().compassRose8Value();
                            switch (rose) {
                                case North:
                                    directionText = ctx.getString(R.string.North);
                                    break;
                                case NorthEast:
                                    directionText = ctx.getString(R.string.NorthEast);
                                    break;
                                case East:
                                    directionText = ctx.getString(R.string.East);
                                    break;
                                case SouthEast:
                                    directionText = ctx.getString(R.string.SouthEast);
                                    break;
                                case South:
                                    directionText = ctx.getString(R.string.South);
                                    break;
                                case SouthWest:
                                    directionText = ctx.getString(R.string.SouthWest);
                                    break;
                                case West:
                                    directionText = ctx.getString(R.string.West);
                                    break;
                                case NorthWest:
                                    directionText = ctx.getString(R.string.NorthWest);
                                    break;
                                default:
                                    directionText = ctx.getString(R.string.North);
                                    break;
                            }
                        }
                    } else {
                        // All sixteen points have a string, and the default branch shows North for
                        // anything else.
                        CompassRose16 rose = forecast.getWindDirection().compassRose16Value();
                        switch (rose) {
                            case North:
                                directionText = ctx.getString(R.string.North);
                                break;
                            case NorthEast:
                                directionText = ctx.getString(R.string.NorthEast);
                                break;
                            case East:
                                directionText = ctx.getString(R.string.East);
                                break;
                            case SouthEast:
                                directionText = ctx.getString(R.string.SouthEast);
                                break;
                            case South:
                                directionText = ctx.getString(R.string.South);
                                break;
                            case SouthWest:
                                directionText = ctx.getString(R.string.SouthWest);
                                break;
                            case West:
                                directionText = ctx.getString(R.string.West);
                                break;
                            case NorthWest:
                                directionText = ctx.getString(R.string.NorthWest);
                                break;
                            case NorthNorthEast:
                                directionText = ctx.getString(R.string.NorthNorthEast);
                                break;
                            case EastNorthEast:
                                directionText = ctx.getString(R.string.EastNorthEast);
                                break;
                            case EastSouthEast:
                                directionText = ctx.getString(R.string.EastSouthEast);
                                break;
                            case SouthSouthEast:
                                directionText = ctx.getString(R.string.SouthSouthEast);
                                break;
                            case SouthSouthWest:
                                directionText = ctx.getString(R.string.SouthSouthWest);
                                break;
                            case WestSouthWest:
                                directionText = ctx.getString(R.string.WestSouthWest);
                                break;
                            case WestNorthWest:
                                directionText = ctx.getString(R.string.WestNorthWest);
                                break;
                            case NorthNorthWest:
                                directionText = ctx.getString(R.string.NorthNorthWest);
                                break;
                            default:
                                directionText = ctx.getString(R.string.North);
                                break;
                        }
                    }
                } else {
                    directionText = com.google.android.gms.internal.play_billing.a_2.f((int) MathUtils.arrondir(forecast.getWindDirection()
                            .degreeValue(), 0), "\u00b0", new StringBuilder());
                }
            }
            holder.directionView.setText(directionText);

            // colorForSpeed returns -1 when the scale has no colour; that case, like a missing
            // scale, falls back to the bulletin_box drawable. The method is called twice, once to
            // test the result and once to apply it.
            if(holder.bulletinAdapter.colorScale != null && holder.bulletinAdapter.colorScale.colorForSpeed(forecast.getWindForce()) != -1) {
                holder.speedView.setBackgroundColor(holder.bulletinAdapter.colorScale.colorForSpeed(forecast.getWindForce()));
            } else {
                holder.speedView.setBackgroundResource(R.drawable.bulletin_box);
            }
            // The text colour is black when no scale is set.
            holder.speedView.setTextColor(holder.bulletinAdapter.colorScale != null ? holder.bulletinAdapter.colorScale.textColorForSpeed(forecast.getWindForce()) : Color.BLACK);

            // A gust that is not above the mean speed in knots, or that is exactly 0, gets the
            // plain box so it is not highlighted. For example, wind 15 kn with gust 12 kn stays
            // plain, while gust 22 kn takes the scale colour.
            if(forecast.getWindMaxForce() != null && forecast.getWindForce() != null && (forecast.getWindMaxForce().nodeValue() <= forecast.getWindForce().nodeValue() || forecast.getWindMaxForce().nodeValue() == 0.0)) {
                holder.gustView.setBackgroundResource(R.drawable.bulletin_box);
            } else {
                if(holder.bulletinAdapter.colorScale != null && holder.bulletinAdapter.colorScale.colorForSpeed(forecast.getWindMaxForce()) != -1) {
                    holder.gustView.setBackgroundColor(holder.bulletinAdapter.colorScale.colorForSpeed(forecast.getWindMaxForce()));
                } else {
                    holder.gustView.setBackgroundResource(R.drawable.bulletin_box);
                }
            }
            // The text colour comes from the scale whichever background branch ran.
            holder.gustView.setTextColor(holder.bulletinAdapter.colorScale != null ? holder.bulletinAdapter.colorScale.textColorForSpeed(forecast.getWindMaxForce()) : Color.BLACK);

            // The arrow is rotated by rotationOf even when it is hidden below.
            holder.directionIcon.setRotation((float)ForecastFormatter.rotationOf(forecast));
            // A value of -1 means there is no arrow icon; INVISIBLE keeps the arrow's layout space
            // so the row does not shift.
            if(ForecastFormatter.directionIconOf(forecast) == -1) {
                holder.directionIcon.setVisibility(View.INVISIBLE);
            } else {
                holder.directionIcon.setImageResource(ForecastFormatter.directionIconOf(forecast));
                holder.directionIcon.setVisibility(View.VISIBLE);
            }

            // The tint is applied again on every bind, using the holder's context.
            holder.directionIcon.setColorFilter(holder.context.getResources().getColor(R.color.vert_bulletin_direction));
        }
    }


}
