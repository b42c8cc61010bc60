package app.core;

import app.provision.Caching;
import app.provision.InstanceSource;
import contract.GraphComponent;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import injection.ActivityBuilderSource;
import injection.RetainedComponent;

public final class CoreModule implements RetainedComponent, ActivityBuilderSource, GraphComponent {
    public final AppGraph graph;

    public final CoreModule self = this;

    public final InstanceSource provider;

    public CoreModule(AppGraph graph) {
      this.graph = graph;
      // Wrapped once at construction, so every reader of provider gets this same source around one
      // RetainedLifecycleImpl.
      this.provider = Caching.cached(RetainedLifecycleImpl::new);
    }
}
