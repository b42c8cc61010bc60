package com.zenvitix.marine.androidapp.utils;

import android.util.Log;

/**
 * The app's logging entry point; writes to the Android log.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
