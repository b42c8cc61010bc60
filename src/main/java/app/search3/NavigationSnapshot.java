/*
 * Immutable holder for an entries map, an items list and a page index; the constructor takes the
 * map first.
 */
package app.search3;

import java.util.List;
import java.util.Map;

public final class NavigationSnapshot {
    public final List items;
    public final int pageIndex;
    public final Map entries;

    public NavigationSnapshot(Map entries, List items, int pageIndex) {
        this.pageIndex = pageIndex;
        this.entries = entries;
        this.items = items;
    }
}
