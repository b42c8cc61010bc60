/* Stand-in for the BlueStack (MNG "perf") ad engine: the controller of an MRAID ad view. No MRAID ad is ever served. */
package com.soltebex.sdk.perf.mraid;

public class MraidController {
    public void destroy() {
    }
}
