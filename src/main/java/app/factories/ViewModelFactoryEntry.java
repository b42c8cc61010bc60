package app.factories;

/**
 * Entry point of the view-model component for the view-model factory; declares no members.
 */
public interface ViewModelFactoryEntry extends dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {}
