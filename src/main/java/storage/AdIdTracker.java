package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The native ad views' cache of the call-to-action colour of each ad id (derived once from the ad's icon), in the
 * ad engine's preferences file "mng_appsfire_colors".
 */
public final class AdIdTracker {
    public final SharedPreferences preferences;

    public AdIdTracker(Context context) {
        this.preferences = context.getSharedPreferences("mng_appsfire_colors", Context.MODE_PRIVATE);
    }

    /** Keeps value under key (the download task keeps a downloaded image's path under its URL's letters and digits). */
    public void store(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
