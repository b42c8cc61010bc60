/*
 * Read handle on an entry. Closing it gives back the entry's snapshot count and removes a zombie
 * entry once its last snapshot is gone.
 */
package app.diskcache;

import java.io.Closeable;

public final class Snapshot implements Closeable {
    public final Entry2 entry;
    public final RetryState cache;
    public boolean closed;

    public Snapshot(RetryState diskLruCache, Entry2 entry) {
        this.cache = diskLruCache;
        this.entry = entry;
    }

    @Override // java.io.Closeable
    public final void close() {
        if (this.closed) {
            return;
        }
        // Set before locking so a repeated close returns early and never decrements the count
        // twice.
        this.closed = true;
        RetryState retryState = this.cache;
        synchronized (retryState) {
            Entry2 entry = this.entry;
            int i = entry.snapshotCount - 1;
            entry.snapshotCount = i;
            // Removal is deferred to the close that brings a zombie entry's count to zero.
            if (i == 0 && entry.zombie) {
                retryState.removeEntry(entry);
            }
        }
    }
}
