package app.grid;

/**
 * Written for this tree from its caller (app.work.constraints.DispatchFunction kind 4): the content type of the video
 * list's section header (9) and footer (10) items.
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
