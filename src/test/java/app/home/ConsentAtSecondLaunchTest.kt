package app.home

import android.os.Looper
import com.fenmelio.appconsent.ui.ui.load.LoadActivity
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
import java.net.ServerSocket
import java.time.Duration

/**
 * The consent notice at the second launch: the first start reaches Home with no notice; at the second, Home's start-up
 * (StartupCoroutine kind 0) asks the consent manager, which finds no consent given and opens the consent SDK's notice
 * with the served texts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConsentAtSecondLaunchTest {

    @Test
    fun theSecondLaunchShowsTheConsentNotice() {
        // The app's base URL names this machine's port 8089.
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) StandInProcess(8089) else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val first = AppStarter.launch(waitMillis = 20_000)
            assertEquals(HomeActivity::class.java, first.javaClass)

            val notice = AppStarter.launch(waitMillis = 20_000)
            assertEquals(LoadActivity::class.java, notice.javaClass)
            val end = System.currentTimeMillis() + 20_000
            while ("Accept all" !in AppStarter.visibleTexts(notice) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            assertTrue(AppStarter.visibleTexts(notice).toString(), "Accept all" in AppStarter.visibleTexts(notice))
        } finally {
            service?.stop()
        }
    }
}
