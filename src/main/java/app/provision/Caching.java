package app.provision;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Wraps a source so that it is asked once: the first get() builds the instance (double-checked,
 * thread-safe) and every later get() returns that same instance.
 */
public final class Caching {
    private Caching() {
    }

    public static <T> InstanceSource<T> cached(Provider<T> delegate) {
        Provider<T> once = DoubleCheck.provider(delegate);
        return once::get;
    }
}
