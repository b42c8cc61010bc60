package app.diskcache;

/**
 * The edit in progress on one Entry2 of the RetryState disk cache. While an
 * entry holds an editor it gives no snapshot and is not removed at once (it becomes a zombie).
 */
public final class Editor {
    public final Entry2 entry;

    public Editor(Entry2 entry) {
        this.entry = entry;
    }
}
