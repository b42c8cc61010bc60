package app.ui.mapping;

/**
 * Fragment injector entry point of the activity-level component; declares no members.
 */
public interface MappingFragmentInjector {}
