/*
 * Single-method callback that ProgressCountDownTimer calls when its countdown ends.
 */
package com.soltebex.sdk.perf.view;

public interface CountDownListener {
    void onCountDownFinish();
}
