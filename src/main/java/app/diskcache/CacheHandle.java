/*
 * Holds a file system together with a RetryState cache built on the same file system, size limit,
 * dispatcher and directory, so both share one storage view.
 */
package app.diskcache;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.FileSystem;
import okio.Path;

public final class CacheHandle {
    public final FileSystem fileSystem;
    public final RetryState cache;

    public CacheHandle(long maxSize, CoroutineDispatcher coroutineDispatcher, FileSystem fileSystem, Path directory) {
        this.fileSystem = fileSystem;
        this.cache = new RetryState(maxSize, coroutineDispatcher, fileSystem, directory);
    }
}
