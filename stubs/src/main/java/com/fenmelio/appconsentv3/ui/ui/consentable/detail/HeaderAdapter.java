// Stand-in for the consent SDK v3's consentable detail header (AppConsent's HeaderAdapter, not served by any
// registry): only the click bodies of its description and legitimate-interest headers that the SDK's merged click listeners call.
package com.fenmelio.appconsentv3.ui.ui.consentable.detail;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class HeaderAdapter {
    /** The consentable's description and its legal text. */
    public final String description;
    public final String descriptionLegal;
    /** Whether the description is shown whole. */
    public boolean descriptionExpanded;

    public HeaderAdapter(String description, String descriptionLegal) {
        this.description = description;
        this.descriptionLegal = descriptionLegal;
    }

    public static final class DescriptionHeaderViewHolder {
        /** "See more": the legal text in a dialog, closed by its button (as the SDK's v1 header does). */
        public static void a(HeaderAdapter adapter, DescriptionHeaderViewHolder holder, View view) {
            new AlertDialog.Builder(view.getContext())
                    .setMessage(adapter.descriptionLegal)
                    .setNeutralButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        }

        /** The description's own click: it is shown whole, or folded again. */
        public static void b(HeaderAdapter adapter, DescriptionHeaderViewHolder holder, View view) {
            adapter.descriptionExpanded = !adapter.descriptionExpanded;
        }
    }

    public static final class VendorLITHeaderViewHolder {
        /** The legitimate-interest header's click: the dialog that explains it, closed by its button (as the SDK's v1 header does). */
        public static void a(HeaderAdapter adapter, View view) {
            new AlertDialog.Builder(view.getContext())
                    .setMessage(com.fenmelio.appconsent.ui.R.string.appconsent_consentable_details_dialog_message)
                    .setNeutralButton(com.fenmelio.appconsent.ui.R.string.appconsent_consentable_details_dialog_close_button,
                            (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        }
    }
}
