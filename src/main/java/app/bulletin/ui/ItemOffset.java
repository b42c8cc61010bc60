/*
 * Immutable pair of an item index and an offset within that item, compared and hashed by both
 * values.
 */
package app.bulletin.ui;

public final class ItemOffset {

    public final int itemIndex;
    public final int offsetInItem;

    public ItemOffset(int itemIndex, int offsetInItem) {
        this.itemIndex = itemIndex;
        this.offsetInItem = offsetInItem;
    }

    @Override public String toString() {
        return "ItemOffset(itemIndex=" + itemIndex + ", offsetInItem=" + offsetInItem + ")";
    }

    @Override public int hashCode() {
        // For example, itemIndex 2 and offsetInItem 5 hash to 5 + 2 * 31 = 67; equal objects
        // always share a hash.
        return Integer.hashCode(offsetInItem) + Integer.hashCode(itemIndex) * 31;
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemOffset)) return false;
        ItemOffset that = (ItemOffset) other;
        if (itemIndex != that.itemIndex) return false;
        return offsetInItem == that.offsetInItem;
    }
}
