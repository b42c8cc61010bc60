/*
 * Builds a service-level component on the first produce call and caches it. It checks that the
 * service's Application implements Producer, takes self from that application's AppGraph entry
 * point, and wraps it in a ProviderHolder. Later calls return the cached holder without repeating
 * the check.
 */
package injection;

import android.app.Application;

import app.core.AppGraph;
import app.core.ProviderHolder;

import contract.Producer;

import runtime.EntryPointLookup;

import android.app.Service;

public final class ServiceComponentManager implements Producer {
    public ProviderHolder component;
    public final Service serviceContext;

    public ServiceComponentManager(Service lifecycleService) {
        this.serviceContext = lifecycleService;
    }

    @Override
    public final Object produce() {
        if (this.component == null) {
            Object[] formatArgs = new Object[1];
            Application application = this.serviceContext.getApplication();
            boolean attachedToProducer = application instanceof Producer;
            // The application's class is captured before the check so the failure message names
            // the type actually found.
            formatArgs[0] = application.getClass();
            dagger.hilt.internal.Preconditions.checkState(attachedToProducer,
                    "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s",
                    formatArgs);
            AppGraph graph = EntryPointLookup.get(AppGraph.class, application).self;
            ProviderHolder serviceBuilderLike = new ProviderHolder(graph);
            this.component = serviceBuilderLike;
        }
        return this.component;
    }
}
