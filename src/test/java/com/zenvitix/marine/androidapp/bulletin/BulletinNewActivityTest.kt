package com.zenvitix.marine.androidapp.bulletin

import android.content.Intent
import android.widget.TextView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.TideActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The older bulletin screen opened for a place named by its intent's strings (id and type, as the older map and home
 * screens open it): its toolbar names the place and its type, and the place's information (infospot) and forecast
 * bulletin (previsionsSpot) that the web-service stand-in serves are bound into its day row; its tides button opens
 * the place's tides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BulletinNewActivityTest {

    @Test
    fun aSpotNamedByItsIntentShowsItsServedForecast() = AppStarter.withApp { app ->
        val intent = Intent(app, BulletinNewActivity::class.java)
            .putExtra("bulletin_id_entite", "101").putExtra("bulletin_type_entite", "48")
            .putExtra("bulletin_name_entite", "Port Quillon")
        val screen = AppStarter.launch(intent, hops = 0) as BulletinNewActivity
        val days = screen.findViewById<RecyclerView>(R.id.recycler_bulletin_day_view)!!
        AppStarter.waitFor { days.childCount != 0 }
        assertEquals("Port Quillon", screen.toolbarTitle.text.toString())
        assertEquals(app.getString(R.string.entity_type_habour), screen.toolbar!!.findViewById<TextView>(R.id.toolbar_subtitle)!!.text.toString())
        // The day row is bound only once both the information and the bulletin have come.
        assertTrue(days.childCount > 0)

        // Its tides button opens the place's tides (TideActivity reads the app's data Spot).
        shadowOf(app).clearNextStartedActivities()
        screen.findViewById<android.view.View>(R.id.tide_button)!!.performClick()
        val tides = AppStarter.launch(shadowOf(app).nextStartedActivity!!, hops = 0) as TideActivity
        assertEquals(listOf(101L, "Port Quillon", 48), listOf(tides.entity.id, tides.entity.name, tides.entity.entityType.id))
    }
}
