package playerui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A settings row of media3's PlayerControlView (exo_styled_settings_list_item), as app.compare.CompareLocationAdapter
 * type 1 binds it: its title, subtitle and icon.
 */
public final class PlayerSettingsViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;

    public PlayerSettingsViewHolder(PlayerControlView controlView, View itemView) {
        super(itemView);
        titleView = itemView.findViewById(androidx.media3.ui.R.id.exo_main_text);
        subtitleView = itemView.findViewById(androidx.media3.ui.R.id.exo_sub_text);
        iconView = itemView.findViewById(androidx.media3.ui.R.id.exo_icon);
    }
}
