package com.amazon.aps.ads;

import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.AdRegistration;

/**
 * Stand-in for the Amazon Publisher Services SDK's entry class (not served by Maven Central): only the step that
 * app.adapter.CallbackAdapter calls, the end of the SDK's asynchronous initialisation. Nothing initialises here (no
 * fill), so the listener hears nothing.
 */
public final class Aps {
    private Aps() {
    }

    public static void a(ApsInitializationListener listener, ApsResult result, AdRegistration registration) {
    }
}
