// Stand-in for the consent SDK v3's vendor detail adapter (AppConsent's VendorDetailAdapter, not served by any
// registry): only the members that the SDK's merged click listener calls. Its headers' clicks go to the screen.
package com.fenmelio.appconsentv3.ui.ui.vendor.detail;

import android.view.View;

public final class VendorDetailAdapter {

    /** The vendor detail screen, told of clicks on the adapter's headers. */
    public interface VendorListener {
        void onHeaderClicked();

        void onLegitimateInterestHeaderClicked();
    }

    public static final class ConsentableLITHeaderViewHolder {
        public static void a(VendorListener listener, View view) {
            listener.onLegitimateInterestHeaderClicked();
        }
    }

    public static final class HeaderViewHolder {
        public static void a(VendorListener listener, View view) {
            listener.onHeaderClicked();
        }
    }
}
