/**
 * Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3; not served by Maven Central): the purposes of a
 * friendly obstruction, which app.ui.DispatchRunnable (kind 10) maps to OMID's by name.
 */
package com.google.ads.interactivemedia.v3.api;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}
