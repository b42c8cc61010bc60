/*
 * Single-method callback that SkipOverlayLayout holds through setOnCloseListener.
 */
package com.soltebex.sdk.perf.view;

public interface CloseListener {
    void onClose();
}
