/*
 * Turns a decimal-degree latitude or longitude into display text, and converts
 * degrees-minutes(-seconds) back to decimal degrees. The get* methods pick a hemisphere suffix
 * from string resources by sign and then render the value as plain decimals, as
 * degrees-minutes-seconds through fromDDtoDMS, or as degrees with decimal minutes through
 * fromDDtoDDM. toLabel chooses one of the three from UnitManager's GPS unit preference and joins
 * latitude and longitude with a space. The single instance is created on first use and holds no
 * state.
 */
package com.zenvitix.marine.androidapp.utils;

import android.content.Context;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.core.utils.MathUtils;

public class CoordinateUtils {

    private static CoordinateUtils sINSTANCE;

    private CoordinateUtils() {
    }

    public static CoordinateUtils getsINSTANCE() {
        if (sINSTANCE == null) {
            sINSTANCE = new CoordinateUtils();
        }
        return sINSTANCE;
    }

    public String getLat(Double lat, Context context) {
        // A null lat throws NullPointerException when it is unboxed for the sign test, and zero
        // takes the North branch. The value passed to MathUtils.arrondir is already unsigned,
        // because the suffix carries the sign.
        String suffix = (lat < 0) ? context.getString(R.string.South) : context.getString(R.string.North);
        return MathUtils.arrondir(Math.abs(lat), 5) + suffix;
    }

    public String getLng(Double lon, Context context) {
        String suffix = (lon < 0) ? context.getString(R.string.West) : context.getString(R.string.East);
        return MathUtils.arrondir(Math.abs(lon), 5) + suffix;
    }

    public String getLatFromDDtoDMS(Double lat, Context context) {
        String suffix = (lat < 0) ? context.getString(R.string.South) : context.getString(R.string.North);
        return fromDDtoDMS(lat, true) + suffix;
    }

    public String getLngFromDDtoDMS(Double lon, Context context) {
        String suffix = (lon < 0) ? context.getString(R.string.West) : context.getString(R.string.East);
        return fromDDtoDMS(lon, true) + suffix;
    }

    public String getLatFromDDtoDDM(Double lat, Context context) {
        String suffix = (lat < 0) ? context.getString(R.string.South) : context.getString(R.string.North);
        return fromDDtoDDM(lat, true) + suffix;
    }

    public String getLngFromDDtoDDM(Double lon, Context context) {
        String suffix = (lon < 0) ? context.getString(R.string.West) : context.getString(R.string.East);
        return fromDDtoDDM(lon, true) + suffix;
    }

    /**
     * Minutes move the result away from zero: (12, 30) gives 12.5 and (-12, 30) gives -12.5.
     */
    public double fromDDMtoDD(double degrees, double minutes) {
        double res = degrees + minutes / 60;
        if (degrees < 0) {
            res = degrees - minutes / 60;
        }
        return res;
    }

    /**
     * Follows the same sign rule with seconds added in: (12, 30, 36) gives 12 + 0.5 + 0.01 =
     * 12.51.
     */
    public double fromDMStoDD(double degrees, double minutes, double seconds) {
        double res = degrees + (minutes / 60 + seconds / 3600);
        if (degrees < 0) {
            res = degrees - (minutes / 60 + seconds / 3600);
        }
        return res;
    }

    public String fromDDtoDDM(Double dd, boolean signed) {
        // Floor plus the increment for negatives truncates toward zero: 12.75 gives 12, and -12.75
        // gives -12 (floor -13, then -12). A whole negative value such as -12.0 becomes -11 here,
        // and the 60-minute carry below brings it back to -12.
        double intPart = Math.floor(dd);
        if (intPart < 0) {
            intPart++;
        }

        double diffDegrees = Math.abs(dd - intPart);

        double minutes = diffDegrees * 3600;

        minutes = minutes / 60;
        double decPart = minutes;
        minutes = 0;

        // When the minutes round to 60, as for -12.0 (fraction 1.0) or 12.99999 (59.9994 minutes),
        // the degree steps one away from zero and the minutes stay 0, so the text shows 0 minutes
        // instead of 60.
        if (Math.rint(decPart) == 60) {
            if (intPart < 0) {
                intPart--;
            } else {
                intPart++;
            }
        } else {
            minutes = decPart;
        }

        String str;
        if (!signed) {
            str = (int) intPart + "°" + MathUtils.arrondir(minutes, 4);
        } else {
            str = (int) Math.abs(intPart) + "°" + MathUtils.arrondir(minutes, 4);
        }
        return str;
    }

    public String fromDDtoDMS(Double dd, boolean signed) {
        // Uses the same truncation as fromDDtoDDM. Minutes are floored to a whole number and the
        // seconds are the remainder: 12.51 gives a fraction of 0.51, which is 30.6 minutes floored
        // to 30, and 0.51 * 3600 - 30 * 60 = 36 seconds.
        double intPart = Math.floor(dd);
        if (intPart < 0) {
            intPart++;
        }

        double diffDegrees = Math.abs(dd - intPart);

        double minutes = diffDegrees * 3600;

        minutes = minutes / 60;
        double decPart = Math.floor(minutes);
        minutes = decPart;

        double secondes = diffDegrees * 3600 - decPart * 60;

        // Carry rounded-up seconds into minutes, then minutes into degrees
        if (Math.rint(secondes) == 60) {
            minutes++;
            secondes = 0;
        }

        // This check runs after the seconds carry, so 59 minutes bumped to 60 also rolls into the
        // degree.
        if (Math.rint(minutes) == 60) {
            if (intPart < 0) {
                intPart--;
            } else {
                intPart++;
            }
            minutes = 0;
        }

        String str;

        if (!signed) {
            str = (int) intPart + "°" + (int) minutes + "'" + MathUtils.arrondir(secondes, 1) + "\"";
        } else {
            str = (int) Math.abs(intPart) + "°" + (int) minutes + "'" + MathUtils.arrondir(secondes, 1) + "\"";
        }

        return str;
    }

    public static String toLabel(Context context, double latitude, double longitude) {
        String latFormat;
        String lonFormat;
        String res;
        // GPS_DMD is rendered with the degrees-decimal-minutes formatter, and any other preference
        // value yields an empty string.
        switch (UnitManager.getInstance().getGPSUnitPreference()) {
            case GPS_DD:
                latFormat = CoordinateUtils.getsINSTANCE().getLat(latitude, context);
                lonFormat = CoordinateUtils.getsINSTANCE().getLng(longitude, context);
                res = latFormat + " " + lonFormat;
                break;
            case GPS_DMS:
                latFormat = CoordinateUtils.getsINSTANCE().getLatFromDDtoDMS(latitude, context);
                lonFormat = CoordinateUtils.getsINSTANCE().getLngFromDDtoDMS(longitude, context);
                res = latFormat + " " + lonFormat;
                break;
            case GPS_DMD:
                latFormat = CoordinateUtils.getsINSTANCE().getLatFromDDtoDDM(latitude, context);
                lonFormat = CoordinateUtils.getsINSTANCE().getLngFromDDtoDDM(longitude, context);
                res = latFormat + " " + lonFormat;
                break;
            default:
                res = "";
                break;
        }
        return res;
    }

    public static float getFloat(float val, float min, float max) {
        // Clamps val to [min, max], with max applied last, so if min exceeds max the result is
        // max. For example, (5, 0, 3) gives 3 and (-1, 0, 3) gives 0.
        return Math.min(max, Math.max(min, val));
    }


    /*
     * Returns a negative index when both x values lie left of the centred
     * region, a positive index when both lie right of it, and 0 otherwise.
     */
    public static int isInNonTappableRegion(int viewWidth, int regionWidth, float x,
                                            float adjustedX) {
        // With viewWidth 1000 and regionWidth 200 the region spans 400 to 600; adjustedX 100 gives
        // -ceil(300 / 200) = -2, 350 gives -1 and 900 gives 2. Both bounds use int division before
        // widening to float. If x and adjustedX lie on different sides, or either is inside the
        // region, the result is 0.
        int IS_IN_REGION = 0;
        float regionStartX = (viewWidth - regionWidth) / 2;
        if (x < regionStartX && adjustedX < regionStartX) {
            int regionIndex = -(int) Math.ceil((regionStartX - adjustedX) / regionWidth);
            return regionIndex;
        }
        float regionEndX = (viewWidth + regionWidth) / 2;
        if (x > regionEndX && adjustedX > regionEndX) {
            int regionIndex = (int) Math.ceil((adjustedX - regionEndX) / regionWidth);
            return regionIndex;
        }
        return IS_IN_REGION;
    }
}
