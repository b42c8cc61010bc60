package injection;

/**
 * The component that survives configuration changes of an activity.
 */
public interface RetainedComponent {}
