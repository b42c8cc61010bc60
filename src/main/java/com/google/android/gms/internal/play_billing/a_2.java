package com.google.android.gms.internal.play_billing;

import android.content.SharedPreferences;

/**
 * Static helpers that R8 merged into this library package (the name is the decompiler's).
 */
public final class a_2 {
    private a_2() {
    }

    /** Stores a string preference asynchronously (apply). */
    public static void p(SharedPreferences preferences, String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
