/*
 * Launches Home in French through AppStarter, opens the navigation drawer and taps its news entry,
 * then waits for a served article title and taps it. Two polling loops share one 20-second
 * deadline. Each advances the main looper 200 ms at a time and sleeps briefly so work on other
 * threads can finish. The check ends on the next started activity's intent, which must be
 * ArticleActivity with article id 302.
 */
package news

import android.content.Intent
import android.os.Looper
import androidx.core.view.GravityCompat
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.HomeActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.ui.article.ArticleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import java.util.Locale

/**
 * In French, Home's drawer lists the news; its entry shows the news section (HiltComposeFragment) with the served
 * articles, and a tapped article (302) opens ArticleActivity with its id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class, qualifiers = "fr")
@LazyApplication(LazyApplication.LazyLoad.ON)
class HiltComposeFragmentTest {

    @Test
    fun theDrawersNewsEntryShowsTheServedArticlesInHome() = AppStarter.withApp(locale = Locale.FRANCE) { app ->
        val home = AppStarter.launch(Intent(app, HomeActivity::class.java), hops = 0) as HomeActivity
        val entry = home.getString(R.string.navigation_news)
        val end = System.currentTimeMillis() + 20_000
        // Opening without animation puts the entry on screen at once instead of after a slide.
        home.drawerLayout!!.openDrawer(GravityCompat.START, false)
        while (!AppStarter.clickText(home, entry) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        // One more idle runs any work still pending from the tap before the container's fragment
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container_home) is HiltComposeFragment)
        val title = "Tempête de papier sur la Baie des Brumes"
        while (title !in AppStarter.visibleTexts(home) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        // The visible texts go into the failure message, so a timeout shows what was on screen.
        assertTrue(AppStarter.visibleTexts(home).toString(), AppStarter.clickText(home, title))
        // Robolectric records started activities instead of launching them, so the intent is read
        // from the application's shadow.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, started?.component?.className)
        assertEquals(302, started!!.getIntExtra("EXTRA_ARTICLE_ID", -1))
    }
}
