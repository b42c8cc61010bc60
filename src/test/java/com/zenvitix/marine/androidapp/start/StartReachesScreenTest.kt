package com.zenvitix.marine.androidapp.start

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import account.ui.AccountFragment
import app.ads.VideosFragment
import app.ui.mapping.HomeFragment
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.EditorActivity
import com.zenvitix.marine.androidapp.activities.HomeActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity
import com.zenvitix.marine.data.network.StandInProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import pelnetro.PelneTroFragment
import java.time.Duration

/**
 * The start command's path with no activity given: the launcher (splash, with its view models from the graph's
 * view-model component) routes to Home, which shows its category cards; its drawer lists the sections, and a tap on
 * one (Videos) shows that section in Home's container. Given a place's link, the launcher opens its bulletin.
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

    /**
     * The drawer's other entries: the offer, maps, tides, GRIB, personal data, understand, feedback mail, rate and
     * information entries open their screens (NavigationHandler's sections); the account entry shows the account in
     * Home's container, and the home entry shows Home again.
     */
    @Test
    @Config(qualifiers = "h4000dp")
    fun theDrawersEntriesOpenTheirSections() = AppStarter.withApp { app ->
        val home = AppStarter.launch(Intent(app, HomeActivity::class.java), hops = 0) as HomeActivity
        home.requireViewById<View>(R.id.container_home).visibility = View.INVISIBLE // only the drawer's entries are tapped
        val expected = linkedMapOf(R.string.navigation_paywall to "PurchaseActivity true CURRENT_OFFER",
            R.string.navigation_maps to "InteractiveMapActivity", R.string.navigation_spot_map to "SpotMapActivity",
            R.string.navigation_coastal_map to "CoastalZoneMapActivity", R.string.tides to "SearchActivity TIDE",
            R.string.navigation_grib_files to "WebViewActivity https://www.example.com/grib-files",
            R.string.navigation_privacy to "AccountContentActivity PERSONAL_DATA",
            R.string.navigation_understand to "UnderstandActivity", R.string.navigation_mailomposer to "support@example.com",
            R.string.navigation_redirect_app to "market://details?id=" + app.packageName, R.string.navigation_info to "EditorActivity")
        val opened = expected.keys.associateWith { label ->
            home.drawerLayout!!.openDrawer(GravityCompat.START, false)
            shadowOf(app).clearNextStartedActivities()
            val started = if (AppStarter.clickText(home, home.getString(label))) shadowOf(app).nextStartedActivity else null
            when {
                started?.action == Intent.ACTION_CHOOSER ->
                    started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringArrayExtra(Intent.EXTRA_EMAIL)?.single()
                started?.component != null -> (listOf(started.component!!.className.substringAfterLast('.')) +
                    started.extras?.keySet().orEmpty().sorted().map { "${started.extras!!.get(it)}" }).joinToString(" ")
                else -> started?.dataString
            }
        }
        assertEquals(expected, opened)

        for ((label, section) in listOf(R.string.navigation_account to AccountFragment::class.java, R.string.navigation_home to HomeFragment::class.java)) {
            home.drawerLayout!!.openDrawer(GravityCompat.START, false)
            assertTrue(AppStarter.clickText(home, home.getString(label)))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(section.isInstance(home.supportFragmentManager.findFragmentById(R.id.container_home)))
        }
    }

    /**
     * With the stand-in's configuration naming a newer version than the manifest's 6.6.3 (forced), the start-up
     * (StartupSuspendLambda kind 28, its version step alerts.ui.CoroutineTask case 2) shows the version's message;
     * closed, the start goes on to Home.
     */
    @Test
    fun aNewerVersionsMessageShowsFirst() {
        val service = StandInProcess(8089, latestVersion = mapOf("number" to "7.0.0", "min_supported" to "7.0.0",
            "desc" to "Version 7 is out", "url" to "https://example.com/app"))
        try {
            AppStarter.withApp { app ->
                AppStarter.launch(hops = 0)
                AppStarter.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
                val dialog = ShadowAlertDialog.getLatestAlertDialog()
                assertEquals("Version 7 is out", shadowOf(dialog).message)
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
                AppStarter.waitFor { shadowOf(app).peekNextStartedActivity() != null }
                assertEquals(false, dialog.isShowing)
                assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
            }
        } finally {
            service.stop()
        }
    }

    /** A place's link (`?id=&type=`) given to the launcher opens the place's bulletin instead of Home. */
    @Test
    fun aPlacesLinkOpensItsBulletin() = AppStarter.withApp { app ->
        val link = Intent(app, SplashScreenActivity::class.java).setData(Uri.parse("https://www.example.com/bulletin?id=101&type=48"))
        val bulletin = AppStarter.launch(link, hops = 1, waitMillis = 30_000)
        assertTrue(bulletin is BulletinActivity)
        assertEquals(listOf("mc_harbours", 101L), listOf(bulletin.intent.getStringExtra("EXTRA_ENTITY_TYPE"), bulletin.intent.getLongExtra("EXTRA_ENTITY_ID", 0)))
    }

    /** A link whose type or id is not a number (`?type=abc`, `?id=abc`) goes on to Home instead. */
    @Test
    fun aLinkWithANonNumericTypeOrIdGoesOnToHome() = AppStarter.withApp { app ->
        for (query in listOf("id=101&type=abc", "id=abc&type=48")) {
            val link = Intent(app, SplashScreenActivity::class.java).setData(Uri.parse("https://www.example.com/bulletin?$query"))
            val next = AppStarter.launch(link, hops = 1, waitMillis = 30_000)
            assertTrue(query + " -> " + next, next is HomeActivity)
        }
    }

    /**
     * Back after more than a minute in the background (AppLifecycleObserver), a screen (about) shows the splash again,
     * which closes without opening Home: the screen goes to the background as Android sends it (paused, stopped, the
     * process lifecycle stopped after lifecycle-process's 700 ms) and comes back (restarted, which starts it, resumed).
     */
    @Test
    fun aReturnAfterAMinuteInTheBackgroundShowsTheSplashAgain() = AppStarter.withApp { app ->
        AppStarter.launch(Intent(app, EditorActivity::class.java), hops = 0)
        val screen = AppStarter.started.last()
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        app.startTime = System.currentTimeMillis() - 61_000
        shadowOf(app).clearNextStartedActivities()
        screen.restart().resume()
        val relaunch = shadowOf(app).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, relaunch?.component?.className)

        val splash = AppStarter.launch(relaunch, hops = 0)
        AppStarter.waitFor { splash.isFinishing }
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
