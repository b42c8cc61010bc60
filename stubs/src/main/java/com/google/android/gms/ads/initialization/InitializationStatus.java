package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * Stand-in for com.google.android.gms.ads.initialization.InitializationStatus of the Google Mobile
 * Ads SDK (play-services-ads is not available to this build). Nothing is fetched: every load reports "no fill" to its callback.
 */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
