/*
 * Closeable wrapper whose close forwards to the wrapped Snapshot.
 */
package app.diskcache;

import java.io.Closeable;

public final class SnapshotHandle implements Closeable {
    public final Snapshot snapshot;

    public SnapshotHandle(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override // java.io.Closeable
    public final void close() {
        this.snapshot.close();
    }
}
