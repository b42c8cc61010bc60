package com.zenvitix.marine.androidapp.start

import android.content.Intent
import android.os.Looper
import androidx.core.view.GravityCompat
import app.ads.VideosFragment
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.HomeActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import pelnetro.PelneTroFragment

/**
 * The start command's path with no activity given: the launcher (splash, with its view models from the graph's
 * view-model component) routes to Home, which shows its category cards; its drawer lists the sections, and a tap on
 * one (Videos) shows that section in Home's container.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartReachesScreenTest {

    @Test
    fun startReachesHomeAndItsDrawer() = AppStarter.withApp {
        val home = AppStarter.launch() as HomeActivity
        assertTrue("Home shows its texts", AppStarter.visibleTexts(home).isNotEmpty())

        home.drawerLayout!!.openDrawer(GravityCompat.START, false)
        val entries = AppStarter.visibleTexts(home)
        val videos = home.getString(R.string.navigation_videos)
        assertTrue(entries.toString(), home.getString(R.string.navigation_home) in entries && videos in entries)

        assertTrue(AppStarter.clickText(home, videos))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container_home) is VideosFragment)
    }

    /** The drawer's Semaphores entry shows the semaphores map in Home's container (it tracks its screen on resume). */
    @Test
    fun theDrawersSemaphoresEntryShowsTheSemaphoresMap() = AppStarter.withApp(standIn = false) { app ->
        val home = AppStarter.launch(Intent(app, HomeActivity::class.java), hops = 0) as HomeActivity
        home.drawerLayout!!.openDrawer(GravityCompat.START, false)
        assertTrue(AppStarter.clickText(home, home.getString(R.string.navigation_semaphores)))
        shadowOf(Looper.getMainLooper()).idle()
        val semaphores = home.supportFragmentManager.findFragmentById(R.id.container_home)
        assertTrue(semaphores is PelneTroFragment && semaphores.isResumed)
    }
}
