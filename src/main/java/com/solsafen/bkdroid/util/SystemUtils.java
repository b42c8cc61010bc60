package com.solsafen.bkdroid.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;

/**
 * Utilities methods used to call some methods.
 */
public class SystemUtils {

    /**
     * TAG for logging.
     */
    private static final String TAG = "SystemUtility";

    // Private constructor to prevent instantiation.
    private SystemUtils() {
        throw new UnsupportedOperationException("This is an utility class that should not be instantiated.");
    }

    /**
     * Gets the Android ID of the device.
     * 
     * @param context
     *            The context to use to get the Android Id.
     * @return The android ID related to the device, or "0" if it is not available.
     */
    public static String getAndroidId(Context context) {
        String androidID = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ID becomes "0", so callers always get a non-empty string, and several
        // devices may then report the same value.
        if (androidID == null || androidID.length() == 0) {
            androidID = "0";
        }

        return androidID;
    }

    /**
     * Returns the size (x and y) of the screen for which this display is reporting metrics.
     * 
     * @param display
     *            The display to measure.
     */
    @SuppressWarnings("deprecation")
    public static Point getSizeScreen(Display display) {
        Point size = new Point();
        // Display.getSize exists only from API level 13. Older versions fall back to the
        // deprecated getWidth and getHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
        } else {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        return size;
    }

    /**
     * Gets the height of the display.
     * 
     * @return The height of the display
     */
    public static int getHeightScreen(Display display) {
        // Each call measures the display again, so a height and a width taken by separate calls
        // can disagree if the display changes in between.
        Point size = SystemUtils.getSizeScreen(display);

        return size.y;
    }

    /**
     * Gets the width of the display.
     * 
     * @return The width of the display
     */
    public static int getWidthScreen(Display display) {
        Point size = SystemUtils.getSizeScreen(display);
        return size.x;
    }
}
