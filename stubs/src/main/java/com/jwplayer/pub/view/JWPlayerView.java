package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for com.jwplayer.pub.view.JWPlayerView of the JW Player SDK (not served by Maven
 * Central). Only the view type is named (by the video player screen's view binding); it is an empty
 * container, and no video plays in it.
 */
public class JWPlayerView extends FrameLayout {
    public JWPlayerView(Context context) {
        super(context);
    }

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JWPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
