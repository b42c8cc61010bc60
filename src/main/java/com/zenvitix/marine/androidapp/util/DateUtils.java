/*
 * Hands out SimpleDateFormat instances from per-thread caches, one for the web service timestamp
 * pattern and one for short display dates, because SimpleDateFormat is not thread-safe; each
 * thread creates its instance on its first get and reuses it afterwards.
 */
package com.zenvitix.marine.androidapp.util;

import java.text.SimpleDateFormat;

public class DateUtils {

    // ===========================================================
    // Static
    // ===========================================================
    private static final String TAG = DateUtils.class.getSimpleName();

    private static final ThreadLocal<SimpleDateFormat> localDateFormatFromWS = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected synchronized SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    /**
     * Built with the default locale at first use on each thread, so day and month names follow the
     * device language at that moment; a later locale change does not reach an instance already
     * created.
     */
    private static final ThreadLocal<SimpleDateFormat> localDateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected synchronized SimpleDateFormat initialValue() {
            return new SimpleDateFormat("EEE d MMM");
        }
    };

    private DateUtils() {
        throw new UnsupportedOperationException("This is an utility class that should not be instantiated.");
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public static SimpleDateFormat getDateFormatFromWS() {
        return localDateFormatFromWS.get();
    }

    public static SimpleDateFormat getDateFormat() {
        return localDateFormat.get();
    }
}
