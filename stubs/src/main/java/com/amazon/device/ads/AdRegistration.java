package com.amazon.device.ads;

import android.content.Context;

/**
 * Stand-in for the Amazon Publisher Services SDK (not served by Maven Central); nothing is fetched: every bid request reports a failure (no fill) to its callback.
 * Keeps the registration settings the app gives.
 */
public final class AdRegistration {
    private static AdRegistration instance;
    private static boolean loggingEnabled;
    private static boolean testMode;
    private static boolean geoLocation;

    private final String appKey;
    private final Context context;

    private AdRegistration(String appKey, Context context) {
        this.appKey = appKey;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (instance == null || !instance.appKey.equals(appKey)) {
            instance = new AdRegistration(appKey, context);
        }
        return instance;
    }

    private static String registeredAppKey;

    /** The older registration: the app key alone, kept until getInstance registers one with its context. */
    public static void setAppKey(String appKey) {
        registeredAppKey = appKey;
    }

    public static String getAppKey() {
        return instance != null ? instance.appKey : registeredAppKey;
    }

    public static void enableLogging(boolean enable) {
        loggingEnabled = enable;
    }

    public static void enableTesting(boolean enable) {
        testMode = enable;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static void useGeoLocation(boolean use) {
        geoLocation = use;
    }
}
