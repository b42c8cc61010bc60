/*
 * Gates logcat output under the tag FirebasePerformance behind one shared enabled flag, with a
 * single lazily created instance. Callers get the instance through getInstance and must set
 * enabled to true before any log method writes anything. The format variants build the message
 * with String.format in Locale.ENGLISH, so digits and separators do not change with the device
 * locale.
 */
package ads.core;

import android.util.Log;

import com.google.firebase.perf.logging.AndroidLogger;

import java.util.Locale;

public final class FirebasePerformanceLogger {
    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile FirebasePerformanceLogger instance;
    /**
     * Starts false, so every log call is a no-op until a caller turns it on.
     */
    public boolean enabled = false;
    public final AndroidLogger backend;

    public FirebasePerformanceLogger() {
        // The log wrapper singleton is firebase-perf's own (package-private); its AndroidLogger holds it.
        backend = AndroidLogger.getInstance();
    }

    public static FirebasePerformanceLogger getInstance() {
        // The first check takes no lock on the common path. The second check inside the lock stops
        // two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (FirebasePerformanceLogger.class) {
                if (instance == null) {
                    instance = new FirebasePerformanceLogger();
                }
            }
        }
        return instance;
    }

    public final void logDebug(String message) {
        if (enabled) Log.d("FirebasePerformance", message);
    }
    public final void logDebugFormat(String format, Object... args) {
        if (enabled) Log.d("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
    public final void logInfoFormat(String format, Object... args) {
        if (enabled) Log.i("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
    public final void logWarn(String message) {
        if (enabled) Log.w("FirebasePerformance", message);
    }
    public final void logWarnFormat(String format, Object... args) {
        if (enabled) Log.w("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
    public final void logErrorFormat(String format, Object... args) {
        if (enabled) Log.e("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
}
