package app.diskcache;

import kotlinx.coroutines.CoroutineDispatcher;

import rv.n_2;
import rv.z_2;

public final class CacheHandle {
    public final n_2 fileSystem;
    public final RetryState cache;

    public CacheHandle(long maxSize, CoroutineDispatcher coroutineDispatcher, n_2 fileSystem, z_2 directory) {
        this.fileSystem = fileSystem;
        // The cache is built on the same file system that this handle keeps.
        this.cache = new RetryState(maxSize, coroutineDispatcher, fileSystem, directory);
    }
}
