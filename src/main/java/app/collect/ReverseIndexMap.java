/*
 * Keeps a HashMap from keys to values alongside reverseIndex, which maps each value, or each
 * element of a Collection value, back to its key. put, putAll, remove, clear and clone are
 * overridden so both maps change together. Writes made straight to the public reverseIndex bypass
 * that pairing.
 */
package app.collect;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ReverseIndexMap extends HashMap {
  public final HashMap reverseIndex = new HashMap();

  @Override
  public final void clear() {
    super.clear();
    this.reverseIndex.clear();
  }

  @Override
  public final Object clone() {
    ReverseIndexMap ReverseIndexMap = new ReverseIndexMap();
    ReverseIndexMap.putAll((Map) super.clone());
    return ReverseIndexMap;
  }

  @Override
  public final Object put(Object obj, Object obj2) {
    boolean z = obj2 instanceof Collection;
    HashMap hashMap = this.reverseIndex;
    // The old value's reverse entries that still point at this key go first.
    if (containsKey(obj)) {
      Object old = get(obj);
      // A non-collection old value is wrapped in a one-element list so that a single loop clears
      // both shapes.
      for (Object o : old instanceof Collection ? (Collection) old : Collections.singletonList(old)) {
        hashMap.remove(o, obj);
      }
    }
    if (z) {
      Collection collection = (Collection) obj2;
      Iterator it = collection.iterator();
      while (it.hasNext()) {
        // A later put wins for a shared element: put("a",[1,2]) then put("b",[2]) gives
        // {1:"a",2:"b"}. Removing "a" afterwards leaves 2 mapped to "b", because the two-argument
        // remove matches only when the stored key is "a".
        hashMap.put(it.next(), obj);
      }
      return super.put(obj, collection);
    }
    hashMap.put(obj2, obj);
    return super.put(obj, obj2);
  }

  @Override
  public final void putAll(Map map) {
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      put(entry.getKey(), entry.getValue());
    }
  }

  @Override
  public final Object remove(Object obj) {
    Object remove = super.remove(obj);
    boolean z = remove instanceof Collection;
    HashMap hashMap = this.reverseIndex;
    if (z) {
      Iterator it = ((Collection) remove).iterator();
      while (it.hasNext()) {
        hashMap.remove(it.next(), obj);
      }
      return remove;
    }
    hashMap.remove(remove, obj);
    return remove;
  }
}
