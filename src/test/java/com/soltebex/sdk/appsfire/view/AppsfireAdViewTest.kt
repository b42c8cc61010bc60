/*
 * Renders a square video ad whose response has autoplay turned off, finds its VideoView and fires
 * the prepared callback by hand, expecting the video not to play. videoViewIn searches child views
 * depth first and returns the first VideoView it finds, or null if there is none.
 */
package com.soltebex.sdk.appsfire.view

import android.content.Context
import android.media.MediaPlayer
import android.view.ViewGroup
import android.widget.VideoView
import androidx.test.core.app.ApplicationProvider
import com.soltebex.sdk.appsfire.global.AdFormat2
import com.soltebex.sdk.perf.request.MNGRequestAdResponse
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.AdIdTracker

@RunWith(RobolectricTestRunner::class)
class AppsfireAdViewTest {

    private fun videoViewIn(group: ViewGroup): VideoView? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is VideoView) return child
            if (child is ViewGroup) videoViewIn(child)?.let { return it }
        }
        return null
    }

    @Test
    fun aSquareVideoAdWithoutAutoplayDoesNotStartWhenPrepared() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val response = MNGRequestAdResponse().apply {
            adId = "ad1"
            ctaText = "Install"
            videoAd = true
            videoUrls = arrayOf("http://127.0.0.1/ad.mp4")
            autoplay = false
        }
        val view = AppsfireAdView(context, response, null)
        // The context field declared on AppsfireAdBase is set through reflection, and adResponse
        // and the tracker are assigned as well, all before renderAd runs.
        AppsfireAdBase::class.java.getField("context").set(view, context)
        view.adResponse = response
        view.sharedPrefsHolder = AdIdTracker(context)
        view.setViewType(AdFormat2.SQUARE)
        view.layoutParams = ViewGroup.LayoutParams(600, 500)

        view.renderAd(600, 500, null, null)
        val video = videoViewIn(view)!!
        // Robolectric's shadow keeps the listener the VideoView was given. Calling it with a new
        // MediaPlayer fires the ready callback without any real media.
        shadowOf(video).onPreparedListener.onPrepared(MediaPlayer())
        assertFalse(video.isPlaying)
    }
}
