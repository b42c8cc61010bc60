package com.solsafen.bkdroid.util;

import java.io.IOException;

/**
 * Base64 encoder of the framework, over android.util.Base64. Options: {@link #URL_SAFE} selects the
 * URL and file name safe alphabet ('-' and '_'); the output never contains line breaks.
 */
public final class Base64 {

    public static final int NO_OPTIONS = 0;
    public static final int URL_SAFE = 16;

    private Base64() {
    }

    public static String encodeBytes(byte[] source, int options) throws IOException {
        if (source == null) {
            throw new IOException("Cannot encode null data.");
        }
        int flags = android.util.Base64.NO_WRAP;
        if ((options & URL_SAFE) != 0) {
            flags |= android.util.Base64.URL_SAFE;
        }
        return android.util.Base64.encodeToString(source, flags);
    }
}
