package prefs;

import android.content.Context;

/**
 * The ad engine's record of the last ad ids it showed, in its preferences file "mng_adseerver_sdk_file" (the next
 * request of the same format reads its id back, as InterstitialAdController does for "interstitial_ad_id").
 */
public final class AdIdTracker {
    private final Context context;

    public AdIdTracker(Context context) {
        this.context = context;
    }

    /** Stores value under key. */
    public void save(String value, String key) {
        context.getSharedPreferences("mng_adseerver_sdk_file", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
