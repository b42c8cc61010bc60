package app.bulletin2

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * A coastal zone's bulletin ends its zone table with arrows to the neighbouring zones that the served inshore
 * reference names: the first zone of the coast (201) has only a next arrow, and it opens the next zone's bulletin.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ZoneArrowsTest {

    @Test
    fun theNextZoneArrowOpensTheNextZonesBulletin() = AppStarter.withApp { app ->
        val intent = Intent(app, BulletinActivity::class.java)
            .putExtra("EXTRA_ENTITY_TYPE", "inshore_areas").putExtra("EXTRA_ENTITY_ID", 201L)
        val bulletin = AppStarter.launch(intent, hops = 0)
        var arrows = emptyList<SemanticsNode>()
        val end = System.currentTimeMillis() + 30_000
        while (arrows.isEmpty() && System.currentTimeMillis() < end) {
            // the bulletin's list is lazy: the zone table below the days is composed once the list is scrolled to it
            scrollDown(bulletin.window.decorView)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
            AppStarter.layOut(bulletin.window.decorView)
            arrows = arrowButtons(bulletin.window.decorView)
        }
        assertEquals(AppStarter.visibleTexts(bulletin).toString(), 1, arrows.size)

        arrows.single().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(bulletin).nextStartedActivity
        assertEquals(BulletinActivity::class.java.name, next.component?.className)
        assertEquals("inshore_areas", next.getStringExtra("EXTRA_ENTITY_TYPE"))
        assertEquals(203L, next.getLongExtra("EXTRA_ENTITY_ID", -1L))
    }

    private fun scrollDown(view: View) {
        if (view is ViewRootForTest) scrollDown(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) scrollDown(view.getChildAt(i))
    }

    private fun scrollDown(node: SemanticsNode) {
        node.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 150f)
        node.children.forEach { scrollDown(it) }
    }

    /** The buttons in the bulletin's list that show no text: the zone arrows (the list's other rows are labelled). */
    private fun arrowButtons(view: View): List<SemanticsNode> {
        val found = ArrayList<SemanticsNode>()
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, false, found)
        if (view is ViewGroup) for (i in 0 until view.childCount) found += arrowButtons(view.getChildAt(i))
        return found
    }

    private fun collect(node: SemanticsNode, inList: Boolean, found: MutableList<SemanticsNode>) {
        val list = inList || node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null
        if (list && node.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
            node.config.getOrNull(SemanticsActions.OnClick) != null && !hasText(node)) found += node
        node.children.forEach { collect(it, list, found) }
    }

    private fun hasText(node: SemanticsNode): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.isNotBlank() } || node.children.any { hasText(it) }
}
