/* Stand-in for the BlueStack (MNG "perf") ad engine: the size and position of an ad's close button (dp; a negative size wraps the content). */
package com.soltebex.sdk.perf.util;

public class AdSizeConfig {
    public int width = -2;
    public int height = -2;
    public int position;
}
