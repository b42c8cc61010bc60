package injection;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * The component that survives configuration changes of an activity.
 */
public interface RetainedComponent extends ActivityRetainedComponent {}
