// Stand-in for the IAB Open Measurement SDK as the AppNexus SDK bundles it (com.iab.omid.library.microsoft; served by no
// registry): only the members that the tree's copy of the AppNexus native-ad registration calls. It measures nothing.
package com.iab.omid.library.microsoft.adsession;

public enum CreativeType {
    NATIVE_DISPLAY
}
