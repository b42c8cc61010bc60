// Stand-in for the consent SDK v3's geolocation detail screen's adapter (GeolocationDetailAdapter, not served by any registry): only the members that the SDK's
// merged click listeners call. The header's "see more" shows its description whole, or folds it again; the legitimate-interest
// header explains itself in a dialog.
package com.fenmelio.appconsentv3.ui.ui.geolocation;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class GeolocationDetailAdapter {
    /** Lines of the description shown while it is folded. */
    public static final int COLLAPSED_LINES = 3;
    /** Whether the header's description is shown whole. */
    public boolean descriptionExpanded;

    public static final class DescriptionHeaderViewHolder {
        public static void a(DescriptionHeaderViewHolder holder, AppCompatTextView description, GeolocationDetailAdapter adapter, View view) {
            adapter.descriptionExpanded = !adapter.descriptionExpanded;
            description.setMaxLines(adapter.descriptionExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        }
    }

    public static final class VendorLITHeaderViewHolder {
        /** The legitimate-interest header's click: the dialog that explains it, closed by its button (as the SDK's v1 header does). */
        public static void a(GeolocationDetailAdapter adapter, View view) {
            new androidx.appcompat.app.AlertDialog.Builder(view.getContext())
                    .setMessage(com.fenmelio.appconsent.ui.R.string.appconsent_consentable_details_dialog_message)
                    .setNeutralButton(com.fenmelio.appconsent.ui.R.string.appconsent_consentable_details_dialog_close_button,
                            (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        }
    }
}
