// Stand-in for the IMA SDK's internal JavaScript-managed OMID tracker com.google.ads.interactivemedia.v3.impl.o_2 (an R8
// name; the SDK is served by no registry): the members app.ui.DispatchRunnable (kind 10) uses.
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.internal.zzci;

import java.util.HashMap;

import omid.AdSession;

public class o_2 extends u_2 {
    public final SessionRegistry a = new SessionRegistry();
    public final Object session;
    public final Object adContainer;

    public o_2(Object session, Object adContainer) {
        this.session = session;
        this.adContainer = adContainer;
    }

    /** The OMID sessions by ad (e) and the obstructions for sessions still to come (f). */
    public static class SessionRegistry {
        public HashMap<Object, AdSession> e = new HashMap<>();
        public zzci f = new zzci();
    }
}
