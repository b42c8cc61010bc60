/* Stand-in for the BlueStack (MNG "perf") ad engine: the script bridge that a VPAID page reaches as "AndroidInterface". No VPAID ad is ever
 * served, so the bridge exposes no call. */
package com.soltebex.sdk.perf.vpaid;

public class RequestQueueManager {
    public final VpaidBaseWebView webView;

    public RequestQueueManager(VpaidBaseWebView webView) {
        this.webView = webView;
    }
}
