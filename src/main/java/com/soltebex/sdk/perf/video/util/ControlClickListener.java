/*
 * Handles taps on the end-card controls of a VideoEndCardLayout, with mode picking the action.
 * Mode 0 is replay: each handler in the companion list gets a replay event, then showEndCard is
 * called on the layout. Any other mode toggles sound according to the layout's muted flag,
 * notifying the handlers before calling unmute or mute.
 */
package com.soltebex.sdk.perf.video.util;

import android.view.View;

import com.soltebex.sdk.perf.vast.VideoEventHandler;

import java.util.Iterator;

public final class ControlClickListener implements View.OnClickListener {
    // 0: replay button, otherwise sound toggle
    public final int mode;
    /**
     * The end card whose companionList hears each tap and whose mute state is toggled.
     */
    public final VideoEndCardLayout controlLayer;

    public ControlClickListener(VideoEndCardLayout endCardLayout, int mode) {
        this.mode = mode;
        this.controlLayer = endCardLayout;
    }

    public final void onClick(View clicked) {
        VideoEndCardLayout endCard;
        switch(this.mode) {
            case 0:
                endCard = this.controlLayer;
                Iterator<VideoEventHandler> replayIterator = endCard.companionList.iterator();

                while(replayIterator.hasNext()) {
                    replayIterator.next().handleEvent("video_audio_event_replay");
                }

                endCard.showEndCard();
                return;
            default:
                endCard = this.controlLayer;
                if (endCard.companionList != null) {
                    // Handlers are told about the new state before the layout changes, so during
                    // the event muted still holds the old value.
                    if (endCard.muted) {
                        Iterator<VideoEventHandler> iterator = endCard.companionList.iterator();

                        while(iterator.hasNext()) {
                            iterator.next().handleEvent("video_audio_event_unmute");
                        }

                        endCard.unmute();
                    } else {
                        Iterator<VideoEventHandler> iterator = endCard.companionList.iterator();

                        while(iterator.hasNext()) {
                            iterator.next().handleEvent("video_audio_event_mute");
                        }

                        endCard.mute();
                    }
                }
        }
    }
}
