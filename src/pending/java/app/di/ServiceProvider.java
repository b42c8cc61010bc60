/*
 * Provider that returns a service chosen by kind. Kinds 0 to 2 return shared getInstance
 * singletons, and every other kind returns a new DefaultDependency.
 */
package app.di;

import com.bumptech.glide.c_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import config.ServiceHolder;

import deps.DefaultDependency;

import inject.Provider;

import network.RetrofitBuilder;

public final class ServiceProvider implements Provider {
    // Selects which dependency get() supplies.
    public final int kind;

    @Override
    public final Object get() {
        // Singleton results pass through c_2.l before being returned. The default branch skips
        // that step and allocates a new object on every call.
        switch (this.kind) {
            case 0:
                ServiceHolder serviceHolder = ServiceHolder.getInstance();
                c_2.l(serviceHolder);
                return serviceHolder;
            case 1:
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                c_2.l(remoteConfigManager);
                return remoteConfigManager;
            case 2:
                SessionManager sessionManager = SessionManager.getInstance();
                c_2.l(sessionManager);
                return sessionManager;
            default:
                return new DefaultDependency();
        }
    }

    /**
     * The kind is taken from the int argument.
     */
    public ServiceProvider(RetrofitBuilder retrofitBuilder, int i) {
        this.kind = i;
    }

    /**
     * The no-argument form picks kind 3, which falls to the default branch.
     */
    public ServiceProvider() {
        this.kind = 3;
    }
}
