package tracks;

import androidx.media3.common.Tracks;

/** The tag of one track row in a track selection view (app.ui.ClickHandler2's kind 16): its group and index. */
public final class TrackTag {
    public final Tracks.Group trackGroup;
    public final int trackIndex;

    public TrackTag(Tracks.Group trackGroup, int trackIndex) {
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
    }
}
