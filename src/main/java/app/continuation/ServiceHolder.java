/*
 * Holds one UserRepository reference, fixed at construction.
 */
package app.continuation;

public final class ServiceHolder {
    public final UserRepository service;

    public ServiceHolder(UserRepository service) {
        this.service = service;
    }
}
