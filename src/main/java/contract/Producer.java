/*
 * Lets a Hilt component manager supply its component through produce(), to which
 * generatedComponent() forwards.
 */
package contract;

import dagger.hilt.internal.GeneratedComponentManager;

public interface Producer extends GeneratedComponentManager<Object> {

    Object produce();

    @Override
    default Object generatedComponent() {
        return produce();
    }
}
