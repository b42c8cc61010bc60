package app.home

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity
import com.zenvitix.marine.androidapp.ui.account.AccountEntry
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
 * The consent notice. At the second launch: the first start reaches Home with no notice; at the second, Home's start-up
 * (StartupCoroutine kind 0) asks the consent manager, which finds no consent given and opens the consent SDK's notice
 * with the served texts. From the account: its personal-data page re-opens the notice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConsentNoticeTest {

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

    /** The account's personal-data page re-opens the consent notice from its privacy-center entry. */
    @Test
    fun thePersonalDataPageReopensTheConsentNotice() {
        // The app's base URL names this machine's port 8089.
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) StandInProcess(8089) else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            val page = AppStarter.launch(AccountContentActivity.getIntent(app, AccountEntry.PERSONAL_DATA), hops = 0)
            val entry = app.getString(R.string.settings_cmp)
            val end = System.currentTimeMillis() + 20_000
            while (entry !in AppStarter.visibleTexts(page) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            assertTrue(AppStarter.visibleTexts(page).toString(), AppStarter.clickText(page, entry))
            var started: Intent? = null
            while (started == null && System.currentTimeMillis() < end + 20_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
                started = shadowOf(app).nextStartedActivity
            }
            assertEquals(LoadActivity::class.java.name, started?.component?.className)
        } finally {
            service?.stop()
        }
    }
}
