/*
 * Pairs an ItemTypeSource with a TypeHeaderSource, built either from four plain Integers or from
 * four Compose MutableState holders. The variant field records which constructor ran, and the
 * getters return the stored sources unchanged.
 */
package app.editorial;

import app.model.menu.ItemTypeSource;
import app.model.menu.TypeHeaderSource;

import com.zenvitix.marine.androidapp.managers.MultiRoleHandler;

import androidx.compose.runtime.MutableState;

import ranges.MutableIntPair;

public final class IntPairHolder {
  // 0 when built from plain values, 1 when built from state holders
  public final int variant;
  public final ItemTypeSource firstPair;
  public final TypeHeaderSource secondPair;

  /**
   * Plain values give an IntRange first and a MultiRoleHandler second.
   */
  public IntPairHolder(Integer minValue1, Integer maxValue1, Integer minValue2, Integer maxValue2) {
    this.variant = 0;
    this.firstPair = new IntRange(minValue1, maxValue1);
    // The fixed 27 and false go to MultiRoleHandler's second and fourth parameters, while
    // minValue2 and maxValue2 fill its first and third.
    this.secondPair = new MultiRoleHandler(minValue2, 27, maxValue2, false);
  }

  public ItemTypeSource getFirst() {
    return firstPair;
  }

  public TypeHeaderSource getSecond() {
    return secondPair;
  }

  public IntPairHolder(MutableState firstMin, MutableState firstMax,
                       MutableState secondMin, MutableState secondMax) {
    this.variant = 1;
    // Each state's current value is read once and cast, so later changes to the states are not
    // seen. A non-Integer value throws ClassCastException.
    MutableIntPair min1 = new MutableIntPair();
    min1.first = (Integer) firstMin.getValue();
    min1.second = (Integer) firstMax.getValue();
    firstPair = min1;
    // Here the roles differ from the plain constructor: the first source is a MutableIntPair and
    // the second an IntRange built from the second pair of states.
    secondPair = new IntRange(secondMin, secondMax);
  }
}
