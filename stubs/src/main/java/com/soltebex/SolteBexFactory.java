package com.soltebex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.soltebex.listener.SolteBexSDKFactoryListener;

/**
 * Stand-in for the BlueStack (MNG) SDK factory, whose configuration server can't be had: initialize reports a failed
 * initialization to the registered listener, so no ad is ever served through it. Called members only.
 */
public final class SolteBexFactory {
    private static SolteBexSDKFactoryListener listener;
    private static boolean initialized;
    private static boolean debugModeEnabled;

    private SolteBexFactory() {
    }

    public static void setSolteBexSDKFactoryListener(SolteBexSDKFactoryListener factoryListener) {
        listener = factoryListener;
    }

    public static void initialize(Context context, String appId) {
        final SolteBexSDKFactoryListener target = listener;
        if (target == null) {
            return;
        }
        final Exception failure = new Exception("BlueStack configuration server is not available (appId " + appId + ")");
        new Handler(Looper.getMainLooper()).post(() -> target.onSolteBexSDKFactoryDidFailInitialization(failure));
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setDebugModeEnabled(boolean enabled) {
        debugModeEnabled = enabled;
    }
}
