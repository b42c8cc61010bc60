/*
 * Drives a RecyclerView of entities laid out as a fixed sequence of rows: one or two leading views
 * supplied by the caller, one row per element of items, then an optional separator row and map
 * row. The three position tests define that layout. getItemCount, getItemViewType,
 * onBindViewHolder and CoastalZoneViewHolder.onClick all rely on these tests, so a layout change
 * has to be made in all of them together. Only item rows are bound with data; the other rows are
 * shown as they were created.
 */
package app.brinevo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.data.model.referential.CoastalZone;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;

import app.ads.BrineVoBaseFragment;

import java.util.ArrayList;


/**
 * {@link RecyclerView.Adapter} listing coastal zones or other entities, with optional top views,
 * a separator and a map item
 */
public final class CoastalZoneAdapter extends RecyclerView.Adapter {

    /**
     * Selects the label format in onBindViewHolder: 0 treats every item as a CoastalZone, and any
     * other value uses the plain entity name.
     */
    public final int listType;
    public final View footerView;
    public final View headerView;
    public final ArrayList items;
    public final BrineVoBaseFragment listener;
    /**
     * hasFooter adds the separator and map rows, and hasHeader adds a second leading row at
     * position 0 that shows footerView. Both start false and are public for callers to set;
     * changing them changes getItemCount and every position test.
     */
    public boolean hasFooter;
    public boolean hasHeader;
    public final int itemMargin;
    public int sidePadding;


    /**
     * Constructor
     *
     * @param context  activity context
     * @param items    items list
     * @param listener listener invoked when clicking an item
     */
    public CoastalZoneAdapter(FragmentActivity context, View headerView, View footerView, ArrayList items, BrineVoBaseFragment listener, int listType) {
        this.listType = listType;
        this.sidePadding = -1;
        this.hasHeader = false;
        this.hasFooter = false;
        this.headerView = headerView;
        this.sidePadding = (int) e_2.A(context);
        this.items = items;
        // Read once, in pixels, and truncated to int; it supplies the vertical spacing arguments
        // for the separator and map rows.
        this.itemMargin = (int) context.getResources().getDimension(R.dimen.list_item_margin);
        this.footerView = footerView;
        this.listener = listener;
    }

    /**
     * With hasHeader false the headerView sits at position 0; with hasHeader true it moves to
     * position 1, after the footerView row.
     */
    public final boolean isHeaderPosition(int position) {
        return (this.hasHeader && position == 1) || (!this.hasHeader && position == 0);
    }

    /**
     * The map row follows the separator: for 5 items it is position 7 without hasHeader and 8 with
     * it. These checks ignore hasFooter, so they only match real rows when getItemCount includes
     * the two extra rows.
     */
    public final boolean isMapPosition(int position) {
        return (!this.hasHeader && position == this.items.size() + 2) || (this.hasHeader && position == this.items.size() + 3);
    }

    /**
     * The separator sits right after the last item, at position items.size() + 1, shifted by one
     * when hasHeader adds its leading row.
     */
    public final boolean isSeparatorPosition(int position) {
        return (!this.hasHeader && position == this.items.size() + 1) || (this.hasHeader && position == this.items.size() + 2);
    }

    @Override
    public final int getItemCount() {
        // With no items the count still keeps the leading rows and, with hasFooter, the separator
        // and map rows, giving 3 when only hasFooter is set.
        if (this.items == null || this.items.isEmpty()) {
            return (this.hasFooter ? 2 : 0) + 1 + (this.hasHeader ? 1 : 0);
        }
        // The count is the leading headerView row, one row per item, two rows for hasFooter and
        // one for hasHeader: 5 items with both flags give 5 + 1 + 2 + 1 = 9.
        return this.items.size() + 1 + (this.hasFooter ? 2 : 0) + (this.hasHeader ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // Types are 0 for headerView, 1 for an item, 2 for footerView at position 0 when hasHeader
        // is set, 3 for the separator and 4 for the map; onCreateViewHolder maps the same numbers
        // back to views.
        if (isHeaderPosition(position)) {
            return 0;
        }
        if (this.hasHeader && position == 0) {
            return 2;
        }
        if (isSeparatorPosition(position)) {
            return 3;
        }
        return isMapPosition(position) ? 4 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String name;
        CoastalZoneViewHolder viewHolder = (CoastalZoneViewHolder) holder;
        // Only item rows carry data; header, footer, separator and map rows return without
        // binding.
        if (!isHeaderPosition(position)) {
            if (this.hasHeader && position == 0) {
                return;
            }
            if (isSeparatorPosition(position) || isMapPosition(position)) {
                return;
            }
            // Holders are recycled and bound many times, so the flag limits this e_2.L call to the
            // first bind of each holder.
            if (!viewHolder.marginApplied) {
                View view = viewHolder.itemView;
                int i = this.sidePadding;
                e_2.L(view, i, 0, i, 0);
                viewHolder.marginApplied = true;
            }
            TextView textView = viewHolder.nameTextView;
            // items start after the leading view(s)
            Entity entity = (Entity) this.items.get(this.hasHeader ? position - 2 : position - 1);
            // For type 0, a zone named North with code N1 shows as "North (N1)"; the cast fails if
            // items holds other Entity types.
            switch (this.listType) {
                case 0:
                    CoastalZone coastalZone = (CoastalZone) entity;
                    name = coastalZone.getName() + " (" + coastalZone.getCodeZone() + ")";
                    break;
                default:
                    name = entity.getName();
                    break;
            }
            textView.setText(name);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CoastalZoneViewHolder holder;
        // View types 0 and 2 wrap the View objects passed to the constructor instead of inflating
        // a new layout.
        if (viewType == 0) {
            holder = new CoastalZoneViewHolder(this, this.headerView);
        } else if (viewType == 1) {
            holder = new CoastalZoneViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coastal_zone, parent, false));
        } else if (viewType == 2) {
            holder = new CoastalZoneViewHolder(this, this.footerView);
        } else {
            int margin = this.itemMargin;
            int side = this.sidePadding;
            // The separator gets twice the item margin as its second argument and one margin as
            // its fourth, while the map row gets one margin and sidePadding.
            if (viewType == 3) {
                View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coastal_zone_separator, parent, false);
                e_2.L(layout, side, margin * 2, side, margin);
                holder = new CoastalZoneViewHolder(this, layout);
            } else if (viewType == 4) {
                View layout2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coastal_zones_map, parent, false);
                e_2.L(layout2, side, margin, side, side);
                holder = new CoastalZoneViewHolder(this, layout2);
            } else {
                // Reached only for a type that getItemViewType never returns.
                throw new IllegalArgumentException("Unknown view type: " + viewType);
            }
        }
        return holder;
    }
}
