package app.diskcache;

import rv.g0_2;
import rv.n_2;
import rv.o_2;
import rv.z_2;

public final class DirectoryCreatingFileSystem extends o_2 {
    public DirectoryCreatingFileSystem(n_2 fileSystem) {
        super(fileSystem);
    }

    @Override
    public final g0_2 o0(z_2 path, boolean mustCreate) {
        z_2 parent = path.c();
        // A path with no parent goes straight to opening. Otherwise the parent is handled first.
        if (parent != null) {
            C(parent);
        }
        return super.o0(path, mustCreate);
    }
}
