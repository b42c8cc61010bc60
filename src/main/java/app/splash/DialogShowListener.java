/*
 * Sets up the dialog's positive button once the dialog is shown, replacing its click handling with
 * a ViewClickListener bound to the splash activity. This runs on show because the dialog's buttons
 * only exist after it has been created.
 */
package app.splash;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity;

import app.ui.ViewClickListener;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final boolean $canDismiss;
    public final AlertDialog $dialog;
    public final SplashScreenActivity this$0;

    public DialogShowListener(AlertDialog $dialog2, boolean $canDismiss2, SplashScreenActivity splashScreenActivity) {
        this.$dialog = $dialog2;
        this.$canDismiss = $canDismiss2;
        this.this$0 = splashScreenActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int stable = SplashScreenActivity.$stable;
        // A custom listener replaces the default one, so a click no
        // longer dismisses the dialog by itself.
        this.$dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ViewClickListener(this.this$0, 21));
    }
}
