package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines.AppDataRepository
import app.coroutines.ConfigurationRepository
import app.tracking.AnalyticsRepository
import app.units.OfferType
import cmp.CmpHolder
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemSpot
import com.zenvitix.marine.androidapp.utils.ScreenUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import datastore.ApplicationDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    val cmpManagerRepository: CmpHolder,
    val configurationRepository: ConfigurationRepository,
    val analyticsRepository: AnalyticsRepository,
    val settingsRepository: AppDataRepository,
    userDataStore: ApplicationDataStore,
) : ViewModel() {
    /**
     * The page starts at HOME. setPage ignores entries whose isSelectable is false and keeps the
     * current page.
     */
    private val _page: MutableLiveData<OfferType> = MutableLiveData(OfferType.HOME)
    val page: LiveData<OfferType> = _page

    /** The request channels the dispatch hub's task 10 sends on (its primary one, from the drawer). */
    val eventSourceManager = app.data.EventSourceManager()

    fun setPage(entry: OfferType) {
        if (entry.isSelectable) {
            _page.value = entry
        }
    }

    /** The page as a flow: the drawer marks this entry as the selected one. */
    @JvmField
    val offerFlow: Flow<OfferType> = page.asFlow()

    /** Whether the drawer lists the current-offer entry: while the paywall is enabled (the default). */
    @JvmField
    val primaryFlagFlow: Flow<Boolean> =
        configurationRepository.settingsFlow.map { it[ConfigurationRepository.paywallEnabledKey] ?: true }

    /** Whether the drawer lists the news entry: in French only, as the older drawer (utils/DrawerUtils) lists it. */
    @JvmField
    val secondaryFlagFlow: Flow<Boolean> = flow { emit(ScreenUtils.isFrench()) }

    private val _dialogVisibility = MutableLiveData(false)
    val dialogVisibility: LiveData<Boolean> = _dialogVisibility

    /** The dialog's visibility as MarineSuspendLambda (kind 0) sets it. */
    val dialogVisible: MutableLiveData<Boolean> get() = _dialogVisibility

    /**
     * This emits only after both flows have produced a value. Every emission is a HomeMapUiState
     * holding two empty lists.
     */
    val mapUiState: LiveData<HomeMapUiState> =
        combine(
            configurationRepository.settingsFlow
                .map { it },
            userDataStore.data
                .map { it },
        ) { networkSettings, favorites ->
            HomeMapUiState(listOf(), listOf())
        }
            .asLiveData(context = viewModelScope.coroutineContext)

    /**
     * The state is rebuilt whenever any of the three sources emits. spotItems is always every
     * CategoryItemSpot entry, and the other fields are null.
     */
    val listUiState: LiveData<HomeUiState> = combine(
        configurationRepository.settingsFlow
            .map { it },
        userDataStore.data
            .map { it },
        settingsRepository.applicationDataStore.data
            .map { it.launchCount },
    ) { networkSettings, favorites, launchCount ->
        HomeUiState(
            userId = null,mapItems=null, favorites = null, spotItems = CategoryItemSpot.entries, newsItems = null, serviceItems =  null
        )
    }.asLiveData(context = viewModelScope.coroutineContext)
    init {
        // Startup runs once per view model instance and is cancelled when viewModelScope is
        // cleared.
        viewModelScope.launch {
            StartupCoroutine(0, this@HomeViewModel).run()
        }
    }
}
