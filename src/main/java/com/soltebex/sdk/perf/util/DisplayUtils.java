package com.soltebex.sdk.perf.util;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;

/**
 * Screen-unit helpers of the ad SDK and its process-wide flags: debugMode / debugEnabled (the SDK
 * logs and accepts test consent) and doNotTrack (the user limits ad tracking); all start off.
 */
public final class DisplayUtils {
    public static boolean debugMode;
    public static boolean debugEnabled;
    public static boolean doNotTrack;

    private DisplayUtils() {
    }

    /**
     * Wrap-content params that pin a close button to a corner: 0 top left, 1 top right (also any other code), 2 bottom
     * left, 3 bottom right.
     */
    public static android.widget.RelativeLayout.LayoutParams createPositionParams(int position) {
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(position == 2 || position == 3 ? android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM : android.widget.RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(position == 0 || position == 2 ? android.widget.RelativeLayout.ALIGN_PARENT_LEFT : android.widget.RelativeLayout.ALIGN_PARENT_RIGHT);
        return params;
    }

    /** Readies a web view to play an ad page for host: scripts, DOM storage and media that start without a tap. */
    public static void configureWebView(android.webkit.WebView webView, Object host) {
        android.webkit.WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    /** Whether a full-screen ad may be opened from context: not from an activity that is finishing. */
    public static boolean canDisplay(Context context) {
        return !(context instanceof android.app.Activity) || !((android.app.Activity) context).isFinishing();
    }

    /** Density-independent pixels to pixels on this device. */
    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Pixels to density-independent pixels on this device. */
    public static float pixelsToDp(float px, Context context) {
        return px / (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /** Pixels to density-independent pixels (same as pixelsToDp). */
    public static float convertPixels(float px, Context context) {
        return pixelsToDp(px, context);
    }

    /** Screen width in density-independent pixels. */
    public static int getScreenWidth(Context context) {
        return (int) pixelsToDp(context.getResources().getDisplayMetrics().widthPixels, context);
    }

    /** Layout params of a close button sized by the config, pinned to the parent's top-right corner. */
    public static android.widget.RelativeLayout.LayoutParams createLayoutParams(AdSizeConfig config) {
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(config.width, config.height);
        params.addRule(android.widget.RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(android.widget.RelativeLayout.ALIGN_PARENT_RIGHT);
        return params;
    }

    /** The freshest location any provider last knew, or null without a fix or the location permission. */
    public static android.location.Location getLastKnownLocation(Context context) {
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        android.location.Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                android.location.Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
