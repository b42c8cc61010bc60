/*
 * Immutable holder for a list of keys, a list of labels and a count, all fixed at construction.
 */
package app.search3;

import java.util.List;

public final class NavigationItems {
    public final List keys;
    public final int count;
    public final List labels;

    public NavigationItems(List keys, int counter, List labels) {
        this.count = counter;
        this.keys = keys;
        this.labels = labels;
    }
}
