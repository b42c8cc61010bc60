package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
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
 * The search screen's inland places button (app.ui.MiscActionLambda kind 0): without the other app installed it opens
 * that app's store page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchLandLocationsTest {

    @Test
    fun theInlandPlacesButtonOpensTheOtherAppsStorePage() {
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) StandInProcess(8089) else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            val search = AppStarter.launch(Intent(app, SearchActivity::class.java), hops = 0)
            val label = search.getString(R.string.search_land_locations_button)
            val end = System.currentTimeMillis() + 20_000
            while (label !in AppStarter.visibleTexts(search) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            assertTrue(AppStarter.visibleTexts(search).toString(), AppStarter.clickText(search, label))
            shadowOf(Looper.getMainLooper()).idle()
            val store = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=com.example.companionapp", store.dataString)
        } finally {
            AppStarter.closeAll()
            service?.stop()
        }
    }
}
