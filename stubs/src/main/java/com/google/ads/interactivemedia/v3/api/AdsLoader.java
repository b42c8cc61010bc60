package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3; not served by Maven Central). Nothing is fetched: every ads request ends with a VAST_EMPTY_RESPONSE error (no fill) on the main thread.
 * requestAds hands the loaded listeners an AdsManager with no ads in it (its init reports the empty response).
 */
public class AdsLoader {
    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }

    private final Context context;
    private final ImaSdkSettings settings;
    private final AdDisplayContainer container;
    private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();

    AdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
        this.context = context;
        this.settings = settings;
        this.container = container;
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.add(listener);
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public ImaSdkSettings getSettings() {
        return settings;
    }

    public void requestAds(AdsRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdsManagerLoadedEvent event = new AdsManagerLoadedEvent(new AdsManager());
            for (AdsLoadedListener listener : new ArrayList<>(loadedListeners)) {
                listener.onAdsManagerLoaded(event);
            }
        });
    }
}
