package com.appnexus.opensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppNexus (Xandr) Mobile SDK (com.appnexus.opensdk; not served by Maven Central). Nothing is fetched: every ad request fails with UNABLE_TO_FILL (no fill) on the main thread.
 * init keeps the member id and reports the init as finished (there is nothing to fetch).
 */
public final class XandrAd {
    public interface InitListener {
        void onInitFinished(boolean success);
    }

    private static int memberId = -1;

    private XandrAd() {
    }

    public static void init(int id, Context context, boolean preCacheContent, InitListener listener) {
        memberId = id;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(true));
        }
    }

    public static boolean isInitialised() {
        return memberId != -1;
    }
}
