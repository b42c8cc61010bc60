/* Stand-in for prebid's core resource class (prebid-mobile-sdk is not served by any registry): its drawables are not
 * served, so they are 0 (no image: setImageResource(0) shows nothing). */
package org.prebid.mobile.core;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_volume_on = 0;
        public static final int ic_volume_off = 0;
    }
}
