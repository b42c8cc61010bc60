package com.criteo.publisher;

import android.os.Handler;
import android.os.Looper;

import com.criteo.publisher.model.AdUnit;

/**
 * Stand-in for the Criteo publisher SDK (not served by Maven Central): asks no server; every bid request answers
 * no bid (null) to its listener on the main thread.
 */
public final class Criteo {
    private static final Criteo INSTANCE = new Criteo();

    private Criteo() {}

    public static Criteo getInstance() {
        return INSTANCE;
    }

    public void loadBid(AdUnit adUnit, BidResponseListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(null));
    }
}
