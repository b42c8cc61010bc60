package app.ads;

import android.view.View;

import com.zenvitix.marine.androidapp.wheelview.adapter.widget.WheelView;

/**
 * The role R8 merged into app.ads.ClickHandler as kind 0 (the hub waits in src/pending): the tide
 * filter dialog's apply button applies the three wheels' selection on the UI thread.
 */
public final class TideFilterApplyListener implements View.OnClickListener {
    public final TideFragment tideFragment;
    public final WheelView typeWheel;
    public final WheelView conditionWheel;
    public final WheelView coffWheel;

    public TideFilterApplyListener(TideFragment tideFragment, WheelView typeWheel, WheelView conditionWheel, WheelView coffWheel) {
        this.tideFragment = tideFragment;
        this.typeWheel = typeWheel;
        this.conditionWheel = conditionWheel;
        this.coffWheel = coffWheel;
    }

    @Override
    public void onClick(View view) {
        if (tideFragment.getActivity() != null) {
            tideFragment.getActivity().runOnUiThread(() -> tideFragment.applyWheelSelection(typeWheel, conditionWheel, coffWheel));
        }
    }
}
