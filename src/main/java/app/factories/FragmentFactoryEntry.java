package app.factories;

/**
 * Entry point giving fragments their view-model factory; declares no members.
 */
public interface FragmentFactoryEntry {}
