/*
 * Builds SpotMapViewModel instances for Dagger. Each get() pulls a MapRepository from the supplied
 * provider and returns a new view model built from it.
 */
package com.zenvitix.marine.androidapp.activities.map;

import com.zenvitix.marine.androidapp.map.MapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotMapViewModel_Factory implements Factory<SpotMapViewModel> {
    private final Provider<MapRepository> repositoryProvider;

    public SpotMapViewModel_Factory(Provider<MapRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SpotMapViewModel get() {
        return newInstance(repositoryProvider.get());
    }

    public static SpotMapViewModel_Factory create(Provider<MapRepository> repositoryProvider) {
        return new SpotMapViewModel_Factory(repositoryProvider);
    }

    /**
     * Static path used when a repository is already at hand, skipping the provider.
     */
    public static SpotMapViewModel newInstance(MapRepository repository) {
        return new SpotMapViewModel(repository);
    }
}
