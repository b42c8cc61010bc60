package com.soltebex.sdk.appsfire.listener;

/**
 * Success or error of a load. onAdError carries no detail about the cause.
 */
public interface AdEventListener {
  void onAdLoaded2();

  default void onAdError() {
  }

  /** The ad's view has rendered and can be shown (nothing to do for a listener that does not override it). */
  default void onAdReady() {
  }

  /** The user tapped the ad's call-to-action. */
  void onAdClicked();
}
