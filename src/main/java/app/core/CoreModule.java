/*
 * Acts as the retained component that AppGraph's builder creates, one per build call, holding the
 * app graph and a cached retained-lifecycle source. Its activity builder hands out a fresh
 * FlagsComponent on each build, giving every activity component the same graph and this same
 * CoreModule.
 */
package app.core;

import app.provision.Caching;
import app.provision.InstanceSource;
import contract.GraphComponent;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import injection.ActivityBuilderSource;
import injection.RetainedComponent;
import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public final class CoreModule implements RetainedComponent, ActivityBuilderSource, GraphComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppGraph graph;

    public final CoreModule self = this;

    public final InstanceSource provider;

    public CoreModule(AppGraph graph) {
      this.graph = graph;
      // Wrapped once at construction, so every reader of provider gets this same source around one
      // RetainedLifecycleImpl.
      this.provider = Caching.cached(RetainedLifecycleImpl::new);
    }

    /** Builds the component of one activity. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // The activity passed to activity() is not stored, so nothing built here depends on which
      // activity asked.
      return new ActivityComponentBuilder() {
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
          return this;
        }

        @Override
        public ActivityComponent build() {
          return new FlagsComponent(graph, self);
        }
      };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast holds because the source builds RetainedLifecycleImpl, which implements Hilt's
      // ActivityRetainedLifecycle.
      return (ActivityRetainedLifecycle) provider.get();
    }
}
