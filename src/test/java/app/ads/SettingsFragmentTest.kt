package app.ads

import android.content.Intent
import android.os.Looper
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import app.settings.TabletSettingsFragment
import app.units.WeatherUnit
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.HomeActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.managers.UnitPreferences
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Home's drawer opens the settings (on a tablet in its tablet page); a unit chosen in each row is stored and shown again when the settings reopen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsFragmentTest {

    /**
     * Each row (speed, direction, distance, temperature, GPS format, height): its choice is stored under its own unit and
     * shown again in its row when the settings reopen.
     */
    @Test
    fun everyRowsChoiceIsStoredAndShownAgain() = AppStarter.withApp { app ->
        val units = UnitPreferences.getInstance()
        // each row, the position picked in its dialog, the unit there and the stored unit it sets
        val rows: List<Triple<(SettingsFragment) -> View, Pair<Int, WeatherUnit>, () -> WeatherUnit>> = listOf(
            // the speed options in the dialog's order: knots, mph, km/h, Beaufort, m/s
            Triple({ it.speedLayout }, 2 to WeatherUnit.KM_PER_HOUR, { units.speedUnit }),
            Triple({ it.directionLayout }, 1 to WeatherUnit.ROSA_16, { units.angleUnit }),
            Triple({ it.distanceLayout }, 2 to WeatherUnit.NAUTIQUE_MILES, { units.distanceUnit }),
            Triple({ it.temperatureLayout }, 1 to WeatherUnit.FAHRENHEIT_DEGREE, { units.temperatureUnit }),
            Triple({ it.gpsLayout }, 2 to WeatherUnit.GPS_DD, { units.coordinateFormat }),
            Triple({ it.heightLayout }, 1 to WeatherUnit.FOOT, { units.altitudeUnit }),
        )
        val home = AppStarter.launch(Intent(app, HomeActivity::class.java), hops = 0) as HomeActivity
        val settings = openSettings(home)
        for ((row, pick, stored) in rows) {
            row(settings).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.listView.performItemClick(dialog.listView, pick.first, pick.first.toLong())
            AppStarter.waitFor { stored() == pick.second }
            assertEquals(pick.second, stored())
        }

        val again = openSettings(AppStarter.launch(Intent(app, HomeActivity::class.java), hops = 0) as HomeActivity)
        val shown = listOf(again.speedSubtitle, again.directionSubtitle, again.distanceSubtitle, again.temperatureSubtitle, again.gpsSubtitle, again.heightSubtitle)
        assertEquals(rows.map { it.second.second.getFullName(home) }, shown.map { it.text.toString() })
    }

    /** On a tablet the drawer's Settings shows the tablet page, which holds the rows with their stored units. */
    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletTheSettingsShowInTheTabletPage() = AppStarter.withApp(standIn = false) { app ->
        val home = AppStarter.launch(Intent(app, HomeActivity::class.java), hops = 0) as HomeActivity
        val settings = openSettings(home)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container_home) is TabletSettingsFragment)
        assertEquals(UnitPreferences.getInstance().speedUnit.getFullName(home), settings.speedSubtitle.text.toString())
    }

    /** The millimetre unit (rain) is named in millimetres, in full and short, not as the km/h speed. */
    @Test
    fun theMillimetreUnitIsNamedInMillimetres() = AppStarter.withApp(standIn = false) { app ->
        val home = AppStarter.launch(Intent(app, HomeActivity::class.java), hops = 0) as HomeActivity
        assertEquals(listOf("mm", "mm"), listOf(WeatherUnit.MILLIMETER.getFullName(home), WeatherUnit.MILLIMETER.getShortName(home)))
    }

    private fun openSettings(home: HomeActivity): SettingsFragment {
        home.drawerLayout!!.openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        // the drawer's list is lazy: its lower entries (Settings) are composed once it is scrolled down
        scrollDown(home.window.decorView)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppStarter.clickText(home, home.getString(R.string.navigation_settings)))
        shadowOf(Looper.getMainLooper()).idle()
        val shown = home.supportFragmentManager.findFragmentById(R.id.container_home)
        return (shown as? TabletSettingsFragment)?.childFragmentManager?.findFragmentById(R.id.container_setting_list) as? SettingsFragment
            ?: shown as SettingsFragment
    }

    private fun scrollDown(view: View) {
        if (view is ViewRootForTest) scrollDown(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) scrollDown(view.getChildAt(i))
    }

    private fun scrollDown(node: SemanticsNode) {
        node.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 5000f)
        node.children.forEach { scrollDown(it) }
    }
}
