package app.alerts.ui2;

/**
 * Activity injector entry point of the activity component; declares no members.
 */
public interface AlertsActivityInjector {}
