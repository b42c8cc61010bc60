package com.zenvitix.marine.androidapp.activities.forcast

import android.os.Looper
import android.view.View
import android.widget.Gallery
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.model.AbstractModel
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The legacy route of a coastal map (type 24) opens the older tile map with its day and time galleries: today offers
 * its times, a later day all its times; the parameter picked in the settings becomes the map's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoastMapActivityTest {
    @Test
    fun todayOffersItsTimesAndALaterDayTheWholeDaysTimes() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        val map = open(app)
        val times = map.findViewById<Gallery>(R.id.galleryTime)!!
        assertTrue(times.adapter.count > 0)
        map.findViewById<Gallery>(R.id.galleryDay)!!.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("00", "03", "06", "09", "12", "15", "18", "21"), (0 until times.adapter.count).map { times.adapter.getItem(it) })
        assertEquals("00", times.selectedItem)
    }

    @Test
    fun aParameterPickedInTheSettingsBecomesTheMapsOwn() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        val map = open(app)
        map.findViewById<View>(R.id.imageViewSettings)!!.performClick()
        val settings = ShadowDialog.getLatestDialog()
        settings.findViewById<View>(R.id.includeRain)!!.performClick()
        assertFalse(settings.isShowing)
        // opened again, the settings check the rain
        map.findViewById<View>(R.id.imageViewSettings)!!.performClick()
        val again = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE to View.GONE, again.findViewById<View>(R.id.includeRain)!!.findViewById<View>(R.id.imageViewChecked)!!.visibility to
            again.findViewById<View>(R.id.includeWindMean)!!.findViewById<View>(R.id.imageViewChecked)!!.visibility)
    }

    /** The tile map, opened by the legacy route of coastal map 12 (type 24). */
    private fun open(app: android.app.Application): CoastMapActivity {
        val intent = AbstractModel.getIntentToLaunchActivity(app, "12", 24)
        assertEquals(CoastMapActivity::class.java.name, intent.component!!.className)
        val map = Robolectric.buildActivity(CoastMapActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return map
    }
}
