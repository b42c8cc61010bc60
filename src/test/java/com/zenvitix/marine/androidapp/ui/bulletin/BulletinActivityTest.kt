package com.zenvitix.marine.androidapp.ui.bulletin

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The forecast bulletin of a harbour (the route the splash and the search give) shows the served place, and its body
 * is the first commit's tabbed bulletin (app.bulletin.ui2.MainContent): its tab row, then, down the list, the
 * "Go further" section.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BulletinActivityTest {

    @Test
    fun aHarboursBulletinShowsTheServedPlace() = AppStarter.withApp { app ->
        val bulletin = harboursBulletin(app)
        var texts = AppStarter.visibleTexts(bulletin)
        assertTrue(texts.toString(), "Port Quillon" in texts)
        assertTrue(texts.toString(), "Forecast" in texts)
        val end = System.currentTimeMillis() + 20_000
        while ("Go further" !in AppStarter.visibleTexts(bulletin) && System.currentTimeMillis() < end) {
            // the list is lazy: its later sections are composed once it is scrolled to them
            scrollDown(bulletin.window.decorView)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        texts = AppStarter.visibleTexts(bulletin)
        assertTrue(texts.toString(), "Go further" in texts)
    }

    @Test
    fun aDayPickedInTheHeadersMenuIsTheDayShown() = AppStarter.withApp { app ->
        val bulletin = harboursBulletin(app)
        val full = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
        val header = AppStarter.visibleTexts(bulletin).first { runCatching { LocalDate.parse(it, full) }.isSuccess }
        val next = LocalDate.parse(header, full).plusDays(1)
        // the menu is a Compose popup in a window of its own, whose position it polls every frame: while it shows,
        // Robolectric's running choreographer always has a frame due and idle() never ends, so frames go by the clock
        val popups = ArrayList<ViewRootForTest>()
        ViewRootForTest.onViewCreatedCallback = { popups.add(it) }
        ShadowChoreographer.setPaused(true)
        try {
            assertTrue(AppStarter.clickText(bulletin, header))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val item = next.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
            assertTrue(item, popups.any { clickIn(it.semanticsOwner.unmergedRootSemanticsNode, item) })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        } finally {
            ViewRootForTest.onViewCreatedCallback = null
            ShadowChoreographer.setPaused(false)
        }
        val texts = AppStarter.visibleTexts(bulletin)
        // the header and the hourly panel show the picked day
        assertTrue(texts.toString(), next.format(full) in texts && header !in texts)
        assertTrue(texts.toString(), next.format(DateTimeFormatter.ofPattern("EEE d MMM")) in texts)
    }

    private fun clickIn(node: SemanticsNode, text: String): Boolean {
        if (node.children.any { clickIn(it, text) }) return true
        val onClick = node.config.getOrNull(SemanticsActions.OnClick)?.action ?: return false
        return textsOf(node).contains(text) && onClick()
    }

    private fun textsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { textsOf(it) }

    private fun scrollDown(view: View) {
        if (view is ViewRootForTest) scrollDown(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) scrollDown(view.getChildAt(i))
    }

    private fun scrollDown(node: SemanticsNode) {
        node.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 150f)
        node.children.forEach { scrollDown(it) }
    }

    /** The sample harbour's bulletin (101), once its forecast section shows. */
    private fun harboursBulletin(app: android.content.Context): android.app.Activity {
        val intent = Intent(app, BulletinActivity::class.java)
            .putExtra("EXTRA_ENTITY_TYPE", "mc_harbours").putExtra("EXTRA_ENTITY_ID", 101L)
        val bulletin = AppStarter.launch(intent, hops = 0)
        val end = System.currentTimeMillis() + 20_000
        while ("Forecast" !in AppStarter.visibleTexts(bulletin) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        return bulletin
    }
}
