package app.compare2;

/**
 * Fragment injector entry point of the activity-level component; declares no members.
 */
public interface ComparisonFragmentInjector {}
