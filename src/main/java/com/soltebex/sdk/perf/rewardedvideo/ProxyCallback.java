package com.soltebex.sdk.perf.rewardedvideo;

/**
 * Forwards a callback to its target; kind tells which role the target plays (0: a rewarded video
 * ad). A countdown hands it to its timer, which calls the target as a CountDownListener when the
 * count ends.
 */
public final class ProxyCallback {
    public final Object target;
    public final int kind;

    public ProxyCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
