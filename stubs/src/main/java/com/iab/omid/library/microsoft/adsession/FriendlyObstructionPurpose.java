// Stand-in for the IAB Open Measurement SDK as the AppNexus SDK bundles it (com.iab.omid.library.microsoft; served by no
// registry): only the members that the tree's copy of the AppNexus native-ad registration calls. It measures nothing.
package com.iab.omid.library.microsoft.adsession;

/** Why a view over the ad is left out of its measurement. */
public enum FriendlyObstructionPurpose {
    OTHER
}
