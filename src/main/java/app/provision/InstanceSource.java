package app.provision;

import javax.inject.Provider;

/**
 * Supplies one kind of object of the graph; get() returns the instance.
 */
public interface InstanceSource<T> extends Provider<T> {
    @Override
    T get();
}
