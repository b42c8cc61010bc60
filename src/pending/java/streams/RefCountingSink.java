package streams;

import java.io.IOException;

import io.ForwardingSink;
import io.Sink;

public final class RefCountingSink extends ForwardingSink {
    public boolean closed;
    public final ContinuationHolder connection;
    public final LayoutDirection allocation;

    public RefCountingSink(Sink delegate, ContinuationHolder continuationHolder, LayoutDirection entry) {
        super(delegate);
        this.connection = continuationHolder;
        this.allocation = entry;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // The flag stops a repeated close from decrementing the reader count twice. If the
        // delegate close throws, the count is left unchanged.
        if (!this.closed) {
            this.closed = true;
            ContinuationHolder continuationHolder = this.connection;
            LayoutDirection allocation = this.allocation;
            // Under the connection's lock: only the reader that takes the count from 1 to 0
            // removes an entry that is pending removal.
            synchronized (continuationHolder) {
                int i = allocation.activeReaders;
                allocation.activeReaders = i - 1;
                if (i == 1) {
                    if (allocation.pendingRemoval) {
                        continuationHolder.removeEntry(allocation);
                    }
                }
            }
        }
    }
}
