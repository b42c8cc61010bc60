package com.appnexus.opensdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for com.appnexus.opensdk.BannerAdView of the AppNexus (Xandr) SDK (not served by
 * Maven Central). The app only checks whether a view is one; nothing is ever loaded into it.
 */
public class BannerAdView extends FrameLayout {
    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
