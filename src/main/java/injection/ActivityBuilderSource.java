package injection;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Entry point that builds an activity component.
 */
public interface ActivityBuilderSource extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {}
