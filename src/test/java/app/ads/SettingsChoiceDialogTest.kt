package app.ads

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.units.WeatherUnit
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.HomeActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.data.network.StandInProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket

/**
 * Settings in Home's container (where the drawer's entry puts it); a tap on the speed row opens the unit choice dialog, and the unit tapped there comes
 * back to the settings screen through the dialog's click listener (customerfeedback.b_2 kind 1, the fragment result
 * "SingleChoiceDialogFragment") and is shown as the row's subtitle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsChoiceDialogTest {

    @Test
    fun pickedSpeedUnitIsShownOnItsRow() {
        // another run on the machine may serve 8089 already (or take it between the check and the start)
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) runCatching { StandInProcess(8089) }.getOrNull() else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            val home = AppStarter.launch(Intent(context, HomeActivity::class.java), hops = 0) as HomeActivity
            // as the drawer's Settings entry does (NavigationHandler kind 12 on a phone)
            val settings = SettingsFragment()
            home.supportFragmentManager.beginTransaction().replace(R.id.container_home, settings).commitNow()
            shadowOf(Looper.getMainLooper()).idle()

            settings.speedLayout.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            val list = dialog.listView
            val last = list.adapter.count - 1
            assertTrue("the dialog lists the speed units", last >= 1)
            list.performItemClick(list.adapter.getView(last, null, list), last, list.adapter.getItemId(last))
            shadowOf(Looper.getMainLooper()).idle()

            val picked = settings.speedOptions[last] as WeatherUnit
            assertEquals(picked.getFullName(home), settings.speedSubtitle.text.toString())
            assertTrue("the dialog closed", !dialog.isShowing)
        } finally {
            service?.stop()
        }
    }
}
