/*
 * Launches Home in a window tall enough that every card is composed without scrolling, and waits
 * until all the expected labels show at once. It then taps each label in turn and records what the
 * tap started: the activity's simple class name, followed by its "from_where" extra after a space
 * when present, or otherwise the intent's data string. The recorded map is compared with the
 * expected one, so a label whose tap starts nothing maps to null and fails the check.
 */
package app.home

import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.HomeActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Home's map, video, spot and service cards open their screens (ActionHandler kind 21): the maps, the videos, the
 * search for the spot's kind, the coastal zones' countries, the briefing page and the weather app's store page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeMapCardTest {

    // Tall enough that Home's list composes its last cards.
    @Test
    @Config(qualifiers = "h4000dp")
    fun theCardsOpenTheirScreens() = AppStarter.withApp { app ->
        val home = AppStarter.launch(waitMillis = 30_000) as HomeActivity
        // The linked map keeps insertion order, so labels are tapped in this order and a failed
        // assertion prints both maps the same way. Several labels may share a target: the weather
        // forecast and the rain radar both expect InteractiveMapActivity.
        val expected = linkedMapOf(R.string.home_map_spots to "SpotMapActivity",
            R.string.home_map_weather_forecast to "InteractiveMapActivity", R.string.rain_radar to "InteractiveMapActivity",
            R.string.home_map_coast to "CoastalZoneMapActivity", R.string.carte_de_s_maphore_et_reports to "PelneTroActivity",
            R.string.bulletin_video to "VideosActivity", R.string.home_spot_port to "SearchActivity HARBOR",
            R.string.home_spot_sport to "SearchActivity BOARDING", R.string.home_spot_beach to "SearchActivity BEACH",
            R.string.home_spot_coast to "CountryListActivity", R.string.home_spot_fishing to "SearchActivity DIVING",
            R.string.home_spot_inside to "SearchActivity SPOT_INSIDE", R.string.home_services_item_briefing to "WebViewActivity",
            R.string.home_services_item_mc_app_download to "market://details?id=com.eldetra.androidapp")
        // Nothing in this test scrolls, so this wait relies on the h4000dp qualifier to bring
        // every label on screen together.
        AppStarter.waitFor { AppStarter.visibleTexts(home).containsAll(expected.keys.map(home::getString)) }
        val opened = expected.keys.associateWith { label ->
            shadowOf(app).clearNextStartedActivities()
            // Clearing first means nextStartedActivity returns only what this click started; a
            // label that is not found gives null.
            val started = if (AppStarter.clickText(home, home.getString(label))) shadowOf(app).nextStartedActivity else null
            // For example, a spot card that starts SearchActivity with from_where HARBOR becomes
            // "SearchActivity HARBOR". A store-link intent has no component, so the elvis falls
            // back to its data string.
            started?.component?.className?.substringAfterLast('.')?.plus(started.getSerializableExtra("from_where")?.let { " $it" } ?: "")
                ?: started?.dataString
        }
        assertEquals(expected, opened)
    }
}
