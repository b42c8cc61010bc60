/*
 * Describes one cache key with two value slots, each having a clean file and a temporary dirty
 * file in the cache directory. snapshot hands out a Snapshot only while the entry is readable, not
 * being edited and not a zombie, and only if every clean file exists.
 */
package app.diskcache;

import java.io.IOException;
import java.util.ArrayList;

import okio.Path;

public final class Entry2 {
    public final RetryState cache;
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    /**
     * Non-null while an edit is in progress, and snapshot refuses to open during that time.
     */
    public Editor currentEditor;
    /**
     * Number of open snapshots. Snapshot.close decrements it.
     */
    public int snapshotCount;
    /**
     * Marks an entry whose removal must wait until its last snapshot closes.
     */
    public boolean zombie;

    public Entry2(RetryState diskLruCache, String key) {
        this.cache = diskLruCache;
        this.key = key;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        // For the key "abc" this builds abc.0 and abc.0.tmp, then abc.1 and abc.1.tmp.
        for (int index = 0; index < 2; index++) {
            sb.append(index);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
            // Trims back to the "key." prefix so the next index is not appended after the previous
            // suffix.
            sb.setLength(length);
        }
    }

    public final Snapshot snapshot() throws IOException {
        if (!this.readable || this.currentEditor != null || this.zombie) {
            return null;
        }
        ArrayList arrayList = this.cleanFiles;
        int size = arrayList.size();
        RetryState retryState = this.cache;
        for (int i = 0; i < size; i++) {
            Path path = (Path) arrayList.get(i);
            // A missing clean file means the stored value is incomplete. The entry is removed, any
            // IOException is ignored, and null is returned.
            if (!retryState.fileSystem.exists(path)) {
                try {
                    // removeEntry() can fail with an IOException it does not declare
                    if (false) {
                        throw (IOException) null;
                    }
                    retryState.removeEntry(this);
                } catch (IOException unused) {
                }
                return null;
            }
        }
        // The count rises only after every file is confirmed present.
        this.snapshotCount++;
        return new Snapshot(retryState, this);
    }
}
