/*
 * Finds a settings row's title, subtitle and icon views once, when the holder is built, so binding
 * sets them without searching the row again.
 */
package styledplayerui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A settings row of ExoPlayer 2's StyledPlayerControlView (exo_styled_settings_list_item), as app.compare.CompareLocationAdapter
 * type 2 binds it: its title, subtitle and icon.
 */
public final class StyledSettingsViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;

    public StyledSettingsViewHolder(StyledPlayerControlView controlView, View itemView) {
        super(itemView);
        // These ids come from the ExoPlayer UI library's R, not the app's; a row without such a
        // view gives null here.
        titleView = itemView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_main_text);
        subtitleView = itemView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_sub_text);
        iconView = itemView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_icon);
    }
}
