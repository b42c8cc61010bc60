/* Stand-in for the BlueStack (MNG "perf") ad engine: its loader of the fonts its native ad views use. The engine's font files are not
 * served, so a missing asset gives the default typeface. */
package com.soltebex.sdk.perf.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class FontLoader {
    private static FontLoader instance;
    private final Map<String, Typeface> cache = new HashMap<>();

    public static synchronized FontLoader getInstance() {
        if (instance == null) {
            instance = new FontLoader();
        }
        return instance;
    }

    /** The typeface of the asset at path (loaded once), or Typeface.DEFAULT when the asset is absent. */
    public synchronized Typeface getTypeface(Context context, String path) {
        Typeface typeface = cache.get(path);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
            cache.put(path, typeface);
        }
        return typeface;
    }
}
