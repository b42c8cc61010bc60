/*
 * Holds the app graph for the service injector interface, adding no methods of its own.
 */
package app.core;

import app.services.ServiceInjector;
import contract.GraphComponent;

public final class ProviderHolder implements ServiceInjector, GraphComponent {
      public final AppGraph graph;

      public ProviderHolder(AppGraph graph) {
        this.graph = graph;
      }
    }
