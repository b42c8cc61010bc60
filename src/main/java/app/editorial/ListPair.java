package app.editorial;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.List;
import java.util.Set;

public final class ListPair {
  // 0 when built from lists, 1 when built from sets
  public final int variant;
  public final List firstList;
  public final List secondList;

  public ListPair(List elements1, List elements2) {
    this.variant = 0;
    // A null list is replaced by EmptyList.INSTANCE, so neither getter returns null for this
    // constructor.
    this.firstList = elements1 != null ? elements1 : EmptyList.INSTANCE;
    this.secondList = elements2 != null ? elements2 : EmptyList.INSTANCE;
  }

  public List getFirst() {
    return firstList;
  }

  public List getSecond() {
    return secondList;
  }

  public ListPair(Set firstSet, Set secondSet) {
    this.variant = 1;
    // The list order follows the iteration order of each set.
    this.firstList = CollectionsKt.toList((Iterable) firstSet);
    this.secondList = CollectionsKt.toList((Iterable) secondSet);
  }
}
