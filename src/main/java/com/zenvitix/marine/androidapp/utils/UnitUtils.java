/*
 * Turns raw weather readings into display labels and colour resources.
 */
package com.zenvitix.marine.androidapp.utils;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.core.utils.MathUtils;

public class UnitUtils {

    // VISIBILITY
    public static String getVisibilityLabel(int mVisibility) {
        // Floating-point division, so 12345 becomes 12.345. Results above 20 show ">20", and above
        // 5 are rounded to a multiple of five. Values from 0.1 to 5 go through arrondir, values
        // below 0.1 show "<0.1", and zero or negative shows "-".
        double visibility = (double) mVisibility / 1000;
        if (visibility > 20) return ">20";
        else if (visibility > 5) return String.valueOf(MathUtils.nearestMultipleOfFive(visibility));
        else if (visibility > 0) {
            if (visibility >= 0.1) return String.valueOf(MathUtils.arrondir(visibility, 1));
            else return "<0.1";
        } else return "-";
    }

    // PRESSURE
    public static int getPressureColorRes(int pressure) {
        // The first matching upper bound wins and bounds are exclusive. So 1015 maps to
        // pressure_1020, and 1050 or more maps to pressure_max.
        if (pressure < 950) return R.color.pressure_950;
        else if (pressure < 975) return R.color.pressure_975;
        else if (pressure < 1000) return R.color.pressure_1000;
        else if (pressure < 1015) return R.color.pressure_1015;
        else if (pressure < 1020) return R.color.pressure_1020;
        else if (pressure < 1030) return R.color.pressure_1030;
        else if (pressure < 1050) return R.color.pressure_1050;
        else return R.color.pressure_max;
    }

}
