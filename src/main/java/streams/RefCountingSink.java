/*
 * Sink wrapper that, on its first close, decrements the entry's snapshot count under the
 * RetryState lock and removes the entry if it is a zombie once the count was 1.
 */
package streams;

import java.io.IOException;

import app.diskcache.Entry2;
import app.diskcache.RetryState;

import okio.ForwardingSink;
import okio.Sink;

public final class RefCountingSink extends ForwardingSink {
    public boolean closed;
    public final RetryState connection;
    public final Entry2 allocation;

    public RefCountingSink(Sink delegate, RetryState continuationHolder, Entry2 entry) {
        super(delegate);
        this.connection = continuationHolder;
        this.allocation = entry;
    }

    @Override
    public final void close() throws IOException {
        // The delegate is closed on every call; the closed flag only keeps the count from being
        // decremented twice.
        super.close();
        if (!this.closed) {
            this.closed = true;
            RetryState continuationHolder = this.connection;
            Entry2 allocation = this.allocation;
            synchronized (continuationHolder) {
                int i = allocation.snapshotCount;
                allocation.snapshotCount = i - 1;
                // i is the count before the decrement, so i == 1 means this was the last open
                // snapshot; for example 1 becomes 0 and a zombie entry is removed.
                if (i == 1) {
                    if (allocation.zombie) {
                        continuationHolder.removeEntry(allocation);
                    }
                }
            }
        }
    }
}
