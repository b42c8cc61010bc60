/*
 * Maps each moon phase to a numeric code from 1 to 8, a label string resource and an illustration
 * drawable, with a lookup from a code back to its phase.
 */
package com.zenvitix.marine.androidapp.enums

import com.zenvitix.marine.androidapp.R

enum class MoonPhase(val code: Int, val label: Int, val imageRes: Int) {

    NEW_MOON(1, R.string.ephemeris_new_moon, R.drawable.ic_new_moon),
    WAXING_CRESCENT(2, R.string.ephemeris_crescent_moon, R.drawable.ic_waxing_crescent),
    FIRST_QUARTER(3, R.string.ephemeris_quarter_moon, R.drawable.ic_first_quarter),
    WAXING_GIBBOUS(4, R.string.ephemeris_gibbous_moon, R.drawable.ic_waxing_gibbous),
    FULL_MOON(5, R.string.ephemeris_full_moon, R.drawable.ic_full_moon),
    WANING_GIBBOUS(6, R.string.ephemeris_waning_gibbous_moon, R.drawable.ic_waning_gibbous),
    THIRD_QUARTER(7, R.string.ephemeris_last_quarter_moon, R.drawable.ic_third_quarter),
    WANING_CRESCENT(8, R.string.ephemeris_waning_crescent_moon, R.drawable.ic_waning_crescent);

    companion object {
        /**
         * Scans values() for a matching code, so 5 gives FULL_MOON while 0 or 9 gives null;
         * because it takes an Int, it overloads the enum's built-in valueOf(String) rather than
         * replacing it.
         */
        fun valueOf(code: Int): MoonPhase? = values().find { it.code == code }
    }
}
