/*
 * Row holder for the compare list that turns clicks into edits of the owning fragment's slots. The
 * adapter fills spot, context and fragment on every bind and registers this holder as the click
 * listener for the add button, the delete button and the row, and onClick tells them apart by view
 * id.
 */
package app.compare;

import app.ui.SearchMenuType;
import app.ui.VideoScreens;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;
import com.zenvitix.marine.androidapp.data.model.referential.Spot;

import java.util.ArrayList;

public final class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageButton addButton;
    public TextView nameView;
    public ImageButton deleteButton;
    public Entity spot;
    public Context context;
    public CompareLocationFragment fragment;

    public LocationViewHolder(View view) {
        super(view);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (view.getId() == R.id.add_location) {
            CompareLocationFragment compareLocationFragment = this.fragment;
            // The add button and a row click both record this row as the slot to fill and open the
            // comparator search with request code 1234, which the fragment's onActivityResult
            // handles.
            compareLocationFragment.pendingSpotIndex = getAdapterPosition();
            compareLocationFragment.startActivityForResult(VideoScreens.createSearchIntent(compareLocationFragment.requireActivity(), SearchMenuType.COMPARATOR), 1234);
            return;
        }
        if (view.getId() != R.id.delete_location) {
            if (view.getId() == R.id.root) {
                CompareLocationFragment compareLocationFragment2 = this.fragment;
                compareLocationFragment2.pendingSpotIndex = getAdapterPosition();
                compareLocationFragment2.startActivityForResult(VideoScreens.createSearchIntent(compareLocationFragment2.requireActivity(), SearchMenuType.COMPARATOR), 1234);
                return;
            }
            return;
        }
        CompareLocationFragment compareLocationFragment3 = this.fragment;
        int adapterPosition = getAdapterPosition();
        ArrayList arrayList = compareLocationFragment3.spots;
        // Delete empties the slot, compacts the list, then appends free slots so at least two
        // remain. For [A, B, empty], deleting B gives [A] and then [A, empty]. For [A, empty],
        // deleting A gives [], then one slot, then a second.
        arrayList.set(adapterPosition, new Spot());
        compareLocationFragment3.removeEmptySpots();
        if (arrayList.isEmpty()) {
            arrayList.add(new Spot());
        }
        arrayList.add(new Spot());
        compareLocationFragment3.adapter.notifyDataSetChanged();
        compareLocationFragment3.updateCompareButton();
    }
}
