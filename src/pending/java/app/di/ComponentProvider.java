/*
 * Provider that hands out one dependency held by a RetrofitBuilder, chosen by kind: 0 gives
 * platformApp, 1 gives installationsApi, 2 gives primaryProvider, and any other value gives
 * secondaryProvider.
 */
package app.di;

import com.bumptech.glide.c_2;

import deferred.DeferredProvider;

import inject.Provider;

import installations.InstallationsApi;

import network.RetrofitBuilder;

import platform.PlatformApp;

public final class ComponentProvider implements Provider {
    public final RetrofitBuilder component;
    // Selects which of the component's dependencies get() supplies.
    public final int kind;

    @Override
    public final Object get() {
        // Each call reads the field again, casts it to the expected type and passes it to c_2.l
        // before returning it. Nothing is cached in this provider.
        switch (this.kind) {
            case 0:
                PlatformApp platformApp = (PlatformApp) this.component.platformApp;
                c_2.l(platformApp);
                return platformApp;
            case 1:
                InstallationsApi installationsApi = (InstallationsApi) this.component.installationsApi;
                c_2.l(installationsApi);
                return installationsApi;
            case 2:
                DeferredProvider primaryProvider = (DeferredProvider) this.component.primaryProvider;
                c_2.l(primaryProvider);
                return primaryProvider;
            default:
                DeferredProvider secondaryProvider = (DeferredProvider) this.component.secondaryProvider;
                c_2.l(secondaryProvider);
                return secondaryProvider;
        }
    }

    /**
     * The kind is fixed for the provider's lifetime.
     */
    public ComponentProvider(RetrofitBuilder retrofitBuilder, int i) {
        this.kind = i;
        this.component = retrofitBuilder;
    }
}
