/*
 * Integer min/max pair that serves as both ItemTypeSource and TypeHeaderSource. It is built from
 * plain Integers or from the current values of two MutableState holders.
 */
package app.editorial;

import app.model.menu.ItemTypeSource;
import app.model.menu.TypeHeaderSource;

import androidx.compose.runtime.MutableState;

public final class IntRange implements ItemTypeSource, TypeHeaderSource {
  // 0 when built from plain values, 1 when built from state holders
  public final int variant;
  public final Integer minValue;
  public final Integer maxValue;

  public IntRange(Integer minValue, Integer maxValue) {
    this.variant = 0;
    this.minValue = minValue;
    this.maxValue = maxValue;
  }

  @Override
  public final Integer getType() {
    // The result depends on variant. For example, IntRange(3, 9) returns 3, while two states
    // holding 3 and 9 return 9.
    switch (variant) {
      case 0:
        return minValue;
      default:
        return maxValue;
    }
  }

  @Override
  public Integer getSubType() {
    return maxValue;
  }

  @Override
  public Integer getCategory() {
    return minValue;
  }

  public IntRange(MutableState minValue, MutableState maxValue) {
    this.variant = 1;
    // Values are read once and cast, so a non-Integer state value throws ClassCastException.
    this.minValue = (Integer) minValue.getValue();
    this.maxValue = (Integer) maxValue.getValue();
  }
}
