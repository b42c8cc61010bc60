/* Stand-in for the BlueStack (MNG "perf") ad engine: the format of a served ad. */
package com.soltebex.sdk.perf.util;

public enum AdFormat2 {
    IMAGE,
    HTML,
    VIDEO
}
