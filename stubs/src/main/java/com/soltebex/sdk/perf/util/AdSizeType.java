/* Stand-in for the BlueStack (MNG "perf") ad engine: the size kinds of a served ad that the appsfire banner switches over. */
package com.soltebex.sdk.perf.util;

public enum AdSizeType {
    BANNER,
    SQUARE
}
