/*
 * Maps numeric unit ids to unit constants and back, and resolves each unit to a localized full or
 * short label from string resources. fromInt scans all constants for a matching id and falls back
 * to UNKNOWN, whose labels are empty strings. For NODE, getShortName always adds a plural "s",
 * while getShortNameWithPlural adds it only for values of 2 or more; every other unit delegates to
 * getShortName.
 */
package com.zenvitix.marine.androidapp.enums;

import android.content.Context;

import com.zenvitix.marine.androidapp.R;

public enum  UnitPreference {

    /**
     * Fallback for unmatched ids in fromInt; getName and getShortName return "" for it through
     * their default branches.
     */
    UNKNOWN(0),
    DEGREE(20),
    ROSA_16(21),
    ROSA_8(22),
    KM_PER_HOUR(6),
    BFT(7),
    NODE(8),
    MILE_PER_HOUR(15),
    METER_PER_SEC(18),
    METER(5),
    MILES(23),
    NAUTIQUE_MILES(24),
    CELSIUS_DECREE(2),
    FAHRENHEIT_DEGREE(16),
    GPS_DMS(25),
    GPS_DMD(26),
    GPS_DD(27),
    FOOT(28),
    MILLIMETER(17);


    /**
     * Numeric code read by fromInt and exposed by getId; ids are not in declaration order, but
     * each is distinct, so fromInt has at most one match.
     */
    private int id;

    UnitPreference(int id) {
        this.id = id;
    }

    /**
     * Linear scan over values(), returning the first constant whose id equals value; for example 8
     * gives NODE, 27 gives GPS_DD and 99 gives UNKNOWN.
     */
    public static UnitPreference fromInt(int value) {
        for (UnitPreference unit : UnitPreference.values()) {
            if(unit.id == value)
                return unit;
        }

        return UnitPreference.UNKNOWN;
    }

    public String getName(Context context) {
        switch(this) {
            case DEGREE: return context.getString(R.string.unit_degrees);
            case ROSA_16: return context.getString(R.string.unit_rosas_16);
            case ROSA_8: return context.getString(R.string.unit_rosas_8);
            case KM_PER_HOUR: return context.getString(R.string.unit_km);
            case BFT: return context.getString(R.string.unit_beaufort);
            case NODE: return context.getString(R.string.unit_node);
            case MILE_PER_HOUR: return context.getString(R.string.unit_mile_per_hour);
            case METER_PER_SEC: return context.getString(R.string.unit_meter_per_second);
            case METER: return context.getString(R.string.unit_meters);
            case MILES: return context.getString(R.string.unit_miles);
            case NAUTIQUE_MILES: return context.getString(R.string.unit_nautique_miles);
            case CELSIUS_DECREE: return context.getString(R.string.unit_degrees_celsus);
            case FAHRENHEIT_DEGREE: return context.getString(R.string.unit_degrees_fahrenheit);
            case GPS_DMS: return context.getString(R.string.unit_gps_min_sec);
            case GPS_DMD: return context.getString(R.string.unit_gps_min_dec);
            case GPS_DD: return context.getString(R.string.unit_gps_dec);
            case FOOT: return context.getString(R.string.unit_foot);
            // MILLIMETER takes its label from the map component's resource class instead of the
            // app's own R.
            case MILLIMETER: return context.getString(com.eldetra.component.map.R.string.unit_millimeters);
            default:
                return "";
        }
    }

    public String getShortName(Context context) {
        switch(this) {
            case DEGREE: return context.getString(R.string.unit_degrees_short);
            case ROSA_16: return context.getString(R.string.unit_rosas_16_short);
            case ROSA_8: return context.getString(R.string.unit_rosas_8_short);
            case KM_PER_HOUR: return context.getString(R.string.unit_km_short);
            case BFT: return context.getString(R.string.unit_beaufort_short);
            // The "s" is appended unconditionally here, so a singular knot label needs
            // getShortNameWithPlural.
            case NODE: return context.getString(R.string.unit_node_short) + "s";
            case MILE_PER_HOUR: return context.getString(R.string.unit_mile_per_hour_short);
            case METER_PER_SEC: return context.getString(R.string.unit_meter_per_second_short);
            case METER: return context.getString(R.string.unit_meters_short);
            case MILES: return context.getString(R.string.unit_miles_short);
            case NAUTIQUE_MILES: return context.getString(R.string.unit_nautique_miles_short);
            case CELSIUS_DECREE: return context.getString(R.string.unit_degrees_celsus_short);
            case FAHRENHEIT_DEGREE: return context.getString(R.string.unit_degrees_fahrenheit_short);
            case GPS_DMS: return context.getString(R.string.unit_gps_min_sec_short);
            case GPS_DMD: return context.getString(R.string.unit_gps_min_dec_short);
            case GPS_DD: return context.getString(R.string.unit_gps_dec_short);
            case FOOT: return context.getString(R.string.unit_foot_short);
            // MILLIMETER returns the same string as getName, because the map component's resource
            // is used for both.
            case MILLIMETER: return context.getString(com.eldetra.component.map.R.string.unit_millimeters);
            default:
                return "";
        }
    }

    public String getShortNameWithPlural(Context context, double value) {
        if(this == NODE) {
            // Values below 2 are singular: 1.5 gives the bare short name, 2.0 gets the "s"; zero
            // and negative values are also singular.
            if(value < 2)
                return context.getString(R.string.unit_node_short);
            else
                return context.getString(R.string.unit_node_short) + "s";
        }
        // Every unit other than NODE has no plural handling and uses the fixed short name.
        return getShortName(context);
    }

    public int getId() {
        return id;
    }
}
