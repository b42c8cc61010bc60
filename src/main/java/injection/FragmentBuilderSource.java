package injection;

/**
 * Entry point that builds a fragment component.
 */
public interface FragmentBuilderSource extends dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint {}
