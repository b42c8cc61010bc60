package app.core;

import app.appcontext.AppContextModule;
import app.coroutines.AppDataRepository;
import androidx.datastore.core.DataStore;
import com.zenvitix.marine.ApplicationData;
import app.fix.ContextFixEntry;
import app.provision.InstanceSource;
import com.google.android.gms.internal.play_billing.a_2;
import contract.GraphComponent;
import injection.RetainedBuilderSource;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import injection.ServiceBuilderSource;

/**
 * Root graph: every provider below is created eagerly in the constructor and tied to this graph by
 * an index.
 */
public final class AppGraph implements ApplicationInjector, ContextFixEntry, RetainedBuilderSource, ServiceBuilderSource,
        GraphComponent {
    public final AppGraph self = this;

    /** Hilt's fragment getContext() fix setting: the app binds no @DisableFragmentGetContextFix, so the fix stays on. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
      return java.util.Collections.emptySet();
    }

    public final AppContextModule connection;

    // Named providers (splash/home part), read by SplashScreenActivity, ActivityInjector and HomeFragment. They are
    // the same sources as provider1 (the ScreenTracker) and provider2 (the AdvertisingManager) that BaseMeteoActivity
    // reads, so every screen shares one instance of each.
    public final InstanceSource analyticsTrackerProvider;

    public final InstanceSource screenTrackerProvider;

    public final InstanceSource<com.zenvitix.advertisingmanager.AdvertisingManager> advertisingManagerProvider;

    public final InstanceSource provider0;

    public final InstanceSource provider3;

    public final InstanceSource provider4;

    public final InstanceSource provider6;

    public final InstanceSource provider7;

    public final InstanceSource provider8;

    public final InstanceSource provider9;

    public final InstanceSource provider5;

    public final InstanceSource provider2;

    public final InstanceSource provider1;

    public final InstanceSource provider10;

    public final InstanceSource provider12;

    public final InstanceSource provider14;

    public final InstanceSource provider15;

    public final InstanceSource provider13;

    public final InstanceSource provider11;

    public final InstanceSource provider18;

    public final InstanceSource provider17;

    public final InstanceSource provider16;

    public final InstanceSource provider19;

    public final InstanceSource provider20;

    public final InstanceSource provider21;

    public final InstanceSource provider22;

    public final InstanceSource provider23;

    public final InstanceSource provider24;

    public final InstanceSource provider25;

    public final InstanceSource provider26;

    public final InstanceSource provider27;

    public final InstanceSource provider28;

    public final InstanceSource provider29;

    public final InstanceSource provider30;

    public final InstanceSource provider31;

    public final InstanceSource provider32;

    // Named providers (app part). dataStoreProvider is binding 0, the same source as provider0:
    // one DataStore may be active per file, so both names share one instance.
    public final InstanceSource<DataStore<ApplicationData>> dataStoreProvider;

    // Named providers (view-model part), read by ServiceFactory: each is the numbered provider of
    // the same index (case N of a_2.build), so both names share one instance.
    public final InstanceSource<app.continuation.UserRepository> userRepositoryProvider;

    public final InstanceSource<androidx.datastore.core.DataStore<com.zenvitix.marine.UserData>> userDataStoreProvider;

    public final InstanceSource<com.zenvitix.marine.data.database.DatabaseRepository> databaseRepositoryProvider;

    public final InstanceSource<app.subscription.SubscriptionRepository> subscriptionRepositoryProvider;

    public final InstanceSource<app.coroutines.ConfigurationRepository> configurationRepositoryProvider;

    public final InstanceSource<app.continuation2.ReferenceContentViewModel> referenceContentProvider;

    public final InstanceSource<app.ads2.AdsRepository> adsRepositoryProvider;

    public final InstanceSource<app.tracking.AnalyticsRepository> analyticsRepositoryProvider;

    public final InstanceSource<com.zenvitix.marine.data.network.models.users.UsersReferenceRepository> usersReferenceRepositoryProvider;

    public final InstanceSource<com.zenvitix.marine.androidapp.managers.UnitPreferences> unitPreferencesProvider;

    public final InstanceSource<cmp.CmpHolder> cmpHolderProvider;

    public final InstanceSource<app.holder.DataHolder> dataHolderProvider;

    public final InstanceSource<DataStore<ApplicationData>> settingsDataStoreProvider;

    public final InstanceSource<app.map2.MapRepository> mapRepositoryProvider;

    public final InstanceSource<coroutine.MapDataClient> mapDataClientProvider;

    public final InstanceSource<account.flow.ListLoader> listLoaderProvider;

    public final InstanceSource<app.favorite.FavoriteDao> favoriteDaoProvider;

    // FavoriteViewModel and FavoritesViewModel (favoritesProvider) share the one repository.
    public final InstanceSource<app.repository.LocalFavoriteRepository> favoriteProvider;

    public final InstanceSource<app.repository.LocalFavoriteRepository> favoritesProvider;

    // The news list's repository (the editorial articles of the McmApi web service), for the news view model.
    public final InstanceSource<com.eldetra.component.news.data.NewsRepository> networkRepositoryProvider;

    // The recent searches (Search table of FavoriteDatabase), for the search view model.
    public final InstanceSource<app.search4.SearchStorage> searchStorageProvider;

    // The account section's services (AccountFragment): the user reference lists and the user's data flow.
    public final InstanceSource<app.flow.UsersRepositoryHolder> usersRepositoryHolderProvider;

    public final InstanceSource<app.flow.UsersFlowSource> usersFlowSourceProvider;

    // The app flags' store (AppModule.provideAppDataStore: one DataStore in the process), injected into HomeActivity.
    public final InstanceSource<com.zenvitix.marine.core.data.datastore.AppDataStore> appDataStoreProvider;
    // The activity injector's providers (ActivityInjector): the login's account calls, the article loader, and the
    // account screen's application profile and coroutine profile.
    public final InstanceSource<app.flow.UserAccountInteractor> userAccountInteractorProvider;

    public final InstanceSource<coroutine2.ArticleLoader> articleLoaderProvider;

    public final InstanceSource<app.profile.ApplicationProfile> applicationProfileProvider;

    public final InstanceSource<app.coroutines.CoroutineProfile> coroutineProfileProvider;

    /**
     * Each a_2.d call receives this before the constructor finishes, so any provider field
     * assigned later is still null at that moment.
     */
    public AppGraph(AppContextModule connection) {
      this.connection = connection;
      // The number in each field name equals the index passed to a_2.d. Assignment order differs
      // from numeric order, so keep name and index paired when editing.
      provider0 = a_2.d(this, 0);
      provider3 = a_2.d(this, 3);
      provider4 = a_2.d(this, 4);
      provider6 = a_2.d(this, 6);
      provider7 = a_2.d(this, 7);
      provider8 = a_2.d(this, 8);
      provider9 = a_2.d(this, 9);
      provider5 = a_2.d(this, 5);
      provider2 = a_2.d(this, 2);
      provider1 = a_2.d(this, 1);
      // Named providers (splash/home part).
      analyticsTrackerProvider = provider1;
      screenTrackerProvider = provider1;
      advertisingManagerProvider = provider2;
      provider10 = a_2.d(this, 10);
      provider12 = a_2.d(this, 12);
      provider14 = a_2.d(this, 14);
      provider15 = a_2.d(this, 15);
      provider13 = a_2.d(this, 13);
      provider11 = a_2.d(this, 11);
      provider18 = a_2.d(this, 18);
      provider17 = a_2.d(this, 17);
      provider16 = a_2.d(this, 16);
      provider19 = a_2.d(this, 19);
      provider20 = a_2.d(this, 20);
      provider21 = a_2.d(this, 21);
      provider22 = a_2.d(this, 22);
      provider23 = a_2.d(this, 23);
      provider24 = a_2.d(this, 24);
      provider25 = a_2.d(this, 25);
      provider26 = a_2.d(this, 26);
      provider27 = a_2.d(this, 27);
      provider28 = a_2.d(this, 28);
      provider29 = a_2.d(this, 29);
      provider30 = a_2.d(this, 30);
      provider31 = a_2.d(this, 31);
      provider32 = a_2.d(this, 32);
      // Named providers (app part).
      dataStoreProvider = provider0;
      // Named providers (view-model part).
      userRepositoryProvider = provider3;
      userDataStoreProvider = provider4;
      databaseRepositoryProvider = provider5;
      subscriptionRepositoryProvider = provider6;
      configurationRepositoryProvider = provider7;
      referenceContentProvider = provider8;
      adsRepositoryProvider = provider9;
      analyticsRepositoryProvider = provider10;
      usersReferenceRepositoryProvider = provider11;
      unitPreferencesProvider = provider12;
      cmpHolderProvider = provider13;
      dataHolderProvider = provider14;
      settingsDataStoreProvider = provider0;
      mapRepositoryProvider = provider15;
      mapDataClientProvider = provider16;
      listLoaderProvider = provider17;
      favoriteDaoProvider = provider18;
      favoriteProvider = provider19;
      favoritesProvider = provider19;
      networkRepositoryProvider = provider20;
      searchStorageProvider = provider21;
      usersRepositoryHolderProvider = () -> new app.flow.UsersRepositoryHolder(usersReferenceRepositoryProvider.get());
      usersFlowSourceProvider = () -> new app.flow.UsersFlowSource(subscriptionRepositoryProvider.get());
      appDataStoreProvider = () -> com.zenvitix.marine.androidapp.data.hilt.AppModule.INSTANCE.provideAppDataStore(
          (android.app.Application) connection.context.getApplicationContext());
      userAccountInteractorProvider = () -> new app.flow.UserAccountInteractor(
          new app.continuation.ServiceHolder(userRepositoryProvider.get()), subscriptionRepositoryProvider.get());
      articleLoaderProvider = () -> new coroutine2.ArticleLoader(userRepositoryProvider.get());
      applicationProfileProvider = () -> new app.profile.ApplicationProfile(createHelper());
      coroutineProfileProvider = () -> new app.coroutines.CoroutineProfile(
          kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.Dispatchers.getMain());
    }

    /**
     * Builds a new repository on each call. provider0's value is cast to ApplicationDataStore, so
     * a source of another type throws ClassCastException here. The second argument is always 0.
     */
    public final AppDataRepository createHelper() {
      return new AppDataRepository(
          (DataStore<ApplicationData>) provider0.get(), connection.context);
    }
    
    /** Builds the component an activity keeps across configuration changes. */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder() {
        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
          return this;
        }

        @Override
        public ActivityRetainedComponent build() {
          return new CoreModule(self);
        }
      };
    }
}
