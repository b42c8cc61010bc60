/*
 * A web view tied to its AdContentView and viewability tracker. It installs a BridgeWebViewClient
 * with argument 3 and draws only when it has a non-zero size.
 */
package com.soltebex.sdk.perf.view;

import android.content.Context;
import android.graphics.Canvas;

import com.soltebex.sdk.perf.base.BaseWebView;
import com.soltebex.sdk.perf.mraid.BridgeWebViewClient;
import com.soltebex.sdk.perf.viewability.MAdvertiseViewability.ViewabilityTracker;

public final class AdWebView extends BaseWebView {
    public final AdContentView container;
    public final ViewabilityTracker viewabilityTracker;

    @Override
    public final void draw(Canvas canvas) {
        // Drawing is skipped while the view has zero width or height, for example before layout.
        if(this.getWidth() > 0 && this.getHeight() > 0) {
            super.draw(canvas);
        }
    }

    public AdWebView(Context context, AdContentView adContentView, ViewabilityTracker viewabilityTracker) {
        super(context);
        this.container = adContentView;
        this.viewabilityTracker = viewabilityTracker;
        this.setWebViewClient(new BridgeWebViewClient(this, 3));
    }
}
