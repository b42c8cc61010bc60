package com.zenvitix.marine.androidapp.activities.favorite

import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import com.solsafen.bkdroid.webservices.request.RequestManager
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.forcast.ArrayForcastActivity
import com.zenvitix.marine.androidapp.activities.forcast.ForcastActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.helper.DatabaseHelper
import com.zenvitix.marine.androidapp.helper.FavoritesHelper
import com.zenvitix.marine.androidapp.helper.WSCallerHelper
import com.zenvitix.marine.androidapp.model.ws.PointObservation
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The legacy forecast map's menu entry "favourites" (FavoriteActivity): the stored favourites under their type's
 * header, each opening its place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LegacyFavoritesTest {
    @Test
    fun theStoredFavouritesAreListedUnderTheirTypeAndOpenTheirPlace() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        // the legacy start's requests: the coastal zones and observation points that the favourites name
        WSCallerHelper.getInstance().callWSNeededAtStartup()
        AppStarter.waitFor { DatabaseHelper.getList(ZonesCotieres::class.java).orEmpty().isNotEmpty()
            && DatabaseHelper.getList(PointObservation::class.java).orEmpty().isNotEmpty() && !RequestManager.getInstance().hasRunningRequest() }
        FavoritesHelper.save("301", 40, null)
        FavoritesHelper.save("201", 15, null)

        Robolectric.buildActivity(ForcastActivity::class.java, Intent(app, ForcastActivity::class.java)
            .putExtra(ForcastActivity.SCREEN_TO_LAUNCH, ForcastActivity.SCREEN_FAVORITE)).setup()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(FavoriteActivity::class.java.name, opened.component!!.className)
        val list = Robolectric.buildActivity(FavoriteActivity::class.java, opened).setup().get().findViewById<ListView>(R.id.advancedListView)!!
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.textViewItem)!!.text.toString() }
        assertEquals(listOf(app.getString(R.string.favoriteTypeCoastReport), DatabaseHelper.get(ZonesCotieres::class.java, "201").toString(),
            app.getString(R.string.favoriteTypeSemaphore), DatabaseHelper.get(PointObservation::class.java, "301").toString()), rows)

        // a tap on the zone (the row after its header) opens its forecast table
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        val table = shadowOf(app).nextStartedActivity
        assertEquals(ArrayForcastActivity::class.java.name, table.component!!.className)
        assertEquals("201", table.getStringExtra("com.zenvitix.marine.androidapp.activities.forcast.HomeAreaActivity.AreaKey"))
    }
}
