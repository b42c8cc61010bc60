/*
 * Holds the state of a location detail screen as pairs of a private mutable flow and a public
 * read-only StateFlow: UI state, built forecast, loading flag and refreshing flag. It also exposes
 * the repositories and managers that the Location*Fetch classes reach through it, such as
 * mcmApiRepository for network calls.
 */
package app.bulletin

import androidx.lifecycle.ViewModel
import app.continuation.UserRepository
import app.continuation2.ReferenceContentViewModel
import app.subscription.SubscriptionRepository
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.marine.androidapp.managers.UnitPreferences
import java.time.LocalTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import weather.Forecast2

public class LocationDetailViewModel(
    public val mcmApiRepository: UserRepository,
    public val referencesRepository: ReferenceContentViewModel,
    public val unitManager: UnitPreferences,
    public val userRepository: SubscriptionRepository,
    public val advertisingManager: AdvertisingManager
) : ViewModel() {
    /**
     * The time of the last hourly refresh (app.bulletin2.ZoneClickAction kind 2); null until the first one.
     */
    public var time: LocalTime? = null

    /**
     * Starts at RefreshSignal and stays there until another ForecastState is written.
     */
    internal val mutableUiState: MutableStateFlow<ForecastState> = MutableStateFlow(RefreshSignal)

    /**
     * Read-only view for collectors; writes go through mutableUiState.
     */
    public val uiState: StateFlow<ForecastState> = mutableUiState.asStateFlow()

    /**
     * The built forecast (ForecastsLoader emits it with ForecastSuccess); null while none is loaded.
     */
    internal val mutableError: MutableStateFlow<Forecast2?> = MutableStateFlow(null)

    /**
     * Read-only view of mutableError, which holds the built forecast.
     */
    public val forecast: StateFlow<Forecast2?> = mutableError.asStateFlow()

    /**
     * Both flags start false.
     */
    internal val mutableLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    public val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    internal val mutableRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)

    public val refreshing: StateFlow<Boolean> = mutableRefreshing.asStateFlow()

}
