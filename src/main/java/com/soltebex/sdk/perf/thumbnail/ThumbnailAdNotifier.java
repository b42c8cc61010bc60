/*
 * Runnable that delivers one thumbnail event to the view's adListener, passing the view itself:
 * type 0 reports a click and any other type a load.
 */
package com.soltebex.sdk.perf.thumbnail;

import com.soltebex.sdk.perf.listener.MNGAdListener;

public final class ThumbnailAdNotifier implements Runnable {
    public final int type;
    public final ThumbnailAdView owner;
    public ThumbnailAdNotifier(ThumbnailAdView owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // The listener is looked up at run time, so a view destroyed before this runs
                // reports nothing.
                MNGAdListener listener = owner.adListener;
                if (listener != null) {
                    listener.onAdClicked(owner);
                }
                break;
            default:
                MNGAdListener loadedListener = owner.adListener;
                if (loadedListener != null) {
                    loadedListener.onAdLoaded(owner);
                }
                break;
        }

    }
}
