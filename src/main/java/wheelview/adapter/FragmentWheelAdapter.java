/*
 * Starts a WheelAdapter with no items, non-cyclic, three visible rows and selection off, and keeps
 * the activity as the Context getView uses for new rows.
 */
package wheelview.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

public final class FragmentWheelAdapter extends WheelAdapter {

    public final Context context;

    public FragmentWheelAdapter(@NonNull FragmentActivity activity) {
        super();
        this.items = null;
        this.cyclic = false;
        this.visibleCount = 3;
        this.selectable = false;
        this.selectedIndex = -1;
        this.context = activity;
    }
}
