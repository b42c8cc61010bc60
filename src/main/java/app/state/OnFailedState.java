package app.state;

import app.view.ViewMapUtils;

/**
 * Stateless singleton. Every OnFailedState equals every other, so hashCode is a fixed constant to
 * stay consistent.
 */
public final class OnFailedState extends ViewMapUtils {
    public static final OnFailedState INSTANCE = new OnFailedState();

    // A failed ad has nothing on screen: it is never showing, and show, hide and visibility changes do nothing.
    @Override
    public final void show() {
    }

    @Override
    public final boolean isShowing() {
        return false;
    }

    @Override
    public final void setVisible(boolean visible) {
    }

    @Override
    public final void hide() {
    }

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
