/*
 * Feeds a RecyclerView in one of three modes, fixed by the constructor and kept in viewType: the
 * editable list of compared locations, a settings list for a media3 PlayerControlView, or a
 * settings list for an ExoPlayer StyledPlayerControlView. The four Object fields change meaning
 * with the mode. For locations they hold the activity Context, its LayoutInflater, the shared
 * ArrayList of entities and the owning fragment. For settings they hold the subtitle array, the
 * title array, the icon array and the control view. getItemCount, getItemId, onBindViewHolder and
 * onCreateViewHolder each switch on viewType and cast the fields to match, so a field must only be
 * read in the mode that set it.
 */
package app.compare;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;

import java.util.ArrayList;

import playerui.PlayerSettingsViewHolder;

import styledplayerui.StyledSettingsViewHolder;

public final class CompareLocationAdapter extends RecyclerView.Adapter {
    // 0: compared locations, 1: media3 player settings, 2: ExoPlayer styled player settings
    public final int viewType;
    public final Object context;
    public final Object inflater;
    public final Object items;
    public final Object playerView;

    /**
     * Decides whether a media3 settings row is shown, from the commands offered by the control
     * view's current player. Row 0 needs command 13, row 1 needs both 30 and 29, and any other row
     * is enabled as long as a player exists. With no player attached, every row is disabled. Only
     * the media3 branch of onBindViewHolder calls it, so playerView must hold a PlayerControlView.
     */
    public boolean isItemEnabled(int i) {
        PlayerControlView playerControlView = (PlayerControlView) this.playerView;
        Player player = playerControlView.getPlayer();
        if (player == null) {
            return false;
        }
        if (i == 0 ? !player.isCommandAvailable(13) : i == 1 && (!player.isCommandAvailable(30) || !playerControlView.getPlayer().isCommandAvailable(29))) {
            return false;
        }
        return true;
    }

    @Override
    public final int getItemCount() {
        // Mode 0 counts the location list. Modes 1 and 2 share the default branch and count
        // titles, so the subtitle and icon arrays must be at least as long as the title array.
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
            default:
                return ((String[]) this.inflater).length;
        }
    }

    @Override
    public long getItemId(int i) {
        // Settings rows report their position as id. The location list falls back to
        // RecyclerView.Adapter's default, NO_ID.
        switch (this.viewType) {
            default:
                return super.getItemId(i);
            case 1:
                return i;
            case 2:
                return i;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            case 0:
                LocationViewHolder locationViewHolder = (LocationViewHolder) viewHolder;
                Entity entity = (Entity) ((ArrayList) this.items).get(i);
                Context context = (Context) this.context;
                // In this mode playerView holds the fragment that owns the list.
                CompareLocationFragment compareLocationFragment = (CompareLocationFragment) this.playerView;
                TextView textView = locationViewHolder.nameView;
                View view = locationViewHolder.deleteButton;
                View view2 = locationViewHolder.addButton;
                // The holder gets the entity, context and fragment on every bind, so its click
                // handler acts on the row it currently shows.
                locationViewHolder.spot = entity;
                locationViewHolder.context = context;
                locationViewHolder.fragment = compareLocationFragment;
                // With no entity or no name, the name is cleared and both buttons are hidden, so
                // no state from a previous binding remains.
                if (entity == null || entity.getDisplayName() == null) {
                    view2.setVisibility(View.INVISIBLE);
                    view.setVisibility(View.INVISIBLE);
                    textView.setText(null);
                    return;
                }
                // An empty name marks a free slot: the add button is shown and delete is hidden
                // with INVISIBLE, so it keeps its space. A named spot does the reverse.
                if (locationViewHolder.spot.getDisplayName().isEmpty()) {
                    view2.setVisibility(View.VISIBLE);
                    view.setVisibility(View.INVISIBLE);
                    textView.setText(locationViewHolder.context.getString(R.string.ajouter));
                    return;
                }
                view2.setVisibility(View.INVISIBLE);
                view.setVisibility(View.VISIBLE);
                textView.setText(locationViewHolder.spot.getDisplayName());
                return;
            case 1:
                PlayerSettingsViewHolder playerSettingsViewHolder = (PlayerSettingsViewHolder) viewHolder;
                // Disabled rows are still bound but get zero width and height, which hides them
                // without changing the count or positions. Enabled rows get full width and wrapped
                // height.
                if (isItemEnabled(i)) {
                    playerSettingsViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    playerSettingsViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
                final TextView textView2 = playerSettingsViewHolder.titleView;
                final ImageView imageView = playerSettingsViewHolder.iconView;
                final TextView textView3 = playerSettingsViewHolder.subtitleView;
                // In this mode titles live in inflater and subtitles in context, each read at the
                // bound position.
                textView2.setText(((String[]) this.inflater)[i]);
                String str = ((String[]) this.context)[i];
                // A null subtitle takes the view out of layout (GONE); a null icon below is
                // handled the same way.
                if (str == null) {
                    textView3.setVisibility(View.GONE);
                } else {
                    textView3.setText(str);
                }
                Drawable drawable = ((Drawable[]) this.items)[i];
                if (drawable == null) {
                    imageView.setVisibility(View.GONE);
                    return;
                } else {
                    imageView.setImageDrawable(drawable);
                    return;
                }
            default:
                // Unlike the media3 branch, rows here are never collapsed. Title, subtitle and
                // icon come from the same three arrays.
                StyledSettingsViewHolder styledSettingsViewHolder = (StyledSettingsViewHolder) viewHolder;
                final TextView textView4 = styledSettingsViewHolder.titleView;
                final ImageView imageView2 = styledSettingsViewHolder.iconView;
                final TextView textView5 = styledSettingsViewHolder.subtitleView;
                textView4.setText(((String[]) this.inflater)[i]);
                String str2 = ((String[]) this.context)[i];
                if (str2 == null) {
                    textView5.setVisibility(View.GONE);
                } else {
                    textView5.setText(str2);
                }
                Drawable drawable2 = ((Drawable[]) this.items)[i];
                if (drawable2 == null) {
                    imageView2.setVisibility(View.GONE);
                    return;
                } else {
                    imageView2.setImageDrawable(drawable2);
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // Rows are inflated with the inflater built from the activity and are not
                // attached, so RecyclerView can add them itself.
                View inflate = ((LayoutInflater) this.inflater).inflate(R.layout.item_compare_location_add, viewGroup, false);
                LocationViewHolder locationViewHolder = new LocationViewHolder(inflate);
                ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.add_location);
                locationViewHolder.addButton = imageButton;
                locationViewHolder.nameView = (TextView) inflate.findViewById(R.id.location_name);
                ImageButton imageButton2 = (ImageButton) inflate.findViewById(R.id.delete_location);
                locationViewHolder.deleteButton = imageButton2;
                // The holder itself listens on the add button, the delete button and the whole
                // row, and tells them apart by view id in its onClick.
                imageButton.setOnClickListener(locationViewHolder);
                imageButton2.setOnClickListener(locationViewHolder);
                inflate.setOnClickListener(locationViewHolder);
                return locationViewHolder;
            case 1:
                PlayerControlView playerControlView = (PlayerControlView) this.playerView;
                // Settings rows inflate through the control view's context, and the holder also
                // receives the control view.
                View inflate2 = LayoutInflater.from(playerControlView.getContext()).inflate(androidx.media3.ui.R.layout.exo_styled_settings_list_item, viewGroup, false);
                return new PlayerSettingsViewHolder(playerControlView, inflate2);
            default:
                StyledPlayerControlView styledPlayerControlView = (StyledPlayerControlView) this.playerView;
                View inflate3 = LayoutInflater.from(styledPlayerControlView.getContext()).inflate(com.google.android.exoplayer2.ui.R.layout.exo_styled_settings_list_item, viewGroup, false);
                return new StyledSettingsViewHolder(styledPlayerControlView, inflate3);
        }
    }

    /**
     * Styled-player settings mode. Titles go into inflater and icons into items. context gets a
     * fresh subtitle array of the same length whose entries all start null, so subtitle views are
     * hidden at bind time.
     */
    public CompareLocationAdapter(StyledPlayerControlView styledPlayerControlView, String[] strArr, Drawable[] drawableArr) {
        super();
        this.viewType = 2;
        this.playerView = styledPlayerControlView;
        this.inflater = strArr;
        this.context = new String[strArr.length];
        this.items = drawableArr;
    }

    /**
     * Media3 settings mode, with the same field layout as the styled constructor. The icon array
     * must cover every title index, because onBindViewHolder reads it by position.
     */
    public CompareLocationAdapter(PlayerControlView playerControlView, String[] strArr, Drawable[] drawableArr) {
        super();
        this.viewType = 1;
        this.playerView = playerControlView;
        this.inflater = strArr;
        this.context = new String[strArr.length];
        this.items = drawableArr;
    }

    /**
     * Location mode. The list is stored by reference, so the fragment's edits show after
     * notifyDataSetChanged. The fragment is kept in playerView and handed to each holder.
     */
    public CompareLocationAdapter(FragmentActivity activity, ArrayList<Entity> arrayList, CompareLocationFragment compareLocationFragment) {
        super();
        this.viewType = 0;
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = arrayList;
        this.playerView = compareLocationFragment;
    }
}
