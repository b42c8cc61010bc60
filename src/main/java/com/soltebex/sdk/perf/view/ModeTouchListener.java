/*
 * Touch listener whose mode decides the result: 0, 2 and unknown modes consume touches, 1 passes
 * them on, and 3 stops the parent intercepting before passing them on.
 */
package com.soltebex.sdk.perf.view;

import android.view.MotionEvent;
import android.view.View;

public final class ModeTouchListener implements View.OnTouchListener {
    public final int mode;

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        switch(this.mode) {
            case 0: return true;
            case 1: return false;
            case 2: return true;
            case 3: v.getParent().requestDisallowInterceptTouchEvent(true); return false;
            default: return true;
        }
    }

    public ModeTouchListener(int mode) {
        this.mode = mode;
    }
}
