/*
 * Drives real launches through AppStarter on MeteoMarineApplication and the consent manager's
 * NoticeActivity. Each test finds the accept-all button by its library string among the notice's
 * views, clicks it and idles the main looper. It then checks that the activity is finishing, that
 * CmpHelper reports consent, or which listeners were called. The second test builds two managers
 * directly instead of going through Home.
 */
package app.home

import android.os.Looper
import android.view.View
import com.fenmelio.appconsentv3.ui.ui.notice.NoticeActivity
import cmp.CmpHolder
import com.zenvitix.advertisingmanager.cmp.CmpEventListener
import com.zenvitix.advertisingmanager.helper.CmpHelper
import com.zenvitix.marine.androidapp.data.repositories.cmp.CmpManagerRepository
import com.zenvitix.marine.androidapp.activities.HomeActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity
import com.zenvitix.marine.androidapp.ui.account.AccountEntry
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The splash counts each launch; from the second one, Home's start (StartupCoroutine) asks the consent manager for
 * the notice, which opens while no consent is stored; accepting all stores the consent and closes it. The account's
 * personal data page opens the notice again, and its answer sets the app's consent flags.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConsentNoticeTest {

    @Test
    fun theSecondLaunchShowsTheConsentNoticeAndAcceptingClosesIt() = AppStarter.withApp { app ->
        val first = AppStarter.launch(waitMillis = 30_000)
        // The first launch must end on Home rather than the notice, even though no consent is
        // stored yet.
        assertTrue("the first launch ends on Home: $first", first is HomeActivity)

        val second = AppStarter.launch(waitMillis = 30_000)
        assertTrue("the second launch opens the notice: $second", second is NoticeActivity)
        // Consent is checked as not given before the click, so the later check shows that the
        // click stored it.
        assertFalse(CmpHelper.getConsentGiven(app))

        val accept = app.getString(com.fenmelio.appconsent.ui.R.string.appconsent_accept_all)
        assertTrue(AppStarter.visibleTexts(second).toString(), accept in AppStarter.visibleTexts(second))
        // single() fails unless exactly one view shows the accept label.
        val button = ArrayList<View>().also { second.window.decorView.findViewsWithText(it, accept, View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(button.single().performClick())
        shadowOf(Looper.getMainLooper()).idle()
        // The notice finishing after the click shows that accepting closes it.
        assertTrue(second.isFinishing)
        assertTrue(CmpHelper.getConsentGiven(app))
    }

    @Test
    fun eachConsentManagerHearsTheAnswerToTheNoticeItOpened() = AppStarter.withApp { app ->
        val heard = mutableListOf<String>()
        // Only onConsentGiven records anything, under the name of the manager that heard it.
        fun listener(name: String) = object : CmpEventListener {
            override fun onConsentGiven() { heard += name }
            override fun onConsentAllReadyGiven() {}
            override fun onError() {}
        }
        // the account's manager and Home's, each on its own key, as the app builds them
        val account = CmpManagerRepository(app, "account-key").cmpManager
        val home = CmpHolder(app).cmpManager
        // Both notices are requested before the looper runs. Only the next started activity is
        // launched and answered, yet both listeners must hear the answer, the account first.
        account.presentNotice(true, listener("account"))
        home.presentNotice(false, listener("home"))
        shadowOf(Looper.getMainLooper()).idle()
        val notice = AppStarter.launch(shadowOf(app).nextStartedActivity, hops = 0)
        val accept = app.getString(com.fenmelio.appconsent.ui.R.string.appconsent_accept_all)
        val button = ArrayList<View>().also { notice.window.decorView.findViewsWithText(it, accept, View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(button.single().performClick())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("account", "home"), heard)
    }

    @Test
    fun thePersonalDataPageOpensTheNoticeAgain() = AppStarter.withApp { app ->
        val page = AppStarter.launch(AccountContentActivity.getIntent(app, AccountEntry.PERSONAL_DATA), hops = 0)
        // The click on the consent-settings entry must report success.
        assertTrue(AppStarter.clickText(page, app.getString(R.string.settings_cmp)))
        val end = System.currentTimeMillis() + 10_000
        var started = shadowOf(app).nextStartedActivity
        // The notice may start only after more main-looper work, so the test idles and polls for
        // up to 10 seconds.
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            started = shadowOf(app).nextStartedActivity
        }
        assertEquals(NoticeActivity::class.java.name, started?.component?.className)
        // The intent the page started is launched as its own activity so its accept button can be
        // clicked.
        val notice = AppStarter.launch(started, hops = 0)
        val accept = app.getString(com.fenmelio.appconsent.ui.R.string.appconsent_accept_all)
        val button = ArrayList<View>().also { notice.window.decorView.findViewsWithText(it, accept, View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(button.single().performClick())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notice.isFinishing)
        // the page's consent manager (another app key than Home's) hears the answer: the app's flags follow at once
        assertTrue(CmpHelper.getConsentGiven(app))
    }
}
