package com.zenvitix.marine.androidapp.ui.alerts

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.alerts.ui2.AlertsViewModel
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.data.network.StandInProcess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.ServerSocket
import java.time.Duration

/**
 * The alerts screen lists the device's alerts from the service: an alert added for the device shows with its place and
 * its threshold. The device's push token is given to the screen's view model as if already fetched (Firebase messaging
 * has no play services under Robolectric), as AlertsViewModelTest does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AlertActivityTest {

    @Test
    fun anAddedAlertIsListed() {
        // The app's base URL names this machine's port 8089.
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) StandInProcess(8089) else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            val screen = AppStarter.launch(Intent(app, AlertActivity::class.java), hops = 0) as AlertActivity
            val viewModel = ViewModelProvider(screen)[AlertsViewModel::class.java]
            AlertsViewModel::class.java.getDeclaredField("pushToken").apply { isAccessible = true }.set(viewModel, "device-screen")
            runBlocking { viewModel.requestForecast("device-screen", 48, 101, 3) }
            viewModel.refresh()
            val expected = listOf("Port Quillon", "Vent moyen : 25 kt")
            val end = System.currentTimeMillis() + 20_000
            while (!AppStarter.visibleTexts(screen).containsAll(expected) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            assertTrue(AppStarter.visibleTexts(screen).toString(), AppStarter.visibleTexts(screen).containsAll(expected))
        } finally {
            service?.stop()
        }
    }
}
