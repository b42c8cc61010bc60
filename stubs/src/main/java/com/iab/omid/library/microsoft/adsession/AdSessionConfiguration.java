// Stand-in for the IAB Open Measurement SDK as the AppNexus SDK bundles it (com.iab.omid.library.microsoft; served by no
// registry): only the members that the tree's copy of the AppNexus native-ad registration calls. It measures nothing.
package com.iab.omid.library.microsoft.adsession;

/** What a session measures: the creative and impression types and who reports impressions and media events. */
public class AdSessionConfiguration {
    private AdSessionConfiguration() {
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType,
            Owner impressionOwner, Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        return new AdSessionConfiguration();
    }
}
