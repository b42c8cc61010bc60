package com.google.ads.interactivemedia.v3.api;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3; not served by Maven Central). Nothing is fetched: every ads request ends with a VAST_EMPTY_RESPONSE error (no fill) on the main thread.
 * The event types keep the SDK's declaration order (callers switch on their ordinals).
 */
public class AdEvent {
    public interface AdEventListener {
        void onAdEvent(AdEvent event);
    }

    public enum AdEventType {
        ALL_ADS_COMPLETED, AD_BREAK_FETCH_ERROR, CLICKED, COMPLETED, CUEPOINTS_CHANGED, CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED, FIRST_QUARTILE, LOG, AD_BREAK_READY, MIDPOINT, PAUSED, RESUMED, SKIPPABLE_STATE_CHANGED,
        SKIPPED, STARTED, TAPPED, ICON_TAPPED, ICON_FALLBACK_IMAGE_CLOSED, THIRD_QUARTILE, LOADED, AD_PROGRESS,
        AD_BUFFERING, AD_BREAK_STARTED, AD_BREAK_ENDED, AD_PERIOD_STARTED, AD_PERIOD_ENDED
    }

    private final AdEventType type;
    private final Map<String, String> adData;

    public AdEvent(AdEventType type, Map<String, String> adData) {
        this.type = type;
        this.adData = adData != null ? adData : Collections.emptyMap();
    }

    public AdEventType getType() {
        return type;
    }

    public Map<String, String> getAdData() {
        return adData;
    }
}
