package app.state;

import app.view.ViewMapUtils;

/**
 * Stateless singleton. Every OnFailedState equals every other, so hashCode is a fixed constant to
 * stay consistent.
 */
public final class OnFailedState extends ViewMapUtils {
    public static final OnFailedState INSTANCE = new OnFailedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnFailedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -411199680;
    }

    @Override
    public final String toString() {
        return "OnFailed";
    }
}
