/* Stand-in for the BlueStack (MNG "perf") ad engine: the content kinds of an interstitial's ad view. */
package com.soltebex.sdk.perf.util;

public enum AdViewContentType {
    HTML,
    VIDEO
}
