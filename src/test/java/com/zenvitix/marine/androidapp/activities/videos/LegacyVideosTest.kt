package com.zenvitix.marine.androidapp.activities.videos

import android.content.Intent
import android.view.View
import android.widget.ListView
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
 * The legacy forecast map's menu entry "videos": the screen asks the service for its videos (video) and lists those of
 * the videos tab, each row (item_video through VideoViewHolder) with its title and subtitle; the animations tab lists
 * the animations; a tapped row opens its video in a video player app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LegacyVideosTest {
    @Test
    fun theServedVideosAreListedWithTitleAndSubtitle() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        Robolectric.buildActivity(ForcastActivity::class.java, Intent(app, ForcastActivity::class.java)
            .putExtra(ForcastActivity.SCREEN_TO_LAUNCH, ForcastActivity.SCREEN_VIDEOS)).setup()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(VideoActivity::class.java, opened).setup().get()

        val list = screen.findViewById<ListView>(R.id.listView)!!
        AppStarter.waitFor { list.adapter.count > 0 }
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        val shown = rows.map { it.findViewById<TextView>(R.id.textViewTitle)!!.text.toString() to it.findViewById<TextView>(R.id.textViewSubTitle)!!.text.toString() }
        assertEquals(setOf(
            "Port Quillon : la météo du 16 décembre" to "Bulletins",
            "Port Quillon : la météo du 17 décembre" to "Bulletins",
            "Plage du Quignon : la météo du 17 décembre" to "Bulletins"), shown.toSet())
        assertTrue(rows.all { it.findViewById<View>(R.id.textViewTitle)!!.visibility == View.VISIBLE && it.findViewById<View>(R.id.video_button)!!.visibility == View.GONE })
    }

    /** The animations tab lists the served animations; a tapped row hands its video's address to a video player app. */
    @Test
    fun theAnimationsTabListsTheServedAnimationsAndATappedOneOpensInAVideoPlayer() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        val screen = Robolectric.buildActivity(VideoActivity::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.listView)!!
        AppStarter.waitFor { list.adapter.count > 0 }
        screen.findViewById<View>(R.id.buttonAnimation)!!.performClick()
        assertEquals(listOf("Lire une carte des vents"), (0 until list.adapter.count).map { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.textViewTitle)!!.text.toString() })
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        val play = shadowOf(app).nextStartedActivity!!
        assertEquals(listOf(Intent.ACTION_VIEW, "https://videos.example.com/611.mp4", "video/*"), listOf(play.action, play.dataString, play.type))
    }
}
