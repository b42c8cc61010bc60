package app.collections;

/** A shared marker object that the tabbed bulletin's list builder (MainContent) is keyed on; it holds nothing. */
public final class NoItems {
    public static final NoItems INSTANCE = new NoItems();

    private NoItems() {
    }
}
