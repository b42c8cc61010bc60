/*
 * A static check of the application's debuggable flag. The throwing constructor also stops
 * reflective instantiation.
 */
package com.solsafen.bkdroid.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class ApplicationUtils {

    private ApplicationUtils() {
        throw new UnsupportedOperationException("This is an utility class that should not be instantiated.");
    }

    /** True when the application is built with android:debuggable. */
    public static boolean isDebuggable(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
