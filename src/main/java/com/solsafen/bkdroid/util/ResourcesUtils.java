package com.solsafen.bkdroid.util;

import android.content.Context;

/**
 * Utilities methods related to resources.
 */
public class ResourcesUtils {

    /**
     * TAG for logging.
     */
    private static final String TAG = "ResourcesUtils";

    // Private constructor to prevent instantiation.
    private ResourcesUtils() {
        throw new UnsupportedOperationException("This is an utility class that should not be instantiated.");
    }

    /**
     * In order to convert dp value to pixels.
     * 
     * @param context The context used to get screen density.
     * @param dp The dp value to convert.
     * @return The value in pixels depending of the context of the activity and the screen.
     */
    public static int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds non-negative results to the nearest pixel. For
        // example, 3 dp at density 1.5 gives 4.5 + 0.5, so 5.
        int pixels = (int) (dp * scale + 0.5f);
        return pixels;
    }
    
    /**
     * In order to convert pixel value to dp.
     * 
     * @param context The context used to get screen density.
     * @param pixels The pixels value to convert.
     * @return The value in dp depending of the context of the activity and the screen.
     */
    
    public static int pxToDp(Context context, int pixels) {
    	float scale = context.getResources().getDisplayMetrics().density;
    	// The result is truncated toward zero. For example, 16 px at density 1.5 gives 15.5 / 1.5
    	// = 10.33, so 10.
    	int dp = (int) ((pixels - 0.5f) / scale);
    	return dp;    	
	}
}
