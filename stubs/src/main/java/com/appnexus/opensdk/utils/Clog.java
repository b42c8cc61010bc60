/* Stand-in for the AppNexus (Xandr) Mobile SDK: its logger. No log listener is registered, so the reference is empty. */
package com.appnexus.opensdk.utils;

import java.lang.ref.WeakReference;

public final class Clog {
    public static final String mediationLogTag = "OPENSDK-MEDIATION";
    public static final WeakReference<Object> reference = new WeakReference<>(null);

    private Clog() {
    }
}
