/*
 * Two ad formats, banner and square, with ordinals 0 and 1.
 */
package com.soltebex.sdk.appsfire.global;

public enum AdFormat2 {
  BANNER,     // 0
  SQUARE;     // 1

  AdFormat2() {
  }
}
