/*
 * Ticks every 50 ms and feeds elapsed milliseconds into a CountdownCircleView. When it finishes,
 * it ends the view's countdown and notifies the ProxyCallback's target.
 */
package com.soltebex.sdk.perf.view;

import android.os.CountDownTimer;

import com.soltebex.sdk.perf.rewardedvideo.ProxyCallback;

public final class ProgressCountDownTimer extends CountDownTimer {
    public final CountdownCircleView view;
    public final int totalMs;
    public final ProxyCallback rewardHolder;

    @Override
    public final void onTick(long msRemaining) {
        // Elapsed time is total minus remaining: 5000 total with 3200 remaining gives progress
        // 1800.
        int elapsed = (int) (totalMs - msRemaining);
        CountdownCircleView.advanceProgress(this.view, elapsed);
    }

    @Override
    public final void onFinish() {
        // The view leaves countdown first. The callback's target must implement CountDownListener
        // or the cast fails.
        CountdownCircleView.finishCountdown(this.view);
        ((CountDownListener)this.rewardHolder.target).onCountDownFinish();
    }

    public ProgressCountDownTimer(CountdownCircleView view, long millisInFuture, int totalMs, ProxyCallback rewardHolder) {
        super(millisInFuture, 50L);
        this.view = view;
        this.totalMs = totalMs;
        this.rewardHolder = rewardHolder;
    }
}
