// Stand-in for the consent SDK v3's AlertDialogUtil (AppConsent, not served by any registry): only the click body that
// the SDK's merged click listener calls. The dialog's close button closes it.
package com.fenmelio.appconsentv3.ui.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class AlertDialogUtil {
    private AlertDialogUtil() {
    }

    public static void a(AlertDialog dialog, View view) {
        dialog.dismiss();
    }
}
