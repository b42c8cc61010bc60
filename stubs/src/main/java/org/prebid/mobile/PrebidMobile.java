package org.prebid.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Patterns;

import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

/**
 * Stand-in for the Prebid Mobile SDK (org.prebid.mobile; not available to this build). Nothing is fetched: every demand request answers NO_BIDS.
 * Keeps the settings the app gives; initializeSdk can reach no Prebid Server, so it reports FAILED on the main thread.
 */
public final class PrebidMobile {
    private static boolean shareGeoLocation;
    private static String accountId = "";
    private static String customStatusEndpoint;
    private static boolean initialized;
    private static Host prebidServerHost = Host.APPNEXUS;

    private PrebidMobile() {
    }

    public static void setShareGeoLocation(boolean share) {
        shareGeoLocation = share;
    }

    public static boolean isShareGeoLocation() {
        return shareGeoLocation;
    }

    public static void setPrebidServerAccountId(String id) {
        accountId = id;
    }

    public static String getPrebidServerAccountId() {
        return accountId;
    }

    public static void setCustomStatusEndpoint(String url) {
        if (url == null || !Patterns.WEB_URL.matcher(url).matches()) {
            Log.e("PrebidMobile", "Can't set custom /status endpoint, it is not valid.");
            return;
        }
        customStatusEndpoint = url;
    }

    public static void setPrebidServerHost(Host host) {
        prebidServerHost = host;
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        if (listener == null) {
            return;
        }
        final InitializationStatus status = InitializationStatus.FAILED;
        status.setDescription("Prebid Server is not available to this build" + (customStatusEndpoint != null ? " (" + customStatusEndpoint + ")" : ""));
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
