/*
 * Interface with no methods; AppsfireBannerView casts listeners to AppsFireAdapter.
 */
package com.soltebex.sdk.appsfire.listener;

public interface BannerListener {
}
