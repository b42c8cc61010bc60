/*
 * Serves as the view-model component: FlagsComponent builds one per view model, and it maps each
 * view-model class to a creator. Twenty classes in VIEW_MODELS are served by twenty ServiceFactory
 * instances, paired by array position, and two more classes from the older screens are built in
 * place from AppModule's provider methods. The static key set handed to Hilt comes from the same
 * array and the same two extra classes, so keys and map list the same twenty-two entries in the
 * same order.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.components.ViewModelComponent;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * Extends BaseHolder for its entry-point interfaces and implements Hilt's ViewModelComponent,
 * which the view-model map and the assisted map serve.
 */
public final class ScreenComponents extends BaseHolder implements ViewModelComponent {
    public final AppGraph graph;

    /**
     * Index N is the position of the class it serves in VIEW_MODELS; each factory is given the
     * graph and this component.
     */
    public final ServiceFactory screen0;

    public final ServiceFactory screen1;

    public final ServiceFactory screen2;

    public final ServiceFactory screen3;

    public final ServiceFactory screen4;

    public final ServiceFactory screen5;

    public final ServiceFactory screen6;

    public final ServiceFactory screen7;

    public final ServiceFactory screen8;

    public final ServiceFactory screen9;

    public final ServiceFactory screen10;

    public final ServiceFactory screen11;

    public final ServiceFactory screen12;

    public final ServiceFactory screen13;

    public final ServiceFactory screen14;

    public final ServiceFactory screen15;

    public final ServiceFactory screen16;

    public final ServiceFactory screen17;

    public final ServiceFactory screen18;

    public final ServiceFactory screen19;

    public ScreenComponents(AppGraph graph, CoreModule coreModule) {
      this.graph = graph;

      this.screen0 = new ServiceFactory(this.graph, this, 0);
      this.screen1 = new ServiceFactory(this.graph, this, 1);
      this.screen2 = new ServiceFactory(this.graph, this, 2);
      this.screen3 = new ServiceFactory(this.graph, this, 3);
      this.screen4 = new ServiceFactory(this.graph, this, 4);
      this.screen5 = new ServiceFactory(this.graph, this, 5);
      this.screen6 = new ServiceFactory(this.graph, this, 6);
      this.screen7 = new ServiceFactory(this.graph, this, 7);
      this.screen8 = new ServiceFactory(this.graph, this, 8);
      this.screen9 = new ServiceFactory(this.graph, this, 9);
      this.screen10 = new ServiceFactory(this.graph, this, 10);
      this.screen11 = new ServiceFactory(this.graph, this, 11);
      this.screen12 = new ServiceFactory(this.graph, this, 12);
      this.screen13 = new ServiceFactory(this.graph, this, 13);
      this.screen14 = new ServiceFactory(this.graph, this, 14);
      this.screen15 = new ServiceFactory(this.graph, this, 15);
      this.screen16 = new ServiceFactory(this.graph, this, 16);
      this.screen17 = new ServiceFactory(this.graph, this, 17);
      this.screen18 = new ServiceFactory(this.graph, this, 18);
      this.screen19 = new ServiceFactory(this.graph, this, 19);
    }

    /** The view-model classes that ServiceFactory builds, at their factory's index. */
    static final Class<?>[] VIEW_MODELS = {
      ads.AdsViewModel.class, app.alerts.ui2.AlertsViewModel.class, app.bulletin.LocationDetailViewModel.class,
      weather.viewmodel.WeatherReferenceViewModel.class, weather.viewmodel.WeatherReferenceStateViewModel.class,
      app.user.UserStateViewModel.class, app.compose.FavoriteViewModel.class, app.compose.FavoritesViewModel.class,
      app.home.HomeViewModel.class, app.home.HomeViewModel2.class, app.map.MapViewModel.class,
      com.zenvitix.marine.androidapp.ui.news.NewsViewModelImpl.class, app.purchase.UserViewModel.class,
      app.search2.SearchViewModel.class, weather2.WeatherReferenceViewModel.class, pelnetro.PelneTroViewModel.class,
      app.splash.SplashViewModel.class, app.spot.SpotMapViewModel.class, videos.VideosViewModel.class,
      app.config.ConfigurationViewModel.class
    };

    /** Hilt's key set: every view-model class the component provides. */
    static Map<Class<?>, Boolean> viewModelKeys() {
      // LinkedHashMap keeps insertion order; a class listed twice would leave a single key, so
      // VIEW_MODELS must hold twenty distinct classes for the count to stay twenty-two.
      Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
      for (Class<?> type : VIEW_MODELS) keys.put(type, true);
      // Same simple name as app.compose.FavoriteViewModel in VIEW_MODELS but a different package,
      // so it is a separate key.
      keys.put(com.zenvitix.marine.androidapp.ui.favorites.FavoriteViewModel.class, true);
      keys.put(com.zenvitix.marine.androidapp.ui.register.RegisterViewModel.class, true);
      return keys;
    }

    /** Hilt's view-model map: each class with the factory of its index. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // Order here fixes the pairing: screens[i] serves VIEW_MODELS[i]; for example i = 10 pairs
      // screen10 with MapViewModel. Reordering either array alone swaps which factory answers for
      // a class.
      ServiceFactory[] screens = {screen0, screen1, screen2, screen3, screen4, screen5, screen6, screen7, screen8, screen9,
          screen10, screen11, screen12, screen13, screen14, screen15, screen16, screen17, screen18, screen19};
      Map<Class<?>, Provider<ViewModel>> map = new LinkedHashMap<>();
      // The loop runs over screens, so VIEW_MODELS needs at least twenty entries or indexing
      // throws; the raw cast lets a ServiceFactory fill the Provider<ViewModel> slot without a
      // generic check.
      for (int i = 0; i < screens.length; i++) map.put(VIEW_MODELS[i], (Provider) screens[i]);
      // Method references run on each lookup, so every request builds a new API client and new
      // repositories.
      map.put(com.zenvitix.marine.androidapp.ui.favorites.FavoriteViewModel.class, (Provider) this::olderFavoriteViewModel);
      map.put(com.zenvitix.marine.androidapp.ui.register.RegisterViewModel.class, (Provider) this::olderRegisterViewModel);
      return map;
    }

    /** No view model of the graph is assisted-injected. */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // An empty map means Hilt finds no assisted factory for any class here.
      return Collections.emptyMap();
    }

    /**
     * The favourites view model of the older screens (AbstractActivity's), on the providers of the older module
     * (AppModule): the web-service client, the user store and the favourites table of the graph's database.
     */
    private ViewModel olderFavoriteViewModel() {
      com.zenvitix.marine.androidapp.data.hilt.AppModule module = com.zenvitix.marine.androidapp.data.hilt.AppModule.INSTANCE;
      // Each call obtains a fresh McmApi from AppModule, shared only by the two repositories made
      // in this call; the graph's user store and database repository are each read twice.
      com.zenvitix.marine.data.network.McmApi api = module.provideMCMApi((android.app.Application) graph.connection.context.getApplicationContext());
      return com.zenvitix.marine.androidapp.ui.favorites.FavoriteViewModel_Factory.newInstance(
          module.provideUserRepository(api, graph.userDataStoreProvider.get(), graph.databaseRepositoryProvider.get()),
          module.provideFavoriteRepository(graph.databaseRepositoryProvider.get(), api, graph.userDataStoreProvider.get()));
    }

    /** The account-creation view model of the older RegisterActivity's fragment, on the same older module. */
    private ViewModel olderRegisterViewModel() {
      com.zenvitix.marine.androidapp.data.hilt.AppModule module = com.zenvitix.marine.androidapp.data.hilt.AppModule.INSTANCE;
      com.zenvitix.marine.data.network.McmApi api = module.provideMCMApi((android.app.Application) graph.connection.context.getApplicationContext());
      // Only the favourite repository needs the API client; the user store is also passed on its
      // own as the second argument.
      return com.zenvitix.marine.androidapp.ui.register.RegisterViewModel_Factory.newInstance(
          module.provideFavoriteRepository(graph.databaseRepositoryProvider.get(), api, graph.userDataStoreProvider.get()),
          graph.userDataStoreProvider.get());
    }
}
