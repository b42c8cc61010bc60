package com.google.android.gms.internal.play_billing;

import android.content.SharedPreferences;

import app.core.AppGraph;
import app.provision.Caching;
import app.provision.InstanceSource;

/**
 * Static helpers that R8 merged into this library package (the name is the decompiler's).
 */
public final class a_2 {
    private a_2() {
    }

    /** Stores a string preference asynchronously (apply). */
    public static void p(SharedPreferences preferences, String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /** String concatenation that R8 outlined here: the value followed by the suffix, in the given builder. */
    public static String f(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Provider switch of the root graph: the source of binding {@code id}. The object is built on
     * the first get() and the same instance is returned afterwards.
     */
    public static InstanceSource d(AppGraph graph, int id) {
        return Caching.cached(() -> build(graph, id));
    }

    /** Builds the object of binding {@code id}; an id without a binding is a programming error. */
    private static Object build(AppGraph graph, int id) {
        switch (id) {
            case 0:
                // The ApplicationData store (launch counts, units, ads flags).
                return datastore.ApplicationDataStores.createApplicationDataStore(graph.connection.context);
            // Splash/home part: the screen tracker and the ad manager every activity shares.
            case 1:
                return new analytics.ScreenTracker(new app.tracking.AnalyticsRepository());
            case 2: {
                android.content.Context context = graph.connection.context;
                // The SDK keys are the app's own; the builder refuses blank Amazon and Nexx360 keys.
                return new com.zenvitix.advertisingmanager.AdvertisingManager.Builder(
                        (android.app.Application) context.getApplicationContext(), context)
                        .setAdIdSdkConfig(new com.zenvitix.advertisingmanager.AdSdkIdConfiguration(
                                "YOUR_BLUESTACK_SDK_KEY", "YOUR_PREBID_AMAZON_KEY", "YOUR_PREBID_NEXX360_KEY"))
                        .setTabletMode(com.bumptech.glide.e_2.H(context))
                        .setApplicationName(com.zenvitix.advertisingmanager.AdvertisingManager.MCM_APPLICATION)
                        .build();
            }
            // View-model part: the repositories and stores ServiceFactory hands to the view models.
            case 3:
                return app.core.GraphModules.userRepository(graph.connection.context);
            case 4:
                return app.core.GraphModules.userDataStore(graph.connection.context);
            case 5:
                return new com.zenvitix.marine.data.database.DatabaseRepositoryImpl(graph.connection.context);
            case 6:
                return new app.subscription.SubscriptionRepository(graph.userRepositoryProvider.get(),
                        graph.userDataStoreProvider.get(), graph.databaseRepositoryProvider.get().getFavorites());
            case 7:
                return app.core.GraphModules.configurationRepository(graph.connection.context,
                        graph.userRepositoryProvider.get());
            case 8:
                return app.core.GraphModules.referenceContent(graph.userRepositoryProvider.get());
            case 9:
                return new app.ads2.AdsRepository(graph.userRepositoryProvider.get());
            case 10:
                return new app.tracking.AnalyticsRepository();
            case 11:
                return app.core.GraphModules.usersReferenceRepository(graph.userRepositoryProvider.get());
            case 12:
                // The one instance the rest of the app reaches through getInstance().
                return com.zenvitix.marine.androidapp.managers.UnitPreferences.getInstance();
            case 13:
                return new cmp.CmpHolder((android.app.Application) graph.connection.context.getApplicationContext());
            case 14:
                return new app.holder.DataHolder(graph.userRepositoryProvider.get());
            case 15:
                return new app.map2.MapRepository(graph.userRepositoryProvider.get());
            case 16:
                return app.core.GraphModules.mapDataClient(graph.connection.context);
            case 17:
                return new account.flow.ListLoader(graph.userRepositoryProvider.get());
            case 18:
                return new app.favorite.FavoriteDaoImpl(
                        com.zenvitix.marine.data.database.FavoriteDatabase.getInstance(graph.connection.context));
            case 19:
                return new app.repository.LocalFavoriteRepository(graph.favoriteDaoProvider.get());
            case 20:
                return new com.zenvitix.marine.androidapp.data.repositories.news.NewsRepositoryImpl(
                        com.zenvitix.marine.androidapp.data.hilt.AppModule.INSTANCE.provideMCMApi(
                                (android.app.Application) graph.connection.context.getApplicationContext()));
            case 21:
                return new app.search4.SearchStorage(
                        com.zenvitix.marine.data.database.FavoriteDatabase.getInstance(graph.connection.context).getSearchDao());
            default:
                throw new AssertionError(id);
        }
    }
}
