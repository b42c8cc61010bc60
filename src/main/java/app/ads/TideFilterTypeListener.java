package app.ads;

import com.zenvitix.marine.androidapp.wheelview.adapter.widget.WheelView;
import com.zenvitix.marine.androidapp.activities.TideActivity;

import app.ui.DispatchRunnable;

/**
 * The role R8 merged into app.dispatch2.MediationRequestListener as kind 16 (in no file): the tide filter's
 * type wheel. The chosen type is kept on the activity; a type other than "any" presets the
 * condition (types 1 and 2 the second condition, type 3 the first) and the coefficient position
 * (type 1 position 80, types 2 and 3 position 50), while the flag keeps those preset changes from
 * moving the type wheel back to "any".
 */
public final class TideFilterTypeListener implements WheelView.OnWheelItemSelectedListener {
    public final TideFragment fragment;
    public final WheelView conditionWheel;
    public final WheelView coffWheel;

    public TideFilterTypeListener(TideFragment fragment, WheelView conditionWheel, WheelView coffWheel) {
        this.fragment = fragment;
        this.conditionWheel = conditionWheel;
        this.coffWheel = coffWheel;
    }

    @Override
    public void onItemSelected(int index, Object item) {
        TideActivity activity = fragment.getTideActivity();
        if (activity != null) {
            activity.currentPage = index;
        }
        if (index == 0) {
            return;
        }
        fragment.filterInitializedAndShown = true;
        if (index == 1 || index == 2) {
            conditionWheel.setSelection(1);
        } else if (index == 3) {
            conditionWheel.setSelection(0);
        }
        int coffPosition = index == 1 ? 80 : (index == 2 || index == 3) ? 50 : -1;
        if (coffPosition >= 0) {
            if (coffWheel.getCurrentPosition() != coffPosition) {
                coffWheel.setSelection(coffPosition);
            } else {
                // No selection event will clear the flag, so it is cleared after 500 ms.
                coffWheel.postDelayed(new DispatchRunnable(fragment, 26), 500L);
            }
        }
    }
}
