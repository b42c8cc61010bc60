package app.factories;

/**
 * Entry point giving fragments their view-model factory; declares no members.
 */
public interface FragmentFactoryEntry extends dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {}
