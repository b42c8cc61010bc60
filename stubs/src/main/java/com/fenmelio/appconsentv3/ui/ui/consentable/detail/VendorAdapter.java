// Stand-in for the consent SDK v3's vendor list adapter (AppConsent's VendorAdapter, not served by any registry): only
// the members that the SDK's merged click listeners call. A vendor row's click goes to the screen's listener.
package com.fenmelio.appconsentv3.ui.ui.consentable.detail;

import android.view.View;

import com.fenmelio.appconsent.core.model.Vendor;

public final class VendorAdapter {

    /** The screen that shows a vendor when its row is clicked. */
    public interface VendorListener {
        void onVendorClicked(String label, Vendor vendor);
    }

    /** A vendor row under its label. */
    public static final class VendorViewHolder {
        public static void a(VendorListener listener, String label, Vendor vendor, View view) {
            listener.onVendorClicked(label, vendor);
        }
    }

    /** A vendor row without a label of its own: the vendor's name stands for it. */
    public static final class EmptyVendorViewHolder {
        public static void a(VendorListener listener, Vendor vendor, View view) {
            listener.onVendorClicked(vendor.getName(), vendor);
        }
    }
}
