package com.eldetra.component.sections.ui.sections.components

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.eldetra.component.sections.data.model.section.SectionMedia
import com.eldetra.component.sections.data.model.section.SectionMediaContent
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** A media section holding one embedded video (an EMBED media with its html). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SectionMediaItemTest {

    /** While the video plays full screen, the screen's state is saved (the app goes to the background). */
    @Test
    fun theScreenIsSavedWhileTheVideoIsFullScreen() = AppStarter.withApp(standIn = false) { app ->
        val (screen, webView) = showEmbed(app, "<p>video</p>")
        webView.webChromeClient!!.onShowCustomView(View(screen), null)
        AppStarter.visibleTexts(screen)
        AppStarter.started.last().saveInstanceState(Bundle())
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // the video stays full screen
    }

    /** The embed's html holds a '%' and a '#', which a data: address would read as an escape and a fragment. */
    @Test
    fun theEmbedShowsItsHtmlAsWritten() = AppStarter.withApp(standIn = false) { app ->
        val embed = "<iframe width=\"100%\" src=\"https://player.example.com/embed/abc#t=10\"></iframe>"
        val shadow = shadowOf(showEmbed(app, embed).second)
        assertNull(shadow.lastLoadedUrl) // the html is never opened as an address
        assertEquals(embed, shadow.lastLoadDataWithBaseURL?.data) // the page is the html itself
    }

    /** A screen showing a media section with one EMBED media of [embedHtml], laid out, and the embed's WebView. */
    private fun showEmbed(app: android.app.Application, embedHtml: String): Pair<ComponentActivity, WebView> {
        val screen = AppStarter.launch(Intent(app, ComponentActivity::class.java), hops = 0) as ComponentActivity
        val video = object : SectionMediaContent {
            override val url = ""; override val type = "EMBED"; override val title = null; override val description = null
            override val copyright = null; override val thumbnails = null; override val html = embedHtml
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {}
        }
        screen.setContent {
            SectionMediaItem(content = object : SectionMedia {
                override val header = null; override val medias = listOf(video); override val footer = null
            }, isExpandedScreen = false)
        }
        AppStarter.visibleTexts(screen) // idles the looper and lays the screen out
        fun webView(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }
        return screen to webView(screen.window.decorView)!!
    }
}
