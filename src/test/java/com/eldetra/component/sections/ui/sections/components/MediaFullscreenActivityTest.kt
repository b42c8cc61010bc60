package com.eldetra.component.sections.ui.sections.components

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.eldetra.component.sections.data.model.section.SectionMediaContent
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.start.AppStarter.waitFor
import com.zenvitix.marine.androidapp.ui.article.ArticleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * An article's media section (the served article 301 has one picture): tapping the picture in ArticleActivity opens
 * the full-screen view, which shows that picture with its title and copyright; its close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MediaFullscreenActivityTest {

    @Test
    fun theTappedMediaOpensFullScreen() = AppStarter.withApp { app ->
        val article = AppStarter.launch(ArticleActivity.getIntent(app, 301), hops = 0)
        val header = "EN IMAGES" // the media section's header; its picture follows it
        waitFor { header in AppStarter.visibleTexts(article) }
        assertTrue(AppStarter.visibleTexts(article).toString(), clickAfter(article, header))
        val started = requireNotNull(shadowOf(app).nextStartedActivity)
        assertEquals(MediaFullscreenActivity::class.java.name, started.component?.className)
        val medias = started.getParcelableArrayListExtra<SectionMediaContent>(MediaFullscreenActivity.EXTRA_MEDIA_CONTENT)
        assertEquals(listOf("https://images.example.com/m301.jpg"), medias?.map { it.url })

        val fullScreen = AppStarter.launch(started, hops = 0)
        val caption = "La ligne de départ imaginaire © Studio des Brumes"
        waitFor { caption in AppStarter.visibleTexts(fullScreen) }
        assertTrue(AppStarter.visibleTexts(fullScreen).toString(), caption in AppStarter.visibleTexts(fullScreen))
        // the close button (top end, drawn over the pager) is the screen's last clickable
        fun clicks(node: SemanticsNode): List<() -> Boolean> =
            listOfNotNull(node.config.getOrNull(SemanticsActions.OnClick)?.action) + node.children.flatMap { clicks(it) }
        fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())
        assertTrue(clicks(roots(fullScreen.window.decorView).first().semanticsOwner.unmergedRootSemanticsNode).last()())
        assertTrue(fullScreen.isFinishing)
    }

    /** Taps the first shown Compose element after the text [text] (the picture has no text of its own). */
    private fun clickAfter(activity: Activity, text: String): Boolean {
        AppStarter.visibleTexts(activity) // idles the looper and lays the screen out
        var seen = false
        fun walkNode(node: SemanticsNode): Boolean {
            if (seen) node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { return it() }
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) seen = true
            return node.children.any { walkNode(it) }
        }
        fun walkView(view: View): Boolean = view.isShown &&
            ((view is ViewRootForTest && walkNode(view.semanticsOwner.unmergedRootSemanticsNode)) ||
                (view is ViewGroup && (0 until view.childCount).any { walkView(view.getChildAt(it)) }))
        return walkView(activity.window.decorView)
    }
}
