/* Stand-in for the BlueStack engine's OAID fetcher (Huawei mediation, not served): the thread
 * ends without an id, so the request's oaId stays null. */
package com.soltebex.sdk.perf.request;

import android.content.Context;

public class AdvertisingIdFetcher extends Thread {
    public final MNGRequestBuilder request;
    public final Context context;

    public AdvertisingIdFetcher(MNGRequestBuilder request, Context context) {
        this.request = request;
        this.context = context;
    }

    @Override
    public void run() {
    }
}
