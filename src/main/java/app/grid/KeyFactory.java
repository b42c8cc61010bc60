package app.grid;

/**
 * The content type of the video list's section header (9) and footer (10) items
 * (app.work.constraints.DispatchFunction kind 4).
 */
public final class KeyFactory {
    public final int kind;

    public KeyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyFactory && ((KeyFactory) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return kind;
    }
}
