package com.soltebex.util;

/**
 * Kind of ad an adapter is asked for.
 */
public enum SolteBexType {
    SolteBexTypeBanner,
    SolteBexTypeInterstitial,
    SolteBexTypeNative
}
