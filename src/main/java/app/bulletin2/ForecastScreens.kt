/*
 * Builds a zone forecast screen as a column of tables, each holding up to two legend categories.
 * An hourly section sits between tables, and previous/next zone arrows follow at the bottom. Each
 * arrow wraps its callback in a ZoneClickAction, which passes the zone type and the converted id
 * when clicked. The file also hosts an ad banner whose view is created once per composition. The
 * banner loads on every resume and is destroyed either on ON_DESTROY or when it leaves
 * composition, whichever happens first.
 */
package app.bulletin2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.marine.androidapp.views.MultiAdsView
import app.compose.generated.ZoneForecastTable
import java.time.LocalDate
import settings.DisplaySettings
import weather.CategoryList
import weather.Forecast2
import weather.ForecastSection
import weather.ForecastTable
import theme.LocalAppColors
import app.weather.utils.BorderedButton

@Composable
fun forecastContent(
    forecast: Forecast2,
    date: LocalDate,
    unitSettings: DisplaySettings,
    onPreviousZoneClicked: (Any?, Long) -> Unit,
    onNextZoneClicked: (Any?, Long) -> Unit,
    sectionContent: @Composable (ForecastSection) -> Unit
) {
    // When navigation is null, neither the spacer nor any arrow is drawn, but the empty Row is
    // still composed.
    val navigation = forecast.location.inshore

    // One table per pair of categories
    val tables = remember(forecast) {
        // chunked(2) pairs categories in order, so five categories give tables of 2, 2 and 1, and
        // an empty legend gives no tables and only the final divider; the list is rebuilt only
        // when forecast changes.
        val range = forecast.bulletin
        range.legend.categories.chunked(2).map { categories ->
            ForecastTable(CategoryList(categories), range.model, range.entries)
        }.toList()
    }

    Column {
        tables.forEachIndexed { index, zoneItem ->
            ZoneForecastTable(
                Modifier.padding(start = 10.dp).background(MaterialTheme.colorScheme.background, RectangleShape),
                zoneItem,
                date,
                forecast.location.timezone,
                unitSettings
            )
            // The hourly section goes only between tables, so three tables show it twice and a
            // single table never shows it.
            if (index != tables.lastIndex) {
                HorizontalDivider(color = LocalAppColors.current.borders().primary())
                sectionContent(ForecastSection.HOURLY)
                HorizontalDivider(color = LocalAppColors.current.borders().primary())
            }
        }
        HorizontalDivider(color = LocalAppColors.current.borders().primary())

        // The spacer is added only when at least one arrow will be drawn below it.
        if (navigation?.previousId != null || navigation?.nextId != null) {
            Spacer(Modifier.height(15.dp))
        }

        // Navigation arrows for previous/next zone
        Row(horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
            if (navigation != null) {
                val previousZoneId = navigation.previousId
                if (previousZoneId != null) {
                    // The converted id is a remember key, so a different id builds a new click
                    // action.
                    val zoneId = previousZoneId.toLong()
                    // Keyed on navigation, callback and id, the action survives recompositions and
                    // is replaced when any of them changes; kind 0 calls the callback with the
                    // zone type and id.
                    val onClick = remember(navigation, onPreviousZoneClicked, zoneId) {
                        ZoneClickAction(onPreviousZoneClicked, navigation, zoneId, 0)
                    }
                    // Each button has weight 1f, so two arrows split the row evenly and a single
                    // arrow takes the whole width minus its padding.
                    BorderedButton(0, Modifier.padding(horizontal = 21.dp).weight(1f), onClick, currentComposer, rowContent {
                        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
                    })
                }
            }
            if (navigation != null) {
                val nextZoneId = navigation.nextId
                if (nextZoneId != null) {
                    val zoneId = nextZoneId.toLong()
                    val onClick = remember(navigation, onNextZoneClicked, zoneId) {
                        // Kind 1 runs the same call as kind 0 in ZoneClickAction, passing the zone
                        // type and the next id.
                        ZoneClickAction(onNextZoneClicked, navigation, zoneId, 1)
                    }
                    BorderedButton(0, Modifier.padding(horizontal = 21.dp).weight(1f), onClick, currentComposer, rowContent {
                        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                    })
                }
            }
        }
    }
}

// Compose UI for ad banner
@Composable
fun adBanner(
    modifier: Modifier,
    manager: AdvertisingManager,
    advertisingSpaceId: AdvertisingSpaceId
) {
    val context = LocalContext.current
    // The view is remembered without keys, so only the advertisingSpaceId seen on first
    // composition is set on it.
    val adView = remember {
        MultiAdsView(context).apply {
            setAdvertisingSpaceId(advertisingSpaceId)
        }
    }

    // Listen for lifecycle events
    val observer = rememberAdListener(manager, adView)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle: if the owner changes, the observer is removed from the old lifecycle
    // and added to the new one.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    // The view is destroyed when the banner leaves the screen, unless ON_DESTROY already did it.
    DisposableEffect(adView) {
        onDispose {
            if (lifecycle.currentState != Lifecycle.State.DESTROYED) adView.onDestroyAppended()
        }
    }

    // The factory returns the remembered view rather than building one, so the view that the
    // observers load and destroy is the one on screen.
    AndroidView(factory = { adView }, modifier = modifier)
}

@Composable
fun rememberAdListener(manager: AdvertisingManager, multiAdsView: MultiAdsView): LifecycleEventObserver =
    remember(manager, multiAdsView) {
        // A lifecycle replays missed events to a newly added observer, so adding the observer to
        // an already resumed screen triggers the first load at once.
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> multiAdsView.loadAd(manager)
                Lifecycle.Event.ON_DESTROY -> multiAdsView.onDestroyAppended()
                else -> Unit
            }
        }
    }

/** A button's row content as the Function3 that BorderedButton takes (an erased cast: `as Function3` fails on a composable lambda). */
@Suppress("UNCHECKED_CAST")
private fun <T> rowContent(content: @Composable RowScope.() -> Unit): T = content as T
