/*
 * Full-size overlay that blocks touches to everything beneath it and carries a CountdownCircleView
 * close button. Its first child fills the layout and consumes every touch; the close button,
 * positioned from the size config, comes next. The addView overrides insert new content between
 * the two, which keeps the button on top.
 */
package com.soltebex.sdk.perf.view;

import app.ui.ClickHandler2;


import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.soltebex.sdk.perf.util.AdSizeConfig;
import com.soltebex.sdk.perf.util.DisplayUtils;

public final class SkipOverlayLayout extends RelativeLayout {
    public final AdSizeConfig config;
    public final CountdownCircleView closeButton;
    public CloseListener closeListener;

    /**
     * Both single-view overloads insert at index 1. Added content lands above the blocker and
     * below the close button, which moves up one index each time.
     */
    @Override
    public final void addView(View view) {
        this.addView(view, 1);
    }

    @Override
    public final void addView(View view, ViewGroup.LayoutParams params) {
        this.addView(view, 1, params);
    }

    public CountdownCircleView getCloseButton() {
        return this.closeButton;
    }

    public void setOnCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    public SkipOverlayLayout(Context context, String iconSource, AdSizeConfig config, boolean hideCloseButton) {
        super(context);

        // super.addView is used so that the blocker takes index 0 and the button follows it,
        // bypassing the index-1 overrides.
        View view = new View(this.getContext());
        view.setOnTouchListener(new ModeTouchListener(0));
        super.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.config = config;

        CountdownCircleView circle = new CountdownCircleView(this.getContext(), iconSource);
        if (hideCloseButton) {
            circle.setVisibility(GONE);
        } else {
            circle.setVisibility(VISIBLE);
        }

        circle.setOnClickListener(new ClickHandler2(this, 6));
        super.addView(circle, DisplayUtils.createLayoutParams(this.config));
        this.closeButton = circle;
    }

    /**
     * A boolean overload, not View.setVisibility. Showing reapplies the config's layout params
     * before making the button VISIBLE; hiding only sets GONE, and the layout itself is
     * unaffected.
     */
    public void setVisibility(boolean visible) {
        CountdownCircleView circle = this.closeButton;
        if (visible) {
            circle.setLayoutParams(DisplayUtils.createLayoutParams(this.config));
            circle.setVisibility(VISIBLE);
        } else {
            circle.setVisibility(GONE);
        }
    }
}
