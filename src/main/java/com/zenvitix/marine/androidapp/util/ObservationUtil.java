/*
 * Formats weather observation values and maps them to resources: missing readings become a dash,
 * wind direction indices become rotated arrow bitmaps or compass labels, and wind and alert levels
 * become colours. A single lazily created instance caches the decoded bitmaps and the colour and
 * label arrays loaded from Resources on first use, so the Resources passed on later calls is
 * ignored for anything already cached.
 */
package com.zenvitix.marine.androidapp.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

import com.zenvitix.marine.androidapp.R;

public class ObservationUtil {

    // ===========================================================
    // Static
    // ===========================================================
    private static final String TAG = ObservationUtil.class.getSimpleName();

    /**
     * Sentinel the data uses for a missing reading; getStringValue and getWindColor test for it.
     */
    public static final String WRONG_VALUE = "-999";
    public static final String DEFAULT_VALUE_EMPTY = "";
    public static final String DEFAULT_VALUE_DASH = "-";

    private static final String FLOAT_FORMAT = "%.1f";

    // ===========================================================
    // Fields
    // ===========================================================
    private String[] mWindDirection;
    private int[] mWindColor;
    private int[] mAlertColor;
    private Bitmap mBitmapWindVar;
    private Bitmap mBitmapWind;

    // ===========================================================
    // Constructors
    // ===========================================================
    private ObservationUtil() {
    }

    private static class ObservationUtilHolder {
        private static final ObservationUtil INSTANCE = new ObservationUtil();
    }

    public static ObservationUtil getInstance() {
        return ObservationUtilHolder.INSTANCE;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public void resetForLanguage() {
        // Only the wind colour array is dropped; the next getWindColor call reloads it from
        // resources.
        mWindColor = null;
    }

    public String getStringValue(int value) {
        return getStringValue(Integer.toString(value));
    }

    public String getStringValue(float value) {
        // Formatted with one decimal in the default locale, so 12.34 gives "12.3" or "12,3", and
        // -999.0 gives "-999.0", which the prefix check then turns into a dash.
        return getStringValue(String.format(FLOAT_FORMAT, value));
    }

    public String getStringValue(String value){
        // Null and any text starting with -999 become "-"; other values pass through unchanged.
        if (value == null || value.startsWith(WRONG_VALUE)) {
            value = DEFAULT_VALUE_DASH;
        }
        return value;
    }

    public Bitmap getWindDirectionBitmap(Resources resources, int indexDir) {
        if (mBitmapWind == null) {
            mBitmapWind = BitmapFactory.decodeResource(resources, R.drawable.ico_report_wind);
        }

        // Indices 0 to 15 are sixteen compass points 22.5 degrees apart, rotated about the bitmap
        // centre; index 6 gives 135 degrees. An out-of-memory failure while creating the rotated
        // copy ends in the null return below.
        if (indexDir >= 0 && indexDir <= 15) {
            Matrix matrix = new Matrix();
            matrix.setRotate((int) (indexDir * 22.5), mBitmapWind.getWidth() / 2,
                    mBitmapWind.getHeight() / 2);
            try {
                return Bitmap.createBitmap(mBitmapWind, 0, 0, mBitmapWind.getWidth(),
                        mBitmapWind.getHeight(), matrix, true);
            } catch (OutOfMemoryError e) {
            }
        } else {
            // Index 16 returns the variable-wind bitmap, which stays null until getBitmapWindVar
            // has decoded it; any other index returns null.
            if (indexDir == 16) {
                return mBitmapWindVar;
            }
        }

        return null;
    }

    public Bitmap getBitmapWindVar(Resources resources) {
        if (mBitmapWindVar == null) {
            mBitmapWindVar = BitmapFactory.decodeResource(resources, R.drawable.ico_wind_variable);
        }
        return mBitmapWindVar;
    }

    public int getWindColor(Resources resources, int valueWind, boolean isKnot) {
        if (mWindColor == null) {
            mWindColor = resources.getIntArray(R.array.windLevelColor);
        }

        // In knots the speed is bucketed into thirteen levels, 0 to 12, on the thresholds below,
        // and -999 becomes -1; for example 15 knots is below 17 and gives level 4. Otherwise the
        // value is used as a level directly.
        if (isKnot) {
            if (valueWind == -999) {
                valueWind = -1;
            } else {
                if (valueWind < 1) {
                    valueWind = 0;
                } else if (valueWind < 4) {
                    valueWind = 1;
                } else if (valueWind < 7) {
                    valueWind = 2;
                } else if (valueWind < 11) {
                    valueWind = 3;
                } else if (valueWind < 17) {
                    valueWind = 4;
                } else if (valueWind < 22) {
                    valueWind = 5;
                } else if (valueWind < 28) {
                    valueWind = 6;
                } else if (valueWind < 34) {
                    valueWind = 7;
                } else if (valueWind < 41) {
                    valueWind = 8;
                } else if (valueWind < 48) {
                    valueWind = 9;
                } else if (valueWind < 56) {
                    valueWind = 10;
                } else if (valueWind < 64) {
                    valueWind = 11;
                } else {
                    valueWind = 12;
                }
            }
        }

        // Index 0, a negative index or one past the array end falls back to
        // Color.TRANSPARENT.
        if (mWindColor != null && mWindColor.length > valueWind && valueWind >= 1) {
            return mWindColor[valueWind];
        }
        return Color.TRANSPARENT;
    }

    public int getAlertColor(Resources resources, int level) {
        if (mAlertColor == null) {
            mAlertColor = resources.getIntArray(R.array.alertColor);
        }

        // Level 0, negative levels and levels at or past the array end give 0 instead of a colour.
        if (Math.abs(level) == -999 || level <= 0 || level >= mAlertColor.length) {
            return 0;
        }

        return mAlertColor[level];
    }

    public String getLegendDir(Resources resources, int index) {
        if (mWindDirection == null) {
            mWindDirection = resources.getStringArray(R.array.windDirection);
        }

        // Out-of-range indices give "-", the same text as DEFAULT_VALUE_DASH.
        if (mWindDirection != null && mWindDirection.length > index && index >= 0) {
            return mWindDirection[index];
        }

        return "-";
    }
}
