/*
 * Maps numeric unit codes to enum constants and each constant to localised full and short labels
 * read from string resources. fromCode turns a code into a unit, falling back to UNKNOWN;
 * getFullName and getShortName pick one resource per constant; and formatShortName adds a
 * value-dependent plural for NODE only.
 */
package app.units;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zenvitix.marine.androidapp.R;

public enum WeatherUnit {
    /**
     * Codes are not in declaration order and are all distinct, so fromCode finds at most one
     * match; a new constant needs a code none of these use.
     */
    UNKNOWN(0), DEGREE(20), ROSA_16(21), ROSA_8(22), KM_PER_HOUR(6), BFT(7), NODE(8), MILE_PER_HOUR(15), METER_PER_SEC(18), METER(5), MILES(23), NAUTIQUE_MILES(24), CELSIUS_DECREE(2), FAHRENHEIT_DEGREE(16), GPS_DMS(25), GPS_DMD(26), GPS_DD(27), FOOT(28), MILLIMETER(17);

    public final int code;

    WeatherUnit(int responseCode) {
        this.code = responseCode;
    }

    /**
     * Scans values() linearly, which clones the constant array on each call; fromCode(8) returns
     * NODE.
     */
    public static WeatherUnit fromCode(int responseCode) {
        for (WeatherUnit unit : WeatherUnit.values()) {
            if (unit.code == responseCode) {
                return unit;
            }
        }
        // Any code with no match, such as 99, returns UNKNOWN rather than null; code 0 also maps
        // to UNKNOWN through its own entry.
        return UNKNOWN;
    }

    /**
     * The argument is a FragmentActivity; every labelled constant reads one resource from the
     * app's R class except MILLIMETER.
     */
    public final String getFullName(FragmentActivity fragment) {
        switch (this) {
            case DEGREE:
                return fragment.getString(R.string.unit_degrees);
            case ROSA_16:
                return fragment.getString(R.string.unit_rosas_16);
            case ROSA_8:
                return fragment.getString(R.string.unit_rosas_8);
            case KM_PER_HOUR:
                return fragment.getString(R.string.unit_kmph);
            case MILLIMETER:
                // MILLIMETER's text comes from the map component's resources, the same resource
                // getShortName uses.
                return fragment.getString(com.eldetra.component.map.R.string.unit_millimeters);
            case BFT:
                return fragment.getString(R.string.unit_bft);
            case NODE:
                return fragment.getString(R.string.unit_node);
            case MILE_PER_HOUR:
                return fragment.getString(R.string.unit_mile_per_hour);
            case METER_PER_SEC:
                return fragment.getString(R.string.unit_meter_per_second);
            case METER:
                return fragment.getString(R.string.unit_meter);
            case MILES:
                return fragment.getString(R.string.unit_miles);
            case NAUTIQUE_MILES:
                return fragment.getString(R.string.unit_nautique_miles);
            case CELSIUS_DECREE:
                return fragment.getString(R.string.unit_degrees_celsus);
            case FAHRENHEIT_DEGREE:
                return fragment.getString(R.string.unit_degrees_fahrenheit);
            case GPS_DMS:
                return fragment.getString(R.string.unit_gps_min_sec);
            case GPS_DMD:
                return fragment.getString(R.string.unit_gps_min_dec);
            case GPS_DD:
                return fragment.getString(R.string.unit_gps_dec);
            case FOOT:
                return fragment.getString(R.string.unit_foot);
            // Only UNKNOWN reaches here, since every other constant has a case; it gets an empty
            // label.
            default:
                return "";
        }
    }

    /**
     * Works on any Context; like getFullName it returns an empty string for UNKNOWN, with no
     * resource lookup.
     */
    public final String getShortName(Context context) {
        switch (this) {
            case DEGREE:
                return context.getString(R.string.unit_degrees_short);
            case ROSA_16:
                return context.getString(R.string.unit_rosas_16_short);
            case ROSA_8:
                return context.getString(R.string.unit_rosas_8_short);
            case KM_PER_HOUR:
                return context.getString(R.string.unit_km_short);
            case MILLIMETER:
                return context.getString(com.eldetra.component.map.R.string.unit_millimeters);
            case BFT:
                return context.getString(R.string.unit_beaufort_short);
            case NODE:
                // NODE's short label here always gets a trailing "s"; formatShortName is the path
                // that drops it for small values.
                return context.getString(R.string.unit_node_short) + "s";
            case MILE_PER_HOUR:
                return context.getString(R.string.unit_mile_per_hour_short);
            case METER_PER_SEC:
                return context.getString(R.string.unit_meter_per_second_short);
            case METER:
                return context.getString(R.string.unit_meters_short);
            case MILES:
                return context.getString(R.string.unit_miles_short);
            case NAUTIQUE_MILES:
                return context.getString(R.string.unit_nautique_miles_short);
            case CELSIUS_DECREE:
                return context.getString(R.string.unit_degrees_celsus_short);
            case FAHRENHEIT_DEGREE:
                return context.getString(R.string.unit_degrees_fahrenheit_short);
            case GPS_DMS:
                return context.getString(R.string.unit_gps_min_sec_short);
            case GPS_DMD:
                return context.getString(R.string.unit_gps_min_dec_short);
            case GPS_DD:
                return context.getString(R.string.unit_gps_dec_short);
            case FOOT:
                return context.getString(R.string.unit_foot_short);
            default:
                return "";
        }
    }

    /**
     * Only NODE uses the value; for every other unit the result equals getShortName and the number
     * is ignored.
     */
    public final String formatShortName(double value, Context context) {
        if (this == NODE) {
            // Below 2 the bare label is used: 1.5 gives the singular, 2.0 and above the plural;
            // NaN fails the test and takes the plural, while negative values take the singular.
            if (value < 2) {
                return context.getString(R.string.unit_node_short);
            } else {
                return context.getString(R.string.unit_node_short) + "s";
            }
        }
        return this.getShortName(context);
    }
}
