/* Stand-in for the BlueStack (MNG "perf") ad engine: the callback of an ad request. */
package com.soltebex.sdk.perf.request;

public interface RequestListener {
    void onTaskSucceed(MNGRequestAdResponse response);

    void onTaskFailed(Exception exception);
}
