package runtime;

import contract.GraphComponent;
import contract.Producer;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Finds the component behind an owner and returns it as the requested entry point: a component is
 * taken as is, and a component manager (Producer) is asked for its component.
 */
public final class EntryPointLookup {
    private EntryPointLookup() {
    }

    public static <T> T get(Class<T> entryPoint, Object owner) {
        if (owner instanceof GraphComponent) {
            return entryPoint.cast(owner);
        }
        if (owner instanceof GeneratedComponentManager) {
            return get(entryPoint, ((GeneratedComponentManager<?>) owner).generatedComponent());
        }
        throw new IllegalStateException("Given component holder " + (owner == null ? null : owner.getClass())
                + " does not implement " + GraphComponent.class + " or " + Producer.class);
    }
}
