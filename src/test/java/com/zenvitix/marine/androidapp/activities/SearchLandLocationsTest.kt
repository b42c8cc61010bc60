/*
 * Checks that the search screen's inland-places button starts a view intent for a market details
 * page. The button's label is a TextView inside Compose, so the tap helper finds that TextView,
 * takes its centre in window coordinates, and then searches every Compose root under the decor
 * view for a clickable semantics node containing that point. The test then reads the next started
 * activity from the application shadow.
 */
package com.zenvitix.marine.androidapp.activities

import android.app.Activity
import android.content.Intent
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The search screen's inland places button (app.ui.MiscActionLambda kind 0): without the other app installed it opens
 * that app's store page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchLandLocationsTest {

    /**
     * The search buttons draw their label in a TextView (an AndroidView), outside the semantics tree: taps the innermost
     * clickable Compose node under that label's centre.
     */
    private fun tapButtonShowing(activity: Activity, label: String): Boolean {
        AppStarter.visibleTexts(activity)
        // Depth-first search that returns the first shown TextView whose text equals the label
        // exactly, or null when none matches.
        fun findLabel(view: View): TextView? {
            if (view is TextView && view.isShown && view.text.toString() == label) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) findLabel(view.getChildAt(i))?.let { return it }
            return null
        }
        val text = findLabel(activity.window.decorView) ?: return false
        // The label's centre in window coordinates, for example position (100, 400) with size 200
        // by 48 gives (200, 424).
        val at = IntArray(2)
        text.getLocationInWindow(at)
        val x = at[0] + text.width / 2f
        val y = at[1] + text.height / 2f
        fun clickUnder(node: SemanticsNode): Boolean {
            // Children are tried before the node itself, so the innermost clickable under the
            // point wins over any clickable that encloses it.
            node.children.forEach { if (clickUnder(it)) return true }
            val onClick = node.config.getOrNull(SemanticsActions.OnClick)?.action ?: return false
            val b = node.boundsInWindow
            // The click runs only when the point lies inside the node's window bounds, and its
            // result is what the caller gets back.
            return RectF(b.left, b.top, b.right, b.bottom).contains(x, y) && onClick()
        }
        fun walk(view: View): Boolean {
            // Each Compose root's unmerged tree is searched, and the first handled click ends the
            // walk.
            if (view is ViewRootForTest && clickUnder(view.semanticsOwner.unmergedRootSemanticsNode)) return true
            if (view is ViewGroup) for (i in 0 until view.childCount) if (walk(view.getChildAt(i))) return true
            return false
        }
        return walk(activity.window.decorView)
    }

    @Test
    fun theInlandPlacesButtonOpensTheOtherAppsStorePage() = AppStarter.withApp { app ->
        val search = AppStarter.launch(Intent(app, SearchActivity::class.java), hops = 0)
        val label = search.getString(R.string.search_land_locations_button)
        AppStarter.waitFor { label in AppStarter.visibleTexts(search) }
        assertTrue(AppStarter.visibleTexts(search).toString(), tapButtonShowing(search, label))
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Matches the exact market URI, so a different package id fails the test.
        assertEquals("market://details?id=com.example.companionapp", store.dataString)
    }
}
