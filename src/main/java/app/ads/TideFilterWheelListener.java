package app.ads;

import com.zenvitix.marine.androidapp.wheelview.adapter.widget.WheelView;
import com.zenvitix.marine.androidapp.activities.TideActivity;

/**
 * The role R8 merged into soltebex perf.util.h_2 as kind 15 (in no file): the tide filter's coefficient wheel (the
 * condition wheel is managers.MultiRoleHandler kind 15). The choice is kept on the activity; a change made by hand
 * (the flag unset) moves the type wheel back to "any". The coefficient wheel, set last by a type preset, clears the
 * flag.
 */
public final class TideFilterWheelListener implements WheelView.OnWheelItemSelectedListener {
    public final TideFragment fragment;
    public final WheelView typeWheel;

    public TideFilterWheelListener(TideFragment fragment, WheelView typeWheel) {
        this.fragment = fragment;
        this.typeWheel = typeWheel;
    }

    @Override
    public void onItemSelected(int index, Object item) {
        TideActivity activity = fragment.getTideActivity();
        if (activity != null) {
            activity.scrollDuration = index;
        }
        if (!fragment.filterInitializedAndShown && typeWheel.getCurrentPosition() != 0) {
            typeWheel.setSelection(0);
        }
        fragment.filterInitializedAndShown = false;
    }
}
