/*
 * Opens the editor's page the way the forecast menu does. ForcastActivity is built with
 * SCREEN_INFOS, the intent it starts is taken from the application's shadow, and
 * InfoEditorActivity is built from that same intent, so any title or extras come from the forecast
 * screen. The detail text is checked only after polling, since it can still be empty when setup
 * returns.
 */
package com.zenvitix.marine.androidapp.activities.info

import android.content.Intent
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.forcast.ForcastActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The legacy forecast map's menu entry "infos": the editor's page shows the app's version and the editor's text
 * (info_editor, as HTML whose links respond to taps), under an empty header (the menu hands it no title).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InfoEditorActivityTest {
    @Test
    fun theEditorsPageShowsTheVersionAndItsText() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        Robolectric.buildActivity(ForcastActivity::class.java, Intent(app, ForcastActivity::class.java)
            .putExtra(ForcastActivity.SCREEN_TO_LAUNCH, ForcastActivity.SCREEN_INFOS)).setup()
        // nextStartedActivity takes the oldest recorded intent and removes it from the shadow's
        // queue.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(InfoEditorActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(InfoEditorActivity::class.java, opened).setup().get()

        val version = screen.findViewById<TextView>(R.id.version_textview)!!
        val detail = screen.findViewById<TextView>(R.id.textViewDetail)!!
        // Polls until the detail view has text; checking right after setup could find it empty.
        AppStarter.waitFor { detail.text.isNotEmpty() }
        // This ties the test to the app's version name; the same value is expected in the request
        // queue's User-Agent.
        assertEquals("v 6.6.3", version.text.toString())
        // text.toString() drops any spans, so only the plain characters are compared with the
        // resource.
        assertEquals(app.getString(R.string.info_editor), detail.text.toString())
        assertTrue(detail.movementMethod is LinkMovementMethod)
        // An empty title, not the activity's label, confirms that the launching intent supplied no
        // title.
        assertEquals("", screen.title.toString())
    }
}
