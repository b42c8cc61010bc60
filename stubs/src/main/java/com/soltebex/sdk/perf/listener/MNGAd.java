/* Stand-in for the BlueStack (MNG "perf") ad engine: an ad that can be loaded and destroyed. The engine is not served; loads report no fill. */
package com.soltebex.sdk.perf.listener;

public interface MNGAd {
    void loadAd();

    void destroy();
}
