// Stand-in for the consent SDK v3's refine-by-vendor tab (RefineByVendorTabFragment) (AppConsent, not served by any registry): only the members that the SDK's
// merged observer and listeners call. Each observed value is handed to the screen's callback.
package com.fenmelio.appconsentv3.ui.ui.vendor.refine;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

public class RefineByVendorTabFragment extends Fragment {
    public static void k(Object value, Function1 callback) {
        callback.invoke(value);
    }

    // R8's name for the screen's activity-result body (app.adapter.CallbackAdapter kind 26); its body is in no file
    // and no route opens this screen, so it does nothing.
    public static void l(RefineByVendorTabFragment screen, androidx.activity.result.ActivityResult result) {
    }
}
