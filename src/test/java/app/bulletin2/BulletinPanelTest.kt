/*
 * Launches BulletinActivity for inshore zone 201 through AppStarter and scrolls its lazy list
 * until the served model's title row shows, then checks that title and the panel heading.
 * Scrolling walks every view under the decor view. In each Compose root it invokes every semantics
 * node's ScrollBy action, nested lists included, each moving 150 pixels down.
 */
package app.bulletin2

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** A coastal zone's bulletin shows its hourly panel below the days: the panel's title and the served model's title row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BulletinPanelTest {

    @Test
    fun aZonesBulletinShowsItsHourlyPanelWithTheServedModel() = AppStarter.withApp { app ->
        val intent = Intent(app, BulletinActivity::class.java)
            .putExtra("EXTRA_ENTITY_TYPE", "inshore_areas").putExtra("EXTRA_ENTITY_ID", 201L)
        val bulletin = AppStarter.launch(intent, hops = 0)
        val end = System.currentTimeMillis() + 30_000
        // The loop stops on the first pass where the model title is seen, or after 30 seconds; the
        // assertion below then prints every text it found.
        while ("FICTIMOD *" !in AppStarter.visibleTexts(bulletin) && System.currentTimeMillis() < end) {
            // the bulletin's list is lazy: the panel below the days is composed once the list is scrolled to it
            scrollDown(bulletin.window.decorView)
            // Idling the main looper for 200 ms lets composition and the scroll settle before the
            // texts are read again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        val texts = AppStarter.visibleTexts(bulletin)
        assertTrue(texts.toString(), "FICTIMOD *" in texts)
        // The heading is compared ignoring case, so the panel may show it in any capitalisation.
        assertTrue(texts.toString(), texts.any { it.equals("Marine forecast", ignoreCase = true) })
    }

    private fun scrollDown(view: View) {
        if (view is ViewRootForTest) scrollDown(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) scrollDown(view.getChildAt(i))
    }

    private fun scrollDown(node: SemanticsNode) {
        node.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 150f)
        node.children.forEach { scrollDown(it) }
    }
}
