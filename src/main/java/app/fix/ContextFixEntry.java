package app.fix;

/**
 * Entry point of the graph for the fragment getContext() fix setting.
 */
public interface ContextFixEntry extends dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {}
