/*
 * Holds an int table indexed by AdSizeType ordinal, mapping ordinal 0 to 1 and ordinal 1 to 2;
 * every other entry stays 0.
 */
package com.soltebex.sdk.appsfire;

import com.soltebex.sdk.perf.util.AdSizeType;

// Ordinal lookup table for switches over AdSizeType.
public abstract class AdSizeSwitchMap {
  public static final int[] $SwitchMap$com$soltebex$sdk$perf$util$AdSizeType =
      new int[AdSizeType.values().length];

  static {
    try {
      $SwitchMap$com$soltebex$sdk$perf$util$AdSizeType[0] = 1;
    } catch (NoSuchFieldError e) {
    }

    try {
      $SwitchMap$com$soltebex$sdk$perf$util$AdSizeType[1] = 2;
    } catch (NoSuchFieldError e) {
    }
  }
}
