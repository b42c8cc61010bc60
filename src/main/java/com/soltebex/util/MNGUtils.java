package com.soltebex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.PowerManager;
import android.util.TypedValue;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small helpers of the MNG ad SDK.
 */
public final class MNGUtils {

    private MNGUtils() {
    }

    /**
     * True when a class of that name can be loaded, e.g. to find out whether an optional SDK
     * module is in the app.
     */
    public static boolean isClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /**
     * The device's Google advertising id, read from Play services (blocking: not on the main
     * thread). "" when the user limits ad tracking or the id can't be had, so a later call tries
     * again.
     */
    public static String getAdvertisingId(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info.isLimitAdTrackingEnabled() || info.getId() == null) {
                return "";
            }
            return info.getId();
        } catch (Exception e) {
            return "";
        }
    }

    /** True while the engine's analytics service (which sends the stored tracking events) is started. */
    public static boolean isMyServiceRunning() {
        return com.soltebex.service.MNGAnalyticsService.isRunning();
    }

    /** True when the active network has internet access. */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** True when the text parses as a JSON object or a JSON array. */
    public static boolean isJSONValid(String text) {
        if (text == null) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            try {
                new JSONArray(text);
                return true;
            } catch (JSONException e2) {
                return false;
            }
        }
    }

    /** dp to pixels with the context's display metrics. */
    public static float convertDpToPixel(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** True while the device is interactive (screen on). */
    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isInteractive();
    }

    /** The device's HTTP User-Agent, sent with each ad request ("" when the system has none). */
    public static String buildUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }

    /** The current time as an ISO 8601 UTC timestamp, for the VAST [TIMESTAMP] macro. */
    public static String getCurrentTimeStamp() {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date());
    }
}
