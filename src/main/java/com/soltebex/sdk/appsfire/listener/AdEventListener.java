package com.soltebex.sdk.appsfire.listener;

/**
 * Success or error of a load. onAdError carries no detail about the cause.
 */
public interface AdEventListener {
  void onAdLoaded2();

  void onAdError();
}
