/*
 * Immutable holder for one UserRepository reference that is fixed at construction.
 */
package app.holder;

import app.continuation.UserRepository;

public final class DataHolder {
    public final UserRepository data;

    public DataHolder(UserRepository data) {
        this.data = data;
    }
}
