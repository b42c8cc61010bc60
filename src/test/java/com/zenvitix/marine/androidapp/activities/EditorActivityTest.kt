/*
 * Launches the about screen once and checks it view by view. It reads the version text, the URL
 * its WebView last loaded and the hidden partner block. It then makes three clicks, each of which
 * Robolectric records as a started intent. Each click is read back with nextStartedActivity right
 * after it, so every click and its read must stay paired in this order.
 */
package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The about screen (drawer's editor entry) shows the version and its page, and its buttons rate and share the app and mail its editor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditorActivityTest {

    @Test
    fun aboutShowsTheVersionAndItsButtonsRateShareAndMailTheApp() = AppStarter.withApp(standIn = false) { app ->
        val about = AppStarter.launch(Intent(app, EditorActivity::class.java), hops = 0)
        // The exact version string is pinned, so this line must change whenever the version the
        // screen shows changes.
        assertEquals("Version 6.6.3", about.requireViewById<TextView>(R.id.version_textview).text.toString())
        assertEquals(about.getString(R.string.editor_html_file), shadowOf(about.requireViewById<WebView>(R.id.webview_eldetra)).lastLoadedUrl)
        // the partner's part shows in French only
        assertEquals(View.GONE, about.requireViewById<View>(R.id.linear_layout_figaro).visibility)

        about.requireViewById<View>(R.id.share_app_button).performClick()
        val share = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // Both store links are built from app.packageName, so the expected text follows whatever
        // package the test runs under.
        assertEquals("http://play.google.com/store/apps/details?id=" + app.packageName, share.getStringExtra(Intent.EXTRA_TEXT))

        about.requireViewById<View>(R.id.rate_app_button).performClick()
        assertEquals("market://details?id=" + app.packageName, shadowOf(about).nextStartedActivity.dataString)

        about.requireViewById<View>(R.id.textview_eldetra_contact_mail).performClick()
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser intent does, so
        // the addresses are read from that inner intent; the non-null assertions make a missing
        // extra fail at this line.
        val mail = shadowOf(about).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(about.getString(R.string.contact_about_app_mail)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}
