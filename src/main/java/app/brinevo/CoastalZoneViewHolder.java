/*
 * Holds the views of one CoastalZoneAdapter row and turns taps on it into calls on the adapter's
 * listener fragment. A click on the map button opens the map. A click on an item row is converted
 * from its adapter position back to an index into the adapter's items, using the same position
 * tests the adapter uses for layout.
 */
package app.brinevo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;

import app.ads.BrineVoBaseFragment;

/**
 * {@link RecyclerView.ViewHolder} for coastal zone list items, forwarding clicks to the adapter's listener
 */
public final class CoastalZoneViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final CoastalZoneAdapter adapter;
    public final Button mapButton;
    public final TextView nameTextView;
    public boolean marginApplied;

    /**
     * Constructor
     *
     * @param view the inflated view to use
     */
    public CoastalZoneViewHolder(CoastalZoneAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Either lookup returns null when the row's layout lacks that id, so rows other than items
        // may have no name view or map button.
        this.nameTextView = (TextView) view.findViewById(R.id.coastal_zone_name_textview);
        this.mapButton = (Button) view.findViewById(R.id.home_map_button);
        if (mapButton != null) {
            mapButton.setOnClickListener(this);
        }
        // The whole row listens as well, so a tap anywhere on it reaches onClick.
        view.setOnClickListener(this);
        this.marginApplied = false;
    }

    @Override
    public final void onClick(View view) {
        final BrineVoBaseFragment fragment = this.adapter.listener;
        if (view == this.mapButton) {
            fragment.openMap();
        } else if (this.mapButton == null && !this.adapter.isHeaderPosition(getPosition())) {
            int position = getPosition();
            if (this.adapter.hasHeader && position == 0) {
                return;
            }
            if (!this.adapter.isSeparatorPosition(getPosition())) {
                int pos = getPosition();
                if (this.adapter.hasHeader) {
                    pos -= 2;
                } else {
                    pos--;
                }
                fragment.onItemClick(pos);
            }
        }
    }
}
