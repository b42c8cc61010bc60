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

        /** The header's own text: the dialog that explains legitimate interest, closed by its button (as the SDK's v1 header does). */
        public static void b(VendorDetailAdapter adapter, View view) {
            new androidx.appcompat.app.AlertDialog.Builder(view.getContext())
                    .setMessage(com.fenmelio.appconsent.ui.R.string.appconsent_consentable_details_dialog_message)
                    .setNeutralButton(com.fenmelio.appconsent.ui.R.string.appconsent_consentable_details_dialog_close_button,
                            (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        }
    }

    public static final class HeaderViewHolder {
        public static void a(VendorListener listener, View view) {
            listener.onHeaderClicked();
        }
    }
}
