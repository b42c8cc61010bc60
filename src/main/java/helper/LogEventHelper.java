package helper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Logging used by the network requests: the levels go through the app's
 * com.zenvitix.advertisingmanager.helper.LogEventHelper (silent unless debug is on);
 * sendCrashLog adds a line to the Crashlytics log sent with the next crash report.
 */
public class LogEventHelper {

    public static void debug(String tag, String message) {
        com.zenvitix.advertisingmanager.helper.LogEventHelper.debug(tag, message);
    }

    public static void warning(String tag, String message) {
        com.zenvitix.advertisingmanager.helper.LogEventHelper.INSTANCE.warning(tag, message);
    }

    public static void error(String tag, String message) {
        com.zenvitix.advertisingmanager.helper.LogEventHelper.error(tag, message);
    }

    public static void sendCrashLog(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }
}
