/*
 * Builds the location detail screen: a top bar with the location name, an entity label, a back
 * button and a favorite toggle, and, once the state is ForecastSuccess, a forecast list with ads
 * placed inside it. LocationScreen reloads through the view model on every resume, collects the
 * view model flows as Compose state and passes favorite events up to the caller. Ads go from
 * ForecastList's ad callback to showAdBanner, which picks the ad space for the request kind. It
 * then calls showMultiAds, which keeps one MultiAdsView per space in a map remembered by
 * LocationScreen and attaches an observer to the lifecycle.
 */
package app.bulletin

import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.advertisingmanager.models.Targeting
import com.zenvitix.marine.androidapp.views.MultiAdsView
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.database.model.Favorite
import app.ads.rememberAdsLifecycleObserver
import app.compose.FavoriteViewModel
import app.favorite.FavoriteIcon
import app.forecast.ForecastList
import app.util.EntityTypeFormatter
import app.toolbar.TwoLinesTopAppBar
import app.compose.FavoriteEvent
import weather.AdRequest
import weather.AdSlot
import weather.BulletinEntry
import weather.Forecast2

@Composable
fun showAdBanner(
    adRequest: AdRequest,
    addSlot: AdSlot,
    advertisingManager: AdvertisingManager,
    adsViewMap: MutableMap<AdvertisingSpaceId, MultiAdsView>
) {
    // The when has no else branch, so it compiles only while it covers every AdRequest value; a
    // new value needs its own ad space here.
    val advertisingSpaceId: AdvertisingSpaceId =
        when (adRequest) {
            AdRequest.BANDEAU -> AdvertisingSpaceId.METEOMARINE_BANNER_3
            AdRequest.PAVE -> AdvertisingSpaceId.METEOMARINE_PAVE_10
            AdRequest.SPONSORSHIP -> AdvertisingSpaceId.METEOMARINE_SPONSO_13
        }
    val adsModifier = Modifier.background(MaterialTheme.colorScheme.background, RectangleShape)

    // Type and entity come from the slot, but showMultiAds applies this targeting only when it
    // first creates the view for a space.
    val targeting = Targeting().apply {
        type = addSlot.type
        entite = addSlot.entity
    }

    showMultiAds(
        adsModifier,
        advertisingManager,
        advertisingSpaceId,
        targeting,
        adsViewMap
    )
}

@Composable
fun FavoriteSheet(
    forecast: Forecast2?,
    favorite: Favorite?,
    favoriteViewModel: FavoriteViewModel
) {
    // The button is hidden until a forecast exists, because the click handler needs a non-null
    // forecast; a null favorite is passed through unchanged.
    if (forecast != null) {
        IconButton(
            onClick = { favoriteViewModel.onFavoriteClicked(favorite, forecast) },
        ) {
            FavoriteIcon(favorite = favorite)
        }
    }
}

@Composable
fun LocationScreen(
    viewModel: LocationDetailViewModel = hiltViewModel(),
    favoriteViewModel: FavoriteViewModel = hiltViewModel(),
    locationCode: String,
    locationTimestamp: Long,
    isPremium: Boolean,
    onBackPressed: () -> Unit,
    onEntryClicked: (BulletinEntry) -> Unit,
    showBulletinPaywall: () -> Unit,
    onFavoriteEvent: (FavoriteEvent) -> Unit,
    onCallClicked: (String) -> Unit,
) {
    // One map is shared by every ad banner on this screen, so each ad space keeps a single view
    // across recompositions for as long as this composition lasts.
    val adsViewMap = remember { mutableMapOf<AdvertisingSpaceId, MultiAdsView>() }

    // This fires on every ON_RESUME, including the first one, so coming back to the screen reloads
    // the data.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.refresh(locationCode, locationTimestamp)
    }

    val state by viewModel.uiState.collectAsState()
    val forecast by viewModel.forecast.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val isRefreshing by viewModel.refreshing.collectAsState()
    // The favorite row is looked up by the timestamp cut down to Int with toInt, and it stays null
    // until the DAO flow first emits.
    val favorite by favoriteViewModel.favoriteRepository.favoriteDao.get(locationTimestamp.toInt()).collectAsState(null)

    // With Unit as the key, a single collector runs for the whole composition and is cancelled
    // when the screen leaves it.
    LaunchedEffect(Unit) {
        favoriteViewModel.events.collect {
            onFavoriteEvent(it)
        }
    }

    // The Scaffold content padding is ignored, and any state other than ForecastSuccess leaves the
    // body empty.
    Scaffold(
        topBar = {
            ForecastHeader(
                forecast = forecast,
                locationCode = locationCode,
                state = state,
                favorite = favorite,
                favoriteViewModel = favoriteViewModel,
                onTrailingClicked = onBackPressed,
            )
        },
    ) { _ ->
        when (val current = state) {
            is ForecastSuccess -> ForecastContent(
                state = current,
                isPremium = isPremium,
                loading = loading,
                isRefreshing = isRefreshing,
                advertisingManager = viewModel.advertisingManager,
                adsViewMap = adsViewMap,
                navigateTo = onEntryClicked,
                showLaunchPurchase = showBulletinPaywall,
            )

            else -> Unit
        }
    }
}

@Composable
fun ForecastContent(
    state: ForecastSuccess,
    isPremium: Boolean,
    loading: Boolean,
    isRefreshing: Boolean,
    advertisingManager: AdvertisingManager,
    adsViewMap: MutableMap<AdvertisingSpaceId, MultiAdsView>,
    navigateTo: (BulletinEntry) -> Unit,
    showLaunchPurchase: () -> Unit,
) {
    // The third argument opens the paywall only when neither a load nor a refresh is running, so
    // taps made during either are dropped; the trailing lambda draws each ad slot.
    ForecastList(
        null,
        state.forecast,
        { _: Any? ->
            if (!loading && !isRefreshing) {
                showLaunchPurchase()
            }
        },
        navigateTo,
        isPremium,
        null,
    ) { adRequest: AdRequest, addSlot: AdSlot ->
        showAdBanner(
            adRequest,
            addSlot,
            advertisingManager,
            adsViewMap
        )
    }
}

@Composable
fun ForecastHeader(
    forecast: Forecast2?,
    locationCode: String,
    state: ForecastState,
    favorite: Favorite?,
    favoriteViewModel: FavoriteViewModel,
    onTrailingClicked: () -> Unit
) {
    TwoLinesTopAppBar(
        firstLine = forecast?.location?.name.orEmpty(),
        secondLine = forecast?.location?.underName?.let { code ->
            buildString {
                // For example, underName "Nord" gives "Nord - " followed by the label, an empty
                // underName gives the label alone, and a null one leaves the second line null.
                if (code.isNotEmpty()) append("$code - ")
                append(stringResource(EntityTypeFormatter.entityTypeLabelRes(EntityType.get(locationCode))))
            }
        },
        navigationIcon = {
            IconButton(onClick = onTrailingClicked) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        trailingIcon = {
            if (state is ForecastSuccess) {
                // The favorite toggle appears only after a successful load.
                FavoriteSheet(forecast = forecast, favorite = favorite, favoriteViewModel = favoriteViewModel)
            }
        },
    )
}

@Composable
fun showMultiAds(
    modifier: Modifier,
    manager: AdvertisingManager,
    advertisingSpaceId: AdvertisingSpaceId,
    targeting: Targeting?,
    adsViewMap: MutableMap<AdvertisingSpaceId, MultiAdsView>
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // One view per ad space, reused across recompositions
    val multiAdsView = adsViewMap.getOrPut(advertisingSpaceId) {
        // Targeting and space id are set only here, at creation, so later calls for the same space
        // reuse the view with its first targeting.
        MultiAdsView(context).apply {
            setTargeting(targeting)
            setAdvertisingSpaceId(advertisingSpaceId)
        }
    }

    val adsObserver = rememberAdsLifecycleObserver(manager, multiAdsView)

    // Keyed on the lifecycle and the view, so the observer is registered again if either one
    // changes and is removed on dispose, which stops it outliving the screen.
    DisposableEffect(lifecycle, multiAdsView) {
        lifecycle.addObserver(adsObserver)
        onDispose {
            lifecycle.removeObserver(adsObserver)
        }
    }

    // The factory returns the cached view instead of building a new one, so the ad view kept in
    // the map is the one shown.
    AndroidView(
        factory = { multiAdsView },
        modifier = modifier,
    )
}
