package com.solsafen.bkdroid.util;

import android.util.Log;

/**
 * Debug logger of the framework: logs through android.util.Log only while enabled (BaseApplication
 * enables it for debuggable builds). Messages with arguments are formatted with String.format; when
 * the last argument is a Throwable and the format has no slot left for it, it is logged as the
 * exception.
 */
public final class BkLog {

    /** Logcat drops longer lines, so d2/e2 split long texts into chunks of this size. */
    private static final int MAX_CHUNK = 4000;

    private static volatile boolean sEnabled = false;

    private BkLog() {
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    public static void v(String tag, String message, Object... args) {
        log(Log.VERBOSE, tag, message, args);
    }

    public static void d(String tag, String message, Object... args) {
        log(Log.DEBUG, tag, message, args);
    }

    public static void i(String tag, String message, Object... args) {
        log(Log.INFO, tag, message, args);
    }

    public static void w(String tag, String message, Object... args) {
        log(Log.WARN, tag, message, args);
    }

    public static void e(String tag, String message, Object... args) {
        log(Log.ERROR, tag, message, args);
    }

    /** Debug-logs a prefix followed by a possibly very long text, cut into logcat-sized chunks. */
    public static void d2(String tag, String prefix, String longText) {
        logLong(Log.DEBUG, tag, prefix, longText);
    }

    /** Error-logs a prefix followed by a possibly very long text, cut into logcat-sized chunks. */
    public static void e2(String tag, String prefix, String longText) {
        logLong(Log.ERROR, tag, prefix, longText);
    }

    private static void logLong(int priority, String tag, String prefix, String longText) {
        if (!sEnabled) {
            return;
        }
        String text = (prefix == null ? "" : prefix) + (longText == null ? "null" : longText);
        for (int start = 0; start < text.length(); start += MAX_CHUNK) {
            Log.println(priority, tag, text.substring(start, Math.min(text.length(), start + MAX_CHUNK)));
        }
    }

    private static void log(int priority, String tag, String message, Object... args) {
        if (!sEnabled) {
            return;
        }
        Throwable throwable = null;
        Object[] formatArgs = args;
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable
                && countSlots(message) < args.length) {
            throwable = (Throwable) args[args.length - 1];
            formatArgs = new Object[args.length - 1];
            System.arraycopy(args, 0, formatArgs, 0, formatArgs.length);
        }
        String text = message;
        if (message != null && formatArgs != null && formatArgs.length > 0) {
            try {
                text = String.format(message, formatArgs);
            } catch (RuntimeException badFormat) {
                text = message;
            }
        }
        if (throwable != null) {
            text = text + '\n' + Log.getStackTraceString(throwable);
        }
        Log.println(priority, tag, text == null ? "null" : text);
    }

    private static int countSlots(String format) {
        if (format == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < format.length() - 1; i++) {
            if (format.charAt(i) == '%') {
                char next = format.charAt(i + 1);
                if (next == '%' || next == 'n') {
                    i++;
                } else {
                    count++;
                }
            }
        }
        return count;
    }
}
