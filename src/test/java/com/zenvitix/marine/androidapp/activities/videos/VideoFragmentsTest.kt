package com.zenvitix.marine.androidapp.activities.videos

import android.content.Intent
import android.view.View
import com.android.volley.RequestQueue
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.BookmarkManagerActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.fragments.VideoPlayerFragment
import com.zenvitix.marine.androidapp.fragments.VideosFragment
import com.zenvitix.marine.androidapp.managers.RequestQueueManager
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.core.model.video.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The older videos pages (fragments/VideosFragment, the video grid, and fragments/VideoPlayerFragment, the player), put
 * on an AbstractActivity host (the favourites editor, which sends no request of its own): a Brightcove video the
 * catalog can't give (the catalog's stand-in answers every lookup with an error) shows the load-error message and the
 * screen stays; a grid left before its request fails ends quietly; a grid with no service to reach shows the
 * no-connection view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoFragmentsTest {

    @Test
    fun aBrightcoveVideoTheCatalogCannotGiveShowsTheLoadError() = AppStarter.withApp(standIn = false) { app ->
        val screen = AppStarter.launch(Intent(app, BookmarkManagerActivity::class.java), hops = 0) as BookmarkManagerActivity
        val video = Video().apply { id = 7; name = "Lire une carte des vents"; idBc = "6000000000007" }
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, VideoPlayerFragment.newInstance(video)).commitNow()
        val error = app.getString(R.string.error_data_load)
        AppStarter.waitFor { error in AppStarter.visibleTexts(screen) }
        assertTrue(AppStarter.visibleTexts(screen).toString(), error in AppStarter.visibleTexts(screen))
    }

    /** The service answers the grid's request with an error (404) after the user has left the screen. */
    @Test
    fun aVideoGridLeftBeforeItsRequestFailsEndsQuietly() = AppStarter.withApp { app ->
        var answered = false
        val finished = RequestQueue.RequestEventListener { request, event -> if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.tag == "videos") answered = true }
        val queue = RequestQueueManager.getInstance().requestQueue!!
        queue.addRequestEventListener(finished)
        try {
            val screen = AppStarter.launch(Intent(app, BookmarkManagerActivity::class.java), hops = 0) as BookmarkManagerActivity
            screen.supportFragmentManager.beginTransaction().add(android.R.id.content, VideosFragment.newInstance()).commitNow()
            AppStarter.started.last { it.get() === screen }.pause().stop().destroy()
            AppStarter.waitFor { answered }
            assertTrue(answered)
        } finally {
            queue.removeRequestEventListener(finished)
        }
    }

    @Test
    fun aGridWithNoServiceToReachShowsTheNoConnectionView() = AppStarter.withApp(standIn = false) { app ->
        val screen = AppStarter.launch(Intent(app, BookmarkManagerActivity::class.java), hops = 0) as BookmarkManagerActivity
        val grid = VideosFragment.newInstance()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, grid).commitNow()
        AppStarter.waitFor { grid.requireView().findViewById<View>(R.id.no_connexion_view)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, grid.requireView().findViewById<View>(R.id.no_connexion_view)?.visibility)
    }
}
