package app.factories;

/**
 * Entry point giving activities their view-model factory; declares no members.
 */
public interface ActivityFactoryEntry extends dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {}
