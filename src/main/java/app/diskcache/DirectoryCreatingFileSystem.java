/*
 * Makes every sink call first create the target's missing parent directories, so writing a file
 * into a directory that does not yet exist succeeds.
 */
package app.diskcache;

import java.io.IOException;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class DirectoryCreatingFileSystem extends ForwardingFileSystem {
    public DirectoryCreatingFileSystem(FileSystem fileSystem) {
        super(fileSystem);
    }

    @Override
    public final Sink sink(Path path, boolean mustCreate) throws IOException {
        Path parent = path.parent();
        // A path with no parent, such as a root, goes straight to the wrapped sink.
        if (parent != null) {
            createDirectories(parent);
        }
        return super.sink(path, mustCreate);
    }
}
