package app.splash;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final boolean $canDismiss;
    public final AlertDialog $dialog;
    public final SplashScreenActivity this$0;

    /**
     * Wires the positive button once the dialog is visible, because AlertDialog buttons exist only
     * after show.
     */
    public DialogShowListener(AlertDialog $dialog2, boolean $canDismiss2, SplashScreenActivity splashScreenActivity) {
        this.$dialog = $dialog2;
        this.$canDismiss = $canDismiss2;
        this.this$0 = splashScreenActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int stable = SplashScreenActivity.$stable;
        // Index -1 is BUTTON_POSITIVE. A custom listener replaces the default one, so a click no
        // longer dismisses the dialog by itself.
        // The click opens this app's store page (ViewClickListener's splash action): the store app first, the web
        // page when no app takes the market link.
        this.$dialog.getButton(-1).setOnClickListener(v -> {
            String packageName = this.this$0.getPackageName();
            try {
                this.this$0.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                this.this$0.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        });
        if (!this.$canDismiss) {
            this.$dialog.cancel();
        }
    }
}
