// Stand-in for the consent SDK v3's vendor list sheet (AppConsent's VendorListFragment, not served by any registry):
// only the members that the SDK's merged observer and listeners call. Each observed value is handed to the
// screen's callback; once shown, the sheet opens expanded; its close button dismisses it.
package com.fenmelio.appconsentv3.ui.ui.vendor.list;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public class VendorListFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static void o(Object value, Function1 callback) {
        callback.invoke(value);
    }

    public static void m(Object value, Function1 callback) {
        callback.invoke(value);
    }

    /** The sheet's close button: the sheet is dismissed. */
    public static void n(VendorListFragment fragment, android.view.View view) {
        fragment.dismiss();
    }

    public static void l(VendorListFragment fragment, DialogInterface dialog) {
        if (dialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
            ((com.google.android.material.bottomsheet.BottomSheetDialog) dialog).getBehavior()
                    .setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
