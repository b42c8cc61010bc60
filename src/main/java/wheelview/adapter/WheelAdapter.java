/*
 * Backs a wheel-style list: items sit between blank padding rows, or repeat in cyclic mode, and a
 * single row can be reported as enabled for the selection. Each setter updates its state and calls
 * notifyDataSetChanged so the attached view reads getCount and getView again; setSelectable and
 * setCyclic skip the notification when the value is unchanged. getView needs a non-empty list,
 * since every path reads from items.
 */
package wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitix.marine.androidapp.wheelview.adapter.widget.WheelItem;

import java.util.List;

public abstract class WheelAdapter extends BaseAdapter {

    public boolean selectable;
    public boolean cyclic;
    public List items;
    public int selectedIndex;
    public int visibleCount;

    public final void setSelectable(boolean selectable) {
        if (selectable != this.selectable) {
            this.selectable = selectable;
            super.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean areAllItemsEnabled() {
        // Reports true only while selection is off.
        return !selectable;
    }

    public final void setItems(List items) {
        this.items = items;
        super.notifyDataSetChanged();
    }

    public final void setCyclic(boolean cyclic) {
        if (cyclic != this.cyclic) {
            this.cyclic = cyclic;
            super.notifyDataSetChanged();
        }
    }

    public final void setVisibleCount(int count) {
        this.visibleCount = count;
        super.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // Example: five items with visibleCount 3 give 5 + 3 - 1 = 7 rows, one padding row before
        // and one after; cyclic mode with items returns Integer.MAX_VALUE, and null or empty items
        // give 0.
        return cyclic && !(items == null || items.isEmpty())
                ? Integer.MAX_VALUE
                : (!(items == null || items.isEmpty())
                ? (items.size() + visibleCount - 1)
                : 0);
    }

    @Nullable
    @Override
    public final Object getItem(int position) {
        // Position is taken modulo size so cyclic positions map back into the list; a null or
        // empty list gives null.
        return !(items == null || items.isEmpty()) ? items.get(position % items.size()) : null;
    }

    @Override
    public final long getItemId(int position) {
        return !(items == null || items.isEmpty()) ? position % items.size() : position;
    }

    @NonNull
    @Override
    public final View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Outside the cyclic mode, the padding rows before and after the items get -1
        int textPosition = cyclic
                ? position % items.size()
                : (position >= visibleCount / 2 && position < items.size() + (visibleCount / 2)
                ? position - visibleCount / 2
                : -1);
        // With visibleCount 3 the offset is 1, so position 0 and position size + 1 are padding
        // rows, and position 3 shows item 2.
        WheelItem itemView;
        // Padding rows still get the first item's text but are made INVISIBLE below, so they keep
        // the layout space of a real row.
        if (textPosition == -1) {
            if (convertView == null) {
                itemView = new WheelItem(((FragmentWheelAdapter) this).context);
                convertView = itemView;
                itemView.initLayout();
            }
            ((WheelItem) convertView).setText((CharSequence) items.get(0));
        } else {
            if (convertView == null) {
                itemView = new WheelItem(((FragmentWheelAdapter) this).context);
                convertView = itemView;
                itemView.initLayout();
            }
            ((WheelItem) convertView).setText((CharSequence) items.get(textPosition));
        }
        if (!cyclic) {
            convertView.setVisibility(textPosition == -1 ? View.INVISIBLE : View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public final boolean isEnabled(int position) {
        // In non-cyclic mode the selected item sits visibleCount / 2 rows down, so selectedIndex 2
        // with visibleCount 3 enables only position 3.
        return selectable && (cyclic
                ? position % items.size() == selectedIndex
                : position == selectedIndex + visibleCount / 2);
    }
}
