package com.zenvitix.marine.androidapp.start

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity
import app.search2.SearchViewModel
import app.splash.SplashViewModel
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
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
import java.net.ServerSocket
import java.time.Duration

/**
 * The start command's path with no activity given: the launcher opens with the view models Hilt's factory gets
 * from the graph (view-model component), and the start goes as far as the build allows: Home when HomeActivity is
 * in the build (its texts show), else the splash screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartReachesScreenTest {

    @Test
    fun startReachesFurthestScreen() {
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) StandInProcess(8089) else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val activity = AppStarter.launch(waitMillis = 3_000)
            val home = "com.zenvitix.marine.androidapp.activities.HomeActivity"
            if (runCatching { Class.forName(home) }.isSuccess) {
                assertEquals(home, activity.javaClass.name)
                assertTrue("Home shows its texts", AppStarter.visibleTexts(activity).isNotEmpty())
            } else {
                val splash = activity as SplashScreenActivity
                // The launcher's own view model, and another of the component's, come from the graph.
                assertTrue(splash.splashViewModel is SplashViewModel)
                val search = ViewModelProvider(activity as ComponentActivity)[SearchViewModel::class.java]
                assertEquals(false, search.loading.value)
                // With no query, the dispatch hub's task 21 runs the search after its debounce: it shows the stored
                // searches, read through TransformingFlow and TaggedFlowCollector kind 5, with no query and no distance.
                val end = System.currentTimeMillis() + 10_000
                while (search.results.value == null && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(20)
                }
                val stored = requireNotNull(search.results.value) { "the stored searches were not shown" }
                assertEquals(null, stored.query)
                assertTrue(stored.items.all { it.distance == null })
                assertTrue("the splash's content is shown", activity.window.decorView.isShown)
            }
        } finally {
            service?.stop()
        }
    }
}
