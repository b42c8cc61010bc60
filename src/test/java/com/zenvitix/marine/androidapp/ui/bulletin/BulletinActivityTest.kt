package com.zenvitix.marine.androidapp.ui.bulletin

import android.content.Intent
import android.app.Activity
import android.location.Location
import androidx.compose.ui.semantics.Role
import app.core.AppGraph
import app.bulletin.ErrorState
import app.bulletin.LocationDetailViewModel
import app.bulletin.ForecastSuccess
import app.coroutines.SettingsUpdateJob
import app.units.WeatherUnit
import app.weather.utils.formatValue
import app.weather.utils.formatWithUnit
import com.google.ads.interactivemedia.v3.impl.f_2
import com.zenvitix.marine.androidapp.managers.UnitPreferences
import formatting.TimeFormat
import weather.Day
import weather.Fahrenheit
import weather.HourForecast
import weather.legend.GlobalTemperature
import weather.legend.WindSpeed
import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity
import com.eldetra.component.alerts.data.model.AlertSpot
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.PelneTroActivity
import com.zenvitix.marine.androidapp.activities.TideActivity
import com.zenvitix.marine.androidapp.activities.VideoPlayerActivity
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity
import com.zenvitix.marine.androidapp.compare.location.CompareLocationActivity
import com.zenvitix.marine.androidapp.data.model.referential.Spot
import com.zenvitix.marine.androidapp.ui.alerts.AlertActivity
import com.zenvitix.marine.androidapp.ui.article.ArticleActivity
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchaseActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import com.zenvitix.marine.data.network.models.VideosMedia
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The forecast bulletin of a harbour (the route the splash and the search give) shows the served place, and its body
 * is the tabbed bulletin (app.bulletin.ui2.MainContent): its tab row, then, down the list, the
 * "Go further" section. Its top bar, day header and panel, tabs, tides, news rows and "Go further" buttons each
 * open or show what they name (BulletinEntryHandler for the buttons and rows). A place the service doesn't know leaves
 * the body empty under the top bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BulletinActivityTest {

    @Test
    fun aHarboursBulletinShowsTheServedPlace() = AppStarter.withApp { app ->
        val bulletin = harboursBulletin(app)
        var texts = AppStarter.visibleTexts(bulletin)
        assertTrue(texts.toString(), "Port Quillon" in texts)
        assertTrue(texts.toString(), "Forecast" in texts)
        scrollUntil(bulletin) { "Go further" in AppStarter.visibleTexts(bulletin) }
        texts = AppStarter.visibleTexts(bulletin)
        assertTrue(texts.toString(), "Go further" in texts)
    }

    @Test
    fun aDayPickedInTheHeadersMenuIsTheDayShown() = AppStarter.withApp { app ->
        val bulletin = harboursBulletin(app)
        val header = dayHeader(bulletin)
        val next = LocalDate.parse(header, full).plusDays(1)
        // the menu is a Compose popup in a window of its own, whose position it polls every frame: while it shows,
        // Robolectric's running choreographer always has a frame due and idle() never ends, so frames go by the clock
        val popups = ArrayList<ViewRootForTest>()
        ViewRootForTest.onViewCreatedCallback = { popups.add(it) }
        ShadowChoreographer.setPaused(true)
        try {
            assertTrue(AppStarter.clickText(bulletin, header))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val item = next.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
            assertTrue(item, popups.any { clickIn(it.semanticsOwner.unmergedRootSemanticsNode, item) })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        } finally {
            ViewRootForTest.onViewCreatedCallback = null
            ShadowChoreographer.setPaused(false)
        }
        val texts = AppStarter.visibleTexts(bulletin)
        // the header and the hourly panel show the picked day
        assertTrue(texts.toString(), next.format(full) in texts && header !in texts)
        assertTrue(texts.toString(), next.format(DateTimeFormatter.ofPattern("EEE d MMM")) in texts)
    }

    @Test
    fun theTopBarsStarKeepsThePlaceAmongTheFavouritesAndTakesItOut() = AppStarter.withApp { app ->
        val bulletin = harboursBulletin(app)
        val favorites = (app.componentProvider.produce() as AppGraph).favoriteDaoProvider.get()
        val stored = { runBlocking { favorites.get().first() }.map { it.entityId to it.name } }
        // the top bar's buttons show no text: the back arrow, then the star
        topBarButtons(bulletin).last().config[SemanticsActions.OnClick].action!!.invoke()
        val added = app.getString(R.string.confirm_message_add_spot_bookmark)
        AppStarter.waitFor { stored().isNotEmpty() && added in AppStarter.visibleTexts(bulletin) }
        assertEquals(listOf(101 to "Port Quillon"), stored())
        // its snackbar (BulletinEventHandler 0) confirms it
        assertTrue(AppStarter.visibleTexts(bulletin).toString(), added in AppStarter.visibleTexts(bulletin))
        // the star follows the stored favourite (Room's flow, on its own executor)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        topBarButtons(bulletin).last().config[SemanticsActions.OnClick].action!!.invoke()
        AppStarter.waitFor { stored().isEmpty() }
        assertEquals(emptyList<Any>(), stored())
    }

    @Test
    fun theTopBarsBackArrowClosesTheBulletin() = AppStarter.withApp { app ->
        val bulletin = harboursBulletin(app)
        topBarButtons(bulletin).first().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bulletin.isFinishing)
    }

    @Test
    fun aDayTappedInThePanelIsTheDayShown() = AppStarter.withApp { app ->
        val bulletin = harboursBulletin(app)
        val header = dayHeader(bulletin)
        val next = LocalDate.parse(header, full).plusDays(1)
        assertTrue(AppStarter.clickText(bulletin, next.format(DateTimeFormatter.ofPattern("EEE d"))))
        val texts = AppStarter.visibleTexts(bulletin)
        assertTrue(texts.toString(), next.format(full) in texts && header !in texts)
    }

    @Test
    fun theForecastTabShowsTheHoursValuesInTheUnitsChosenInSettings() = AppStarter.withApp { app ->
        // Settings' temperature row stores Fahrenheit (the process's store: set back after)
        val store = UnitPreferences.getInstance().preferencesRepository!!
        runBlocking { SettingsUpdateJob(store, WeatherUnit.FAHRENHEIT_DEGREE, 0).run() }
        try {
            val bulletin = harboursBulletin(app)
            val forecast = (ViewModelProvider(bulletin as ComponentActivity)[LocationDetailViewModel::class.java].uiState.value as ForecastSuccess).forecast
            val hour = (forecast.bulletin.entries.values.first() as List<*>).first() as HourForecast
            val served = hour.values.values.flatten()
            val wind = (served.first { it is WindSpeed } as WindSpeed).value.formatValue(app)
            val celsius = (served.first { it is GlobalTemperature } as GlobalTemperature).value.value
            val texts = AppStarter.visibleTexts(bulletin)
            // the first hour's column: its label, then its cells (wind first), its temperature in Fahrenheit
            val column = texts.drop(texts.indexOf(f_2.B(hour.time, TimeFormat.HOUR)) + 1).takeWhile { !it.matches(Regex("\\d\\d:\\d\\d")) }
            assertEquals(texts.toString(), wind, column.firstOrNull())
            assertTrue(column.toString(), Fahrenheit(celsius * 9 / 5 + 32).formatValue(app) in column)
            // the day panel's chip of the shown day reads its temperature in Fahrenheit too
            val day = (forecast.days.first() as Day).daily.temperature.global.value.value
            assertTrue(texts.toString(), Fahrenheit(day * 9 / 5 + 32).formatWithUnit(app) in texts)
        } finally {
            runBlocking { SettingsUpdateJob(store, WeatherUnit.CELSIUS_DECREE, 0).run() }
        }
    }

    @Test
    fun theComparatorTabShowsTheServedModels() = AppStarter.withApp { app ->
        val bulletin = harboursBulletin(app)
        // the forecast tab shows the hourly panel's model; the comparator lists each served model
        assertTrue(AppStarter.visibleTexts(bulletin).none { "FICTICOAST" in it })
        tapTab(bulletin, app.getString(R.string.compare))
        AppStarter.waitFor { AppStarter.visibleTexts(bulletin).any { "FICTICOAST" in it } }
        val texts = AppStarter.visibleTexts(bulletin)
        assertTrue(texts.toString(), texts.any { "FICTIMOD" in it } && texts.any { "FICTICOAST" in it })
    }

    @Test
    fun theLiveTabShowsTheServedLiveHours() = AppStarter.withApp { app ->
        val bulletin = harboursBulletin(app)
        // the forecast tab shows the hourly panel; the live tab the served live hours, with their winds
        assertTrue(AppStarter.visibleTexts(bulletin).none { it.endsWith(" kt") })
        tapTab(bulletin, app.getString(R.string.bulletin_live))
        AppStarter.waitFor { AppStarter.visibleTexts(bulletin).any { it.endsWith(" kt") } }
        val texts = AppStarter.visibleTexts(bulletin)
        assertTrue(texts.toString(), texts.any { it.endsWith(" kt") } && "MARINE FORECAST" !in texts)
    }

    @Test
    fun aTabPickedDownTheListBringsTheListBackToItsTabs() = AppStarter.withApp { app ->
        val bulletin = harboursBulletin(app)
        // the list's semantic offset is its first item's index times 500 plus that item's offset (foundation)
        scrollUntil(bulletin) { listOffset(bulletin) > 1000f }
        tapTab(bulletin, app.getString(R.string.bulletin_live))
        AppStarter.waitFor { listOffset(bulletin) == 500f }
        // the tab effect (SuspendTask kind 15) scrolls to item 1, the tabs under the pinned section header
        assertEquals(500f, listOffset(bulletin))
    }

    /** The bulletin list's scroll offset as its semantics tell it. */
    private fun listOffset(bulletin: Activity): Float {
        AppStarter.layOut(bulletin.window.decorView)
        fun find(node: SemanticsNode): Float? =
            node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.value?.invoke() ?: node.children.firstNotNullOfOrNull { find(it) }
        fun walk(v: View): Float? = (if (v is ViewRootForTest) find(v.semanticsOwner.unmergedRootSemanticsNode) else null)
            ?: (if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) } else null)
        return walk(bulletin.window.decorView)!!
    }

    @Test
    fun theTidesButtonOpensThePlacesTides() = AppStarter.withApp { app ->
        val tides = startedFromList(app, app.getString(R.string.consulter_les_marees), TideActivity::class.java)
        val spot = tides.getParcelableExtra<Spot>("entity")!!
        assertEquals(listOf(101L, "Port Quillon"), listOf(spot.id, spot.name))
    }

    @Test
    fun aNewsItemOpensItsArticle() = AppStarter.withApp { app ->
        val article = startedFromList(app, "La régate imaginaire de Quillon", ArticleActivity::class.java)
        assertEquals(301, article.getIntExtra("EXTRA_ARTICLE_ID", -1))
    }

    @Test
    fun goFurthersCompareOpensTheComparatorWithThePlace() = AppStarter.withApp { app ->
        val compare = startedFromList(app, app.getString(R.string.compare), CompareLocationActivity::class.java)
        val spot = compare.getParcelableExtra<Spot>("compare_location_start_intent_key")!!
        assertEquals(listOf(101L, "Port Quillon"), listOf(spot.id, spot.name))
    }

    @Test
    fun goFurthersZoneOpensThePlacesAlerts() = AppStarter.withApp { app ->
        val alerts = startedFromList(app, app.getString(R.string.notification_zone), AlertActivity::class.java)
        val spot = alerts.getParcelableExtra<AlertSpot>("EXTRA_FILTER_SPOT")!!
        assertEquals(listOf("101", "Port Quillon"), listOf(spot.id, spot.name))
    }

    @Test
    fun goFurthersSemaphoresOpenTheSemaphoresAroundThePlace() = AppStarter.withApp { app ->
        val semaphores = startedFromList(app, app.getString(R.string.navigation_semaphores), PelneTroActivity::class.java)
        assertEquals(47.12, semaphores.getParcelableExtra<Location>("bulletin_location")!!.latitude, 1e-6)
    }

    @Test
    fun goFurthersRainRadarOpensTheRainMap() = AppStarter.withApp { app ->
        val map = startedFromList(app, app.getString(R.string.rain_radar), InteractiveMapActivity::class.java)
        assertEquals(listOf(1001), map.getIntegerArrayListExtra("EXTRA_KEY_PARAMETERS"))
    }

    @Test
    fun goFurthersWindMapOpensTheWindMap() = AppStarter.withApp { app ->
        val map = startedFromList(app, app.getString(R.string.home_map_weather_forecast), InteractiveMapActivity::class.java)
        assertEquals(listOf(4), map.getIntegerArrayListExtra("EXTRA_KEY_PARAMETERS"))
    }

    @Test
    fun goFurthersSpotsMapOpensTheSpotsAroundThePlace() = AppStarter.withApp { app ->
        val map = startedFromList(app, app.getString(R.string.navigation_spot_map), SpotMapActivity::class.java)
        assertEquals(-2.31, map.getParcelableExtra<Location>("bulletin_location")!!.longitude, 1e-6)
    }

    @Test
    fun goFurthersShareSendsThePlacesLink() = AppStarter.withApp { app ->
        val chooser = tapInList(harboursBulletin(app), app.getString(R.string.share))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("La météo de Port Quillon\n https://meteo.example.com/port-quillon", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun goFurthersVideoPlaysOnceTheSubscriptionIsChecked() = AppStarter.withApp { app ->
        val bulletin = harboursBulletin(app)
        val label = app.getString(R.string.bulletin_video)
        tapInList(bulletin, label, started = false) { it.startsWith("$label - ") }
        val title = textsOf(clickables(bulletin, label) { it.startsWith("$label - ") }.single()).single()
        bought(bulletin, PurchasePlacement.FORECAST_VIDEO_VIDEO_LIST)
        val player = shadowOf(bulletin).nextStartedActivityForResult!!.intent
        assertEquals(VideoPlayerActivity::class.java.name, player.component?.className)
        assertEquals(title, label + " - " + (player.getSerializableExtra("video") as VideosMedia).title)
    }

    @Test
    fun goFurthersCoastalForecastOpensTheZonesBulletinOnceBought() = AppStarter.withApp { app ->
        val intent = Intent(app, BulletinActivity::class.java)
            .putExtra("EXTRA_ENTITY_TYPE", "inshore_areas").putExtra("EXTRA_ENTITY_ID", 201L)
        val bulletin = AppStarter.launch(intent, hops = 0)
        tapInList(bulletin, app.getString(R.string.home_map_coast), started = false)
        bought(bulletin, PurchasePlacement.COASTAL_FORECAST_FORECAST)
        val zone = shadowOf(bulletin).nextStartedActivity
        assertEquals(BulletinActivity::class.java.name, zone.component?.className)
        assertEquals(201L, zone.getLongExtra("EXTRA_ENTITY_ID", -1L))
    }

    private fun clickIn(node: SemanticsNode, text: String): Boolean {
        if (node.children.any { clickIn(it, text) }) return true
        val onClick = node.config.getOrNull(SemanticsActions.OnClick)?.action ?: return false
        return textsOf(node).contains(text) && onClick()
    }

    private fun textsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { textsOf(it) }

    /** Scrolls the bulletin's list until [done] holds (the list is lazy: its later sections are composed once it is scrolled to them). */
    private fun scrollUntil(bulletin: Activity, done: () -> Boolean) =
        AppStarter.waitFor { done() || run { scrollDown(bulletin.window.decorView); false } }

    /** The list's entry [label] of the sample harbour's bulletin tapped: the screen it started, which is [screen]. */
    private fun startedFromList(app: android.content.Context, label: String, screen: Class<out Activity>): Intent {
        val started = tapInList(harboursBulletin(app), label)
        assertEquals(screen.name, started.component?.className)
        return started
    }

    /** Answers the bulletin's subscription check (PurchaseActivity, started for its result) as bought for [placement]. */
    private fun bought(bulletin: Activity, placement: PurchasePlacement) {
        val check = shadowOf(bulletin).nextStartedActivityForResult!!
        assertEquals(PurchaseActivity::class.java.name, check.intent.component?.className)
        shadowOf(bulletin).receiveResult(check.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_PLACEMENT", placement))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val full = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)

    /** The day header's text (the shown day, in the FULL date style). */
    private fun dayHeader(bulletin: Activity): String =
        AppStarter.visibleTexts(bulletin).first { runCatching { LocalDate.parse(it, full) }.isSuccess }

    /** Taps the bulletin's tab named [name]. */
    private fun tapTab(bulletin: Activity, name: String) =
        buttons(bulletin.window.decorView, Role.Tab).first { name in textsOf(it) }.config[SemanticsActions.OnClick].action!!.invoke()

    /** Taps the list's button or row labelled [label] (the last one: the tab row comes first) and gives the screen it started. */
    private fun tapInList(
        bulletin: android.app.Activity, label: String, started: Boolean = true, shows: (String) -> Boolean = { it == label }
    ): Intent {
        scrollUntil(bulletin) { clickables(bulletin, label, shows).isNotEmpty() }
        clickables(bulletin, label, shows).last().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        return if (started) shadowOf(bulletin).nextStartedActivity!! else Intent()
    }

    /** The clickable nodes but tabs that hold a text [shows] accepts. */
    private fun clickables(bulletin: android.app.Activity, label: String, shows: (String) -> Boolean = { it == label }): List<SemanticsNode> =
        buttons(bulletin.window.decorView, null).filter { it.config.getOrNull(SemanticsProperties.Role) != Role.Tab && textsOf(it).any(shows) }

    /** The clickable nodes of [role] (any role when null) in [view]'s Compose roots. */
    private fun buttons(view: View, role: Role?): List<SemanticsNode> {
        AppStarter.layOut(view)
        val found = ArrayList<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            if ((role == null || node.config.getOrNull(SemanticsProperties.Role) == role) && node.config.getOrNull(SemanticsActions.OnClick) != null) found += node
            node.children.forEach { collect(it) }
        }
        fun walk(v: View) {
            if (v is ViewRootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return found
    }

    /** The top bar's buttons: the buttons that show no text outside the bulletin's list. */
    private fun topBarButtons(bulletin: android.app.Activity): List<SemanticsNode> {
        AppStarter.layOut(bulletin.window.decorView)
        val found = ArrayList<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null) return
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && textsOf(node).isEmpty()) found += node
            node.children.forEach { collect(it) }
        }
        fun walk(v: View) {
            if (v is ViewRootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(bulletin.window.decorView)
        return found
    }

    private fun scrollDown(view: View) {
        if (view is ViewRootForTest) scrollDown(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) scrollDown(view.getChildAt(i))
    }

    private fun scrollDown(node: SemanticsNode) {
        node.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 150f)
        node.children.forEach { scrollDown(it) }
    }

    /** The sample harbour's bulletin (101), once its forecast section shows. */
    private fun harboursBulletin(app: android.content.Context): android.app.Activity {
        val intent = Intent(app, BulletinActivity::class.java)
            .putExtra("EXTRA_ENTITY_TYPE", "mc_harbours").putExtra("EXTRA_ENTITY_ID", 101L)
        val bulletin = AppStarter.launch(intent, hops = 0)
        AppStarter.waitFor { "Forecast" in AppStarter.visibleTexts(bulletin) }
        return bulletin
    }

    /** The service answers an unknown place with an error: the load ends in ErrorState, and only the top bar shows. */
    @Test
    fun anUnknownPlaceLeavesTheBodyEmptyUnderTheTopBar() = AppStarter.withApp { app ->
        val intent = Intent(app, BulletinActivity::class.java)
            .putExtra("EXTRA_ENTITY_TYPE", "mc_harbours").putExtra("EXTRA_ENTITY_ID", 999L)
        val bulletin = AppStarter.launch(intent, hops = 0)
        val model = ViewModelProvider(bulletin as ComponentActivity)[LocationDetailViewModel::class.java]
        AppStarter.waitFor { model.uiState.value == ErrorState }
        assertEquals(ErrorState, model.uiState.value)
        assertTrue(AppStarter.visibleTexts(bulletin).toString(), "Forecast" !in AppStarter.visibleTexts(bulletin))
        assertTrue(topBarButtons(bulletin).isNotEmpty())
    }
}
