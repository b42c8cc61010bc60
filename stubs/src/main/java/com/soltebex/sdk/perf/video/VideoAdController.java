/* Stand-in for the BlueStack (MNG "perf") ad engine: the controller of a video ad. No video ad is ever served. */
package com.soltebex.sdk.perf.video;

public class VideoAdController {
    public void release() {
    }

    public void destroy() {
        release();
    }
}
