package app.home

import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.HomeActivity
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Home's map cards come first; the spots map card opens the spots map (ActionHandler kind 21). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeMapCardTest {

    @Test
    fun theSpotsMapCardOpensTheSpotsMap() = AppStarter.withApp { app ->
        val home = AppStarter.launch(waitMillis = 30_000) as HomeActivity

        val card = home.getString(R.string.home_map_spots)
        val end = System.currentTimeMillis() + 20_000
        while (card !in AppStarter.visibleTexts(home) && System.currentTimeMillis() < end) Thread.sleep(100)
        assertTrue(AppStarter.visibleTexts(home).toString(), AppStarter.clickText(home, card))
        assertEquals(SpotMapActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
