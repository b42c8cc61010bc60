/*
 * Maps a short lowercase region code to the drawable id of its flag image, and returns 0 for any
 * code that matches none of the seven constants. A null or empty code becomes an empty string
 * first, because switching on a null String throws NullPointerException; the empty string then
 * reaches the default branch.
 */
package com.zenvitix.marine.androidapp.utils;

import android.text.TextUtils;

import com.zenvitix.marine.androidapp.R;

public class BulletinComparatorUtils {

    private static final String FLAG_CA = "ca";
    private static final String FLAG_DE = "de";
    private static final String FLAG_EU = "eu";
    private static final String FLAG_FR = "fr";
    private static final String FLAG_IT = "it";
    private static final String FLAG_UK = "uk";
    private static final String FLAG_US = "us";


    public static int getFlagResourceId(String flag) {

        if (TextUtils.isEmpty(flag)) {
            flag = "";
        }

        switch (flag) {
            case FLAG_CA:
                return R.drawable.flag_ca;
            case FLAG_DE:
                return R.drawable.flag_de;
            case FLAG_EU:
                return R.drawable.flag_eu;
            case FLAG_FR:
                return R.drawable.flag_fr;
            case FLAG_IT:
                return R.drawable.flag_it;
            case FLAG_UK:
                // The "uk" code selects the flag_en drawable.
                return R.drawable.flag_en;
            case FLAG_US:
                return R.drawable.flag_us;
            default:
                return 0;

        }

    }

}
