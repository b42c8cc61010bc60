package app.home

import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.HomeActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.ui.news.NewsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Locale
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration

/**
 * In French, Home lists the news: its categories hold the news card (further down the list), whose tap opens the
 * news list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class, qualifiers = "fr")
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeNewsCardTest {

    @Test
    fun inFrenchHomeShowsTheNewsCardWhichOpensTheNews() = AppStarter.withApp(locale = Locale.FRANCE) { app ->
        val home = AppStarter.launch(waitMillis = 30_000) as HomeActivity

        val card = home.getString(R.string.news_nautisme)
        val end = System.currentTimeMillis() + 20_000
        while (card !in AppStarter.visibleTexts(home) && System.currentTimeMillis() < end) {
            scrollDown(requireNotNull(home.findViewById<View>(R.id.container_home)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        assertTrue(AppStarter.visibleTexts(home).toString(), card in AppStarter.visibleTexts(home))
        assertTrue(AppStarter.clickText(home, card))
        assertEquals(NewsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** Scrolls the shown Compose lists down by a screen. */
    private fun scrollDown(view: View) {
        if (!view.isShown) return
        if (view is ViewRootForTest) scrollDown(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) scrollDown(view.getChildAt(i))
    }

    private fun scrollDown(node: SemanticsNode) {
        node.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 400f)
        node.children.forEach { scrollDown(it) }
    }
}
