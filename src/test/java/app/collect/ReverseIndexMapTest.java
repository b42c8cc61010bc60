/*
 * Checks that reverseIndex, which maps an element to the key holding it, keeps up with put and
 * remove.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import org.junit.Test;

public class ReverseIndexMapTest {

  @Test
  public void aNewValueForAKeyDropsTheOldValuesReverseEntries() {
    ReverseIndexMap map = new ReverseIndexMap();
    map.put("spot", Arrays.asList("a", "b"));
    map.put("spot", Arrays.asList("b", "c"));
    // Replacing spot's list drops a, which only the old list held.
    assertFalse(map.reverseIndex.containsKey("a"));
    assertEquals("spot", map.reverseIndex.get("c"));
  }

  @Test
  public void removingAKeyKeepsAnElementThatALaterKeyHolds() {
    ReverseIndexMap map = new ReverseIndexMap();
    map.put("first", Arrays.asList("a"));
    map.put("second", Arrays.asList("a"));
    // a stays mapped to second, the later key holding it.
    map.remove("first");
    assertEquals("second", map.reverseIndex.get("a"));
  }
}
