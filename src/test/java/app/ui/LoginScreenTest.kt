package app.ui

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.LoginActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The login screen's body is the first commit's ScreenContentLambda3 kind 0 (the app theme over ScreenContentLambda2
 * kind 0, a NavHost whose graph NavGraphLambda builds): its start route "account" shows the Login form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginScreenTest {

    @Test
    fun theAccountRouteShowsTheLoginForm() {
        AppStarter.bindManifestServices()
        AppStarter.installProvidersBeforeOnCreate()
        val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
        // The screen's effect collects the user data for as long as it is composed: the activity is destroyed at the
        // end, which disposes its composition, so no collector outlives the test.
        val controller = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup()
        try {
            val login = controller.get()
            val wanted = listOf(app.getString(R.string.create_account), app.getString(R.string.reset_password))
            val end = System.currentTimeMillis() + 10_000
            while (!AppStarter.visibleTexts(login).containsAll(wanted) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            val texts = AppStarter.visibleTexts(login)
            assertTrue(texts.toString(), texts.containsAll(wanted))
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
