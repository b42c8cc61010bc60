package com.soltebex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layout an app wraps a native ad's views in, so the ad object can register it for
 * interaction.
 */
public class MAdvertiseNativeContainer extends FrameLayout {
    public MAdvertiseNativeContainer(Context context) {
        super(context);
    }

    public MAdvertiseNativeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private android.view.View adChoiceView;

    /** Removes the AdChoices badge an earlier ad added. */
    public void resetContainer() {
        if (adChoiceView != null) {
            removeView(adChoiceView);
            adChoiceView = null;
        }
    }

    /** Adds the ad's AdChoices badge in a corner: 0 top left, 1 top right (also any other value), 2 bottom left, 3 bottom right. */
    public void addAdChoice(android.view.View view, int position) {
        int vertical = position == 2 || position == 3 ? android.view.Gravity.BOTTOM : android.view.Gravity.TOP;
        int horizontal = position == 0 || position == 2 ? android.view.Gravity.LEFT : android.view.Gravity.RIGHT;
        adChoiceView = view;
        addView(view, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, vertical | horizontal));
    }
}
