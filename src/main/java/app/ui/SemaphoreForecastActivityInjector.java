package app.ui;

/**
 * Activity injector entry point of the activity component for SemaphoreForecastActivity; declares
 * no members (the activity casts its generated component to it, then to app.core.FlagsComponent).
 */
public interface SemaphoreForecastActivityInjector {}
