/* Stand-in for the BlueStack (MNG) SDK: whether the app a native ad promotes is free or paid. */
package com.soltebex.util;

public enum MNGPriceType {
    MNGPriceTypeFree,
    MNGPriceTypePayable
}
