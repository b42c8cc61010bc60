// Stand-in for the IMA SDK's internal native OMID tracker com.google.ads.interactivemedia.v3.impl.p_2 (an R8 name; the
// SDK is served by no registry): the members app.ui.DispatchRunnable (kind 10) uses.
package com.google.ads.interactivemedia.v3.impl;

import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.impl.data.zzbh;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import omid.AdSession;

public class p_2 extends u_2 {
    /** The obstructions registered (f) and the ad's OMID session (h; none until an ad plays). */
    public final Set<zzbh> f = new HashSet<>();
    public AdSession h;
    public final f0_2.Bridge bridge;
    public final WebView webView;
    public final f0_2.FrameworkState state;
    public final Object adContainer;

    public p_2(f0_2.Bridge bridge, WebView webView, f0_2.FrameworkState state, Object adContainer) {
        this.bridge = bridge;
        this.webView = webView;
        this.state = state;
        this.adContainer = adContainer;
    }

    /** Tells the ad's page about [obstructions]: no ad plays, so there is no page. */
    public void c(List<zzbh> obstructions) {
    }
}
