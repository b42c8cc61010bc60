// Stand-in for the IAB Open Measurement SDK as the AppNexus SDK bundles it (com.iab.omid.library.microsoft; served by no
// registry): only the members that the tree's copy of the AppNexus native-ad registration calls. It measures nothing.
package com.iab.omid.library.microsoft.adsession;

import java.util.List;

/** The partner, the measurement script and the verification resources of a native ad's session. */
public class AdSessionContext {
    private AdSessionContext() {
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent,
            List<?> verificationScriptResources, String contentUrl, String customReferenceData) {
        return new AdSessionContext();
    }
}
