package app.bulletin;

/**
 * Activity injector entry point of the activity component; declares no members.
 */
public interface BulletinActivityInjector {}
