package com.google.android.gms.ads;

/**
 * Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK (play-services-ads is not available
 * to this build). The app only declares a field of this type; nothing is ever requested through it.
 */
public class AdRequest {
}
