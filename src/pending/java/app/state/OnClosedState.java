package app.state;

import app.view.ViewMapUtils;

/**
 * Stateless singleton. Every OnClosedState equals every other, so hashCode is a fixed constant to
 * stay consistent.
 */
public final class OnClosedState extends ViewMapUtils {
    public static final OnClosedState INSTANCE = new OnClosedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnClosedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -486742929;
    }

    @Override
    public final String toString() {
        return "OnClosed";
    }
}
