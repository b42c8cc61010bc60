package app.diskcache;

import java.io.IOException;
import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.FileSystem;
import okio.Path;

/**
 * The disk LRU cache whose entries (Entry2) keep two files each under directory. Only the members its callers
 * (CacheHandle, Entry2, Snapshot) use are here.
 */
public final class RetryState {
    public final long maxSize;
    public final Path directory;
    /** Creates the parent directories of every file it writes. */
    public final FileSystem fileSystem;
    /** Entries by key, in access order. */
    public final LinkedHashMap<String, Entry2> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    /** Total length of the clean files of all entries. */
    public long size;
    public int redundantOpCount;
    /** Set when writing the journal failed; the journal is rebuilt before the next edit. */
    public boolean hasJournalErrors;
    /** Cleanup (CoroutineBlock kind 0) runs only while initialized and not closed; there is no journal to read first. */
    public boolean initialized = true;
    public boolean closed;
    /** Set when the last trim (journalFailed) or journal rebuild (rebuildFailed) failed. */
    public boolean journalFailed;
    public boolean rebuildFailed;
    /** Where journal lines go; a failed rebuild points it at a sink that drops them. */
    public okio.BufferedSink journalSource;

    public RetryState(long maxSize, CoroutineDispatcher cleanupDispatcher, FileSystem fileSystem, Path directory) {
        if (maxSize <= 0L) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        this.directory = directory;
        this.fileSystem = new DirectoryCreatingFileSystem(fileSystem);
    }

    /**
     * Deletes the entry's clean files and forgets it. An entry that is still read through a
     * snapshot or being edited only becomes a zombie; the last Snapshot.close removes it. A failed
     * delete throws the IOException unchecked.
     */
    public final synchronized boolean removeEntry(Entry2 entry) {
        if (entry.snapshotCount > 0 || entry.currentEditor != null) {
            entry.zombie = true;
            return true;
        }
        for (int i = 0; i < 2; i++) {
            try {
                fileSystem.delete((Path) entry.cleanFiles.get(i));
            } catch (IOException e) {
                throw RetryState.<RuntimeException>sneakyThrow(e);
            }
            size -= entry.lengths[i];
            entry.lengths[i] = 0L;
        }
        redundantOpCount++;
        lruEntries.remove(entry.key);
        return true;
    }

    /** Removes the least recently used entries (zombies aside) until the cache fits in maxSize. */
    public final synchronized void processJournal() {
        while (size > maxSize) {
            Entry2 oldest = null;
            for (Entry2 entry : lruEntries.values()) {
                if (!entry.zombie) {
                    oldest = entry;
                    break;
                }
            }
            if (oldest == null) {
                return;
            }
            removeEntry(oldest);
        }
        journalFailed = false;
    }

    /** The cache keeps no journal file: a rebuild only restarts the count of redundant operations. */
    public final synchronized void rebuildJournal() {
        redundantOpCount = 0;
        hasJournalErrors = false;
        rebuildFailed = false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
