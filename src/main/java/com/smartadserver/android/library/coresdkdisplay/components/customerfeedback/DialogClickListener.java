package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback;

import android.content.DialogInterface;

import io.fenteno.ext.Fenteno;
import io.fenteno.views.subscriptions.PLYSubscriptionCancellationFragment;
import io.fenteno.views.subscriptions.PLYSubscriptionCancellationView;

/**
 * Click listener that routes to one of several handlers, chosen by the type fixed at construction.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int a;

    public DialogClickListener(int type) {
        a = type;
    }

    private void a(DialogInterface dialog, int which) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cases 0, 3 and 4 return while 1 and 2 break; both end the call because nothing follows
        // the switch. Any type outside 0 to 4 falls to the default branch.
        switch (a) {
            case 0:
                SCSCustomerFeedbackDialogImpl.c(dialog, which);
                return;
            case 1:
                // No action for this listener type.
                break;
            case 2:
                Fenteno.m(dialog, which);
                break;
            case 3:
                PLYSubscriptionCancellationFragment.l(dialog, which);
                return;
            case 4:
                PLYSubscriptionCancellationView.c(dialog, which);
                return;
            default: {
                // Only read a static field of SplashScreenActivity (R8 kept the read to load that class); the
                // built activity is loaded before its dialog shows and has no such field: nothing to do.
                return;
            }
        }
    }
}
