package app.ui;

/**
 * Activity injector entry point of the activity component; declares no members.
 */
public interface SearchActivityInjector {}
