package com.zenvitix.marine.androidapp.activities.forcast

import android.os.Looper
import android.widget.Gallery
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.model.AbstractModel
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

/** The legacy route of a coastal map (type 24) opens the older tile map with its day and time galleries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoastMapActivityTest {
    @Test
    fun theCoastalMapRouteOpensTheTileMap() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        val intent = AbstractModel.getIntentToLaunchActivity(app, "12", 24)
        assertEquals(CoastMapActivity::class.java.name, intent.component!!.className)
        val map = Robolectric.buildActivity(CoastMapActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the day gallery from today on and the forecast times of the day shown
        assertTrue(map.findViewById<Gallery>(R.id.galleryDay)!!.adapter.count > 1)
        assertTrue(map.findViewById<Gallery>(R.id.galleryTime)!!.adapter.count > 0)
        assertTrue(AppStarter.visibleTexts(map).isNotEmpty())
    }
}
