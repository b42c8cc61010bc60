/*
 * Checks UnderstandActivity's entry list and where its glossary entry leads. The list is read as
 * visible texts, and the glossary entry is clicked through the Compose semantics tree found in the
 * window. The started intent is checked for WebViewActivity and the glossary URL. That intent then
 * launches WebViewActivity, whose WebView is checked for the loaded URL and its settings.
 */
package com.zenvitix.marine.androidapp.ui.understand

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.WebViewActivity
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The help screen lists its understand entries; an entry opens its page. */
@RunWith(RobolectricTestRunner::class)
class UnderstandActivityTest {

    @Test
    fun theEntriesShowAndTheGlossaryOpensItsPage() {
        // setup() takes the activity through create, start and resume, so its content is composed.
        val understand = Robolectric.buildActivity(UnderstandActivity::class.java).setup().get()
        val glossary = understand.getString(R.string.understand_entry_glossary)
        val texts = AppStarter.visibleTexts(understand)
        assertTrue(texts.toString(), texts.containsAll(listOf(
            understand.getString(R.string.understand_entry_model), understand.getString(R.string.understand_entry_map_legend),
            understand.getString(R.string.understand_entry_pictogram_legend), glossary)))

        val compose = find(understand.window.decorView)!!
        // Merged semantics put the text and the click action on the same node; the first node
        // carrying both is clicked.
        compose.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == glossary } == true && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        // The click only records the started intent, taken here from the shadow.
        val opened = shadowOf(understand).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertEquals(understand.getString(R.string.understand_glossary_url), opened.getStringExtra("url"))

        // the web view screen loads it with JavaScript and DOM storage on (app.ui.AlertContentLambda kind 0)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
        val web = webView(page.window.decorView)!!
        assertEquals(understand.getString(R.string.understand_glossary_url), shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled && web.settings.domStorageEnabled)
    }

    /**
     * Depth-first search for the first WebView under a view, or null.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /**
     * Returns the first view in the tree that hosts Compose semantics, or null.
     */
    private fun find(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
