// Stand-in for the IAB Open Measurement SDK as the AppNexus SDK bundles it (com.iab.omid.library.microsoft; served by no
// registry): only the members that the tree's copy of the AppNexus native-ad registration calls. It measures nothing.
package com.iab.omid.library.microsoft.adsession;

import android.view.View;

/** A measurement session of one ad: the stand-in records nothing and sends no event. */
public class AdSession {
    private AdSession() {
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        return new AdSession();
    }

    public void registerAdView(View adView) {
    }

    public void start() {
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
    }
}
