/*
 * Builds one view model per call to get(), choosing the type from an integer index fixed at
 * construction, and returns it as a plain Any. Nearly every constructor argument comes from a
 * provider on the container graph, fetched in argument order at the moment of the call. The search
 * view model is the one branch that reads from the parent container's graph. Index 0 and index 16
 * both wrap the container's data store provider in a new DataStoreHolder with 0.
 */
package app.core

import ads.AdsViewModel
import app.alerts.ui2.AlertsViewModel
import app.bulletin.LocationDetailViewModel
import app.compose.FavoriteViewModel
import app.compose.FavoritesViewModel
import app.config.ConfigurationViewModel
import app.coroutines.DataStoreHolder
import app.home.HomeViewModel
import app.home.HomeViewModel2
import app.map.MapViewModel
import com.zenvitix.marine.androidapp.ui.news.NewsViewModelImpl
import app.purchase.UserViewModel
import app.search2.SearchViewModel
import app.search4.SearchRepository
import pelnetro.PelneTroViewModel
import app.splash.SplashViewModel
import app.spot.SpotMapViewModel
import app.user.UserStateViewModel
import videos.VideosViewModel
import weather2.WeatherReferenceViewModel as ReferenceWeatherViewModel
import weather.viewmodel.WeatherReferenceStateViewModel
import weather.viewmodel.WeatherReferenceViewModel
import javax.inject.Provider

class ServiceFactory(val container: AppGraph, val parentContainer: ScreenComponents, @JvmField val index: Int) : Provider<Any> {

    /**
     * Each call runs the chosen constructor again, so every call returns a new view model object;
     * whether the dependencies are shared depends on the container's providers.
     */
    override fun get(): Any {
        // Indexes 0 through 19 each map to exactly one type; any other value reaches the else
        // branch and throws AssertionError carrying the index, so a new view model needs a new
        // branch here.
        return when (index) {
            // The DataStoreHolder is built here, so each ads view model gets its own holder over
            // the data store.
            0 -> AdsViewModel(
                container.adsRepositoryProvider.get(),
                container.subscriptionRepositoryProvider.get(),
                container.createHelper(),
                container.advertisingManagerProvider.get(),
                DataStoreHolder(container.dataStoreProvider.get(), 0)
            )

            1 -> AlertsViewModel(
                container.listLoaderProvider.get(),
                container.userRepositoryProvider.get(),
                container.subscriptionRepositoryProvider.get()
            )

            2 -> LocationDetailViewModel(
                container.userRepositoryProvider.get(),
                container.referenceContentProvider.get(),
                container.unitPreferencesProvider.get(),
                container.subscriptionRepositoryProvider.get(),
                container.advertisingManagerProvider.get()
            )

            // This is the weather.viewmodel class, not the weather2 class built at index 14, which
            // is imported under the alias ReferenceWeatherViewModel.
            3 -> WeatherReferenceViewModel(
                container.referenceContentProvider.get()
            )

            4 -> WeatherReferenceStateViewModel(
                container.referenceContentProvider.get()
            )

            5 -> UserStateViewModel(
                container.subscriptionRepositoryProvider.get()
            )

            6 -> FavoriteViewModel(
                container.favoriteProvider.get()
            )

            7 -> FavoritesViewModel(
                container.favoritesProvider.get()
            )

            8 -> HomeViewModel(
                container.cmpHolderProvider.get(),
                container.configurationRepositoryProvider.get(),
                container.analyticsRepositoryProvider.get(),
                container.createHelper(),
                container.settingsDataStoreProvider.get()
            )

            9 -> HomeViewModel2(
                container.configurationRepositoryProvider.get(),
                container.subscriptionRepositoryProvider.get(),
                container.favoriteProvider.get(),
                container.advertisingManagerProvider.get()
            )

            // The map view model takes the map data client, which it only uses to launch its
            // startup coroutine.
            10 -> MapViewModel(
                container.mapDataClientProvider.get(),
                container.configurationRepositoryProvider.get(),
                container.subscriptionRepositoryProvider.get()
            )

            11 -> NewsViewModelImpl(
                container.networkRepositoryProvider.get()
            )

            12 -> UserViewModel(
                container.subscriptionRepositoryProvider.get()
            )

            // A new SearchRepository is made on every call, from the user repository of the parent
            // container's graph rather than from container.
            13 -> SearchViewModel(
                SearchRepository(parentContainer.graph.userRepositoryProvider.get()),
                container.searchStorageProvider.get()
            )

            // This is the weather2 view model, imported under an alias to avoid clashing with the
            // class of the same name built at index 3.
            14 -> ReferenceWeatherViewModel(
                container.configurationRepositoryProvider.get(),
                container.referenceContentProvider.get()
            )

            15 -> PelneTroViewModel(
                container.mapRepositoryProvider.get(),
                container.referenceContentProvider.get()
            )

            // The splash view model takes the most dependencies, nine, and like index 0 gets its
            // own DataStoreHolder with 0.
            16 -> SplashViewModel(
                container.advertisingManagerProvider.get(),
                container.adsRepositoryProvider.get(),
                container.configurationRepositoryProvider.get(),
                container.analyticsRepositoryProvider.get(),
                container.referenceContentProvider.get(),
                container.createHelper(),
                DataStoreHolder(container.dataStoreProvider.get(), 0),
                container.usersReferenceRepositoryProvider.get(),
                container.subscriptionRepositoryProvider.get()
            )

            17 -> SpotMapViewModel(
                container.mapRepositoryProvider.get()
            )

            18 -> VideosViewModel(
                container.dataHolderProvider.get()
            )

            19 -> ConfigurationViewModel(
                container.configurationRepositoryProvider.get()
            )

            else -> throw AssertionError(index)
        }
    }
}
