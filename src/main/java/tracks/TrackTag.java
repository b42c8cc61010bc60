package tracks;

import androidx.media3.common.Tracks;

/**
 * A track row's group and index, the name app.ui.ClickHandler2 imports for a row's tag. media3's track selection
 * view tags its rows with its own TrackSelectionView.TrackInfo, whose same two fields kind 16 reads.
 */
public final class TrackTag {
    public final Tracks.Group trackGroup;
    public final int trackIndex;

    public TrackTag(Tracks.Group trackGroup, int trackIndex) {
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
    }
}
