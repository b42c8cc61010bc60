package app.compare2;

/**
 * Activity injector entry point of the activity component; declares no members.
 */
public interface CompareActivityInjector {}
