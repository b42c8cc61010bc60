/*
 * Routes a MediaPlayer completion event to one of two player classes, picking the target by an
 * integer kind fixed at construction.
 */
package com.zenvitix.advertisingmanager.views;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public CompletionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Kind 0 expects a CustomVideoAdPlayer target; any other value casts it to
        // VideoAdPlayerAdapter, so a mismatched pair throws ClassCastException.
        switch (this.kind) {
            case 0:
                CustomVideoAdPlayer.notifyCompletion((CustomVideoAdPlayer) this.target, mediaPlayer);
                return;
            default:
                VideoAdPlayerAdapter.notifyCompletion((VideoAdPlayerAdapter) this.target, mediaPlayer);
                return;
        }
    }
}
