/*
 * Turns wind and sea readings into display values: numbers converted to the unit chosen in
 * UnitManager, colours from a ForecastReference, and wind arrow icons and rotation angles. The
 * unit methods read the UnitManager singleton on every call, so that singleton must have a context
 * set first. The colour methods, and the icon method that relies on them, need mForecastReference,
 * which only the Context constructor loads. Direction values 999 and -999 are handled as special
 * cases that never rotate the arrow.
 */
package com.zenvitix.marine.androidapp.report;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.core.model.bulletin.colors.ForecastReference;
import com.zenvitix.marine.core.model.map.EntityMarker;
import com.zenvitix.marine.core.model.units.AngleUnit;
import com.zenvitix.marine.core.model.units.SpeedUnit;
import com.zenvitix.marine.core.utils.MathUtils;

public class ReportContentDescription {

    /**
     * Exactly 23 characters, the longest tag older Android versions accept for Log.
     */
    private static final String TAG = "ReportContentDescriptio";
    private Context mContext;
    private ForecastReference mForecastReference;

    /**
     * Leaves mContext and mForecastReference null, so the colour methods throw on an instance
     * built this way.
     */
    public ReportContentDescription() {}

    public ReportContentDescription(Context context) {
        mContext = context;
        mForecastReference = ForecastReference.loadDefaultForecastReference(context);
    }

    /**
     * For METER the raw double becomes text, so 1.5 gives "1.5". For FOOT, 1.5 * 3.2808399 = 4.92,
     * which goes through MathUtils.arrondir with 0 and is cast to int. Any other unit uses the
     * metre form.
     */
    public String getWindSeaHeight(double seaHeight) {
        switch (UnitManager.getInstance().getHeightUnitPreference()) {
            case METER:
                return seaHeight + "";
            case FOOT:
                return (int) MathUtils.arrondir((seaHeight * 3.2808399), 0) + "";
            default:
                return seaHeight + "";
        }
    }

    public long getWindSpeed(long windSpeed) {
        double speed;

        // Each branch builds a SpeedUnit from windSpeed and reads one converted value; a unit
        // without a case is treated as NODE.
        switch (UnitManager.getInstance().getSpeedUnitPreference()) {
            case NODE:
                speed = new SpeedUnit(windSpeed).nodeValue();
                break;
            case MILE_PER_HOUR:
                speed = new SpeedUnit(windSpeed).milePerHourValue();
                break;
            case KM_PER_HOUR:
                speed = new SpeedUnit(windSpeed).kilometerPerHourValue();
                break;
            case BFT:
                speed = new SpeedUnit(windSpeed).beaufortValue();
                break;
            case METER_PER_SEC:
                speed = new SpeedUnit(windSpeed).meterPerSecondValue();
                break;
            default:
                speed = new SpeedUnit(windSpeed).nodeValue();
        }

        // Rounds to two decimals first and then to a whole number, so 12.346 becomes 1235, then
        // 12.35, then 12. Because there are two steps, 2.4999 becomes 250, then 2.5, then 3, where
        // a single round would give 2.
        speed = Math.round(speed * 100);
        speed = speed / 100;

        return Math.round(speed);
    }

    public int getWindDirectionImage() {
        return R.drawable.bulletin_img_direction_vent;
    }

    /**
     * The tests run in order and the first match wins; a result of -1 means no icon. The -1
     * compared with getWindSpeedColor equals Color.WHITE, which that method returns when the wind
     * force is null. A null direction, or a null force with a valid direction, throws inside the
     * try block; the exception is only logged.
     */
    public int getWindDirectionImage(EntityMarker entityMarker) {
        // Default icon, returned when no branch below applies and whenever an exception is caught,
        // since each branch assigns only as its last step.
        int icn = R.drawable.meteo_semaphore_icn_vent;

        try {
            // VENT VARIABLE AVEC VITESSE : FILET
            if (entityMarker.getWindDirection().degreeValue() == 999 && getWindSpeedColor(entityMarker) == -1)
                icn = R.drawable.meteo_live_icn_vent_variable_filet;
            // VENT VARIABLE SANS VITESSE
            else if (entityMarker.getWindDirection().degreeValue() == 999 && getWindSpeedColor(entityMarker) != -1)
                icn = R.drawable.meteo_live_icn_vent_variable;
            // AUCUN VENT
            else if (entityMarker.getWindDirection().degreeValue() == -999)
                icn = -1;
            // AUCUN VENT
            else if (entityMarker.getWindForce().nodeValue() == 0)
                icn =  R.drawable.meteo_live_icn_pas_vent;
            else {
                // VENT AVEC VITESSE : FILET
                if (getWindSpeedColor(entityMarker) == -1)
                    icn = R.drawable.meteo_live_icn_vent_filet;
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }

        return icn;
    }

    public int getSimpleWindMaxColor(double windSpeed) {
        // Text colour for a plain speed number, taken from the ForecastReference loaded by the
        // Context constructor.
        return mForecastReference.getWindTextColor(windSpeed);
    }

    public int getWindSpeedColor(SpeedUnit windForce) {
        // Color.WHITE when no wind force is given, otherwise the ForecastReference colour for that
        // speed.
        return windForce != null ? mForecastReference.getWindColor(windForce) : Color.WHITE;
    }

    public int getWindSpeedColor(EntityMarker entityMarker) {
        return entityMarker.getWindForce() != null ? mForecastReference.getWindColor(entityMarker.getWindForce()) : Color.WHITE;
    }


    /**
     * Returns the direction in whole degrees, truncated by the int cast, so 225.7 gives 225. It
     * returns 0 when the direction is null, equals 999 or -999, or the force's nodeValue is 0.
     * windForce must be non-null once the direction is valid, because its nodeValue is read.
     */
    public int getWindDirectionOrientation(AngleUnit windDirection, SpeedUnit windForce) {
        int orientation = 0; // Afficher la flèche du vent toujours dans le même sens

        if (windDirection != null && windDirection.degreeValue() != 999 && windDirection.degreeValue() != -999) {
            if (windForce.nodeValue() != 0) {
                orientation = (int) windDirection.degreeValue();
            }
        }

        return orientation;
    }

    /**
     * Same rule as the two-argument overload, but direction and force come from the marker; a null
     * force with a valid direction throws, and so does a null marker.
     */
    public int getWindDirectionOrientation(EntityMarker entityMarker) {
        int orientation = 0; // Afficher la flèche du vent toujours dans le même sens

        if (entityMarker.getWindDirection() != null && entityMarker.getWindDirection().degreeValue() != 999 && entityMarker.getWindDirection().degreeValue() != -999) {
            if (entityMarker.getWindForce().nodeValue() != 0) {
                orientation = (int) entityMarker.getWindDirection().degreeValue();
            }
        }

        return orientation;
    }
}
