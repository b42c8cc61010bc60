/*
 * Routes clicks from one listener class to one of two actions, chosen by type. Type 0 applies the
 * selection of three wheel views on a TideFragment. Any other type makes a player use one chosen
 * track and closes the settings window of a PlayerControlsHolder. The constructor stores an owner
 * and three untyped arguments, and onClick casts them according to type.
 */
package app.ads;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;

import app.player.PlayerControlsHolder;
import app.player.TrackChoice;
import com.google.common.collect.ImmutableList;
import com.zenvitix.marine.androidapp.wheelview.adapter.widget.WheelView;

public final class ClickHandler implements View.OnClickListener {

    /**
     * owner and first to third must hold the types that onClick casts for the given type, or the
     * click throws ClassCastException.
     */
    public final Object owner;
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickHandler(Object owner, Object first, Object second, Object third, int type) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TideFragment tideFragment = (TideFragment) this.owner;
                WheelView wheelView = (WheelView) this.first;
                WheelView wheelView1 = (WheelView) this.second;
                WheelView wheelView2 = (WheelView) this.third;
                if (tideFragment.getActivity() != null) {
                    // The selection is applied on the UI thread, and is skipped when the fragment
                    // is no longer attached to an activity.
                    tideFragment.getActivity().runOnUiThread(() -> tideFragment.applyWheelSelection(wheelView, wheelView1, wheelView2));
                }
                return;
            default:
                PlayerControlsHolder playerControlsHolder = (PlayerControlsHolder) this.owner;
                Player player = (Player) this.first;
                TrackGroup trackGroup = (TrackGroup) this.second;
                TrackChoice trackChoice = (TrackChoice) this.third;
                // When the player does not report command 29 as available, the click changes
                // nothing and the window stays open.
                if (player.isCommandAvailable(29)) {
                    // The override selects only trackIndex within trackGroup, and the track's type
                    // is re-enabled, so a type that was turned off plays again.
                    player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().setOverrideForType(new TrackSelectionOverride(trackGroup, ImmutableList.of(Integer.valueOf(trackChoice.trackIndex)))).setTrackTypeDisabled(trackChoice.group.getType(), false).build());
                    playerControlsHolder.onTrackSelected(trackChoice.trackName);
                    playerControlsHolder.settingsWindow().dismiss();
                    return;
                }
                return;
        }
    }

}
