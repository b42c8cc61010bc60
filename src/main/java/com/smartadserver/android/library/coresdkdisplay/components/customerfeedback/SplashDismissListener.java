package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback;

import android.content.DialogInterface;

import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity;

/**
 * Dismiss listener that routes to one of several handlers, chosen by the type fixed at
 * construction. 1: the splash screen's message dialog was closed, so start-up goes on.
 */
public final class SplashDismissListener implements DialogInterface.OnDismissListener {
    public final int a;
    public final Object b;

    public SplashDismissListener(Object target, int type) {
        b = target;
        a = type;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (a) {
            case 1: {
                SplashScreenActivity activity = (SplashScreenActivity) b;
                activity.getSplashViewModel().prepareStartup(activity);
                return;
            }
            default:
                throw new IllegalArgumentException("SplashDismissListener: unknown type " + a);
        }
    }
}
