package app.ads;

import com.zenvitix.marine.androidapp.wheelview.adapter.widget.WheelView;
import com.zenvitix.marine.androidapp.activities.TideActivity;

/**
 * The roles R8 merged into managers.MultiRoleHandler and soltebex perf.util.h_2 as kind 15 (in no
 * file): the tide filter's condition wheel (kind 0) and coefficient wheel (kind 1). The choice is
 * kept on the activity; a change made by hand (the flag unset) moves the type wheel back to "any".
 * The coefficient wheel, set last by a type preset, clears the flag.
 */
public final class TideFilterWheelListener implements WheelView.OnWheelItemSelectedListener {
    public final TideFragment fragment;
    public final WheelView typeWheel;
    public final int kind;

    public TideFilterWheelListener(TideFragment fragment, WheelView typeWheel, int kind) {
        this.fragment = fragment;
        this.typeWheel = typeWheel;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(int index, Object item) {
        TideActivity activity = fragment.getTideActivity();
        if (activity != null) {
            if (kind == 0) {
                activity.scrollState = index;
            } else {
                activity.scrollDuration = index;
            }
        }
        if (!fragment.filterInitializedAndShown && typeWheel.getCurrentPosition() != 0) {
            typeWheel.setSelection(0);
        }
        if (kind != 0) {
            fragment.filterInitializedAndShown = false;
        }
    }
}
