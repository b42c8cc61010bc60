package app.core;

import app.di.ServiceProvider;
import app.provision.Caching;
import app.provision.InstanceSource;
import contract.GraphComponent;
import injection.ActivityBuilderSource;
import injection.RetainedComponent;

public final class CoreModule implements RetainedComponent, ActivityBuilderSource, GraphComponent {
    public final AppGraph graph;

    public final CoreModule self = this;

    public final InstanceSource provider;

    public CoreModule(AppGraph graph) {
      this.graph = graph;
      // Wrapped once at construction, so every reader of provider gets this same source around one
      // ServiceProvider.
      this.provider = Caching.cached(new ServiceProvider());
    }
}
