/*
 * Supplies KeyModule's view model key string as a Dagger Factory. create() always returns one
 * shared instance, and provide() passes KeyModule's result through checkNotNullFromProvides, which
 * rejects null.
 */
package com.zenvitix.marine.androidapp.activities.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpotMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static SpotMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return SpotMapViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(SpotMapViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * This holder class is loaded only when create() first reads INSTANCE, so the single instance
     * is built lazily.
     */
    private static final class InstanceHolder {
        private static final SpotMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpotMapViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
