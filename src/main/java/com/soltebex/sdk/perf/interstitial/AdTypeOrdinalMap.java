/*
 * Maps AdViewContentType ordinals to case numbers: ordinal 0 maps to 1, ordinal 1 maps to 2, and
 * every other ordinal keeps the array default 0.
 */
package com.soltebex.sdk.perf.interstitial;

import com.soltebex.sdk.perf.util.AdViewContentType;

// Lookup table from AdViewContentType ordinals to switch case numbers
public abstract class AdTypeOrdinalMap
{
    public static final int[] ORDINAL_TABLE = new int[AdViewContentType.values().length];

    static {
        try {
            ORDINAL_TABLE[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ORDINAL_TABLE[1] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
