/*
 * Builds spinner rows from parallel lists: labels gives each row's text, icons gives an optional
 * left drawable resource per row, and selectedItemTextColors gives an alternate drawable for the
 * selected row. Both the closed view and the drop-down go through buildView. Only the drop-down
 * shows drawables and highlights selectedPosition, and it hides the first entry.
 */
package app.brinevo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenvitix.marine.androidapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic ArrayAdapter displaying a drawable as prefix of each drop-down item
 */
public final class DrawableSpinnerAdapter extends ArrayAdapter {
    public FragmentActivity context;
    public ArrayList icons;
    public List labels;
    /**
     * The row at this position is highlighted and given the alternate drawable in the drop-down.
     */
    public int selectedPosition;
    public ArrayList selectedItemTextColors;

    public final TextView buildView(int position, ViewGroup parent, boolean dropDown) {
        ArrayList itemTextColors = this.selectedItemTextColors;
        ArrayList iconIds = this.icons;
        Context ctx = this.context;
        // The recycled view argument is ignored, so each call inflates item_simple_spinner anew.
        TextView textView = (TextView) ((LayoutInflater) ctx.getSystemService("layout_inflater")).inflate(R.layout.item_simple_spinner, parent, false);
        textView.setText((CharSequence) this.labels.get(position));
        if (position == this.selectedPosition && dropDown) {
            textView.setTextColor(ctx.getResources().getColor(R.color.bleu_liens2));
        }
        // Drawables appear only in the drop-down and only where the list is long enough. With
        // selectedPosition 2 and both lists of size 3, row 2 uses selectedItemTextColors.get(2)
        // and row 1 uses icons.get(1).
        if (iconIds == null || iconIds.size() <= position || !dropDown) {
            textView.setCompoundDrawablePadding(0);
        } else if (position != this.selectedPosition || itemTextColors == null || itemTextColors.size() <= position) {
            textView.setCompoundDrawablesWithIntrinsicBounds(((Integer) iconIds.get(position)).intValue(), 0, 0, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(((Integer) itemTextColors.get(position)).intValue(), 0, 0, 0);
        }
        // the first entry is hidden in the drop-down list
        if (!dropDown || position != 0) {
            return textView;
        }
        TextView tv = new TextView(ctx);
        // The hidden first entry takes no space.
        tv.setVisibility(View.GONE);
        return tv;
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup parent) {
        return buildView(position, parent, true);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        return buildView(position, parent, false);
    }

    public DrawableSpinnerAdapter(Context context, int resource, List list) {
        super(context, resource, list);
    }
}
