// Stand-in for the Brightcove player SDK's catalog callback (com.brightcove.player.edge.VideoListener, not served):
// the found video, or the catalog's error.
package com.brightcove.player.edge;

import com.brightcove.player.model.Video;

public abstract class VideoListener {

    public abstract void onVideo(Video video);

    public void onError(String error) {
    }
}
