// Stand-in for the consent SDK v3's geolocation detail screen's adapter (GeolocationDetailAdapter, not served by any registry): only the members that the SDK's
// merged click listener calls. The header's "see more" shows its description whole, or folds it again.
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
}
