package com.zenvitix.marine.androidapp.activities.favorite

import android.content.Intent
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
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
import com.zenvitix.marine.androidapp.start.LegacyStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.android.controller.ActivityController

/**
 * The legacy forecast map's menu entry "favourites" (FavoriteActivity): the stored favourites under their type's
 * header, each opening its place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LegacyFavoritesTest {
    private val app get() = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
    private lateinit var legacy: LegacyStart

    @Before
    fun legacyLayer() {
        AppStarter.reportUncaughtExceptions()
        legacy = LegacyStart()
        // the legacy start's requests: the countries, coastal zones and observation points that favourites name
        WSCallerHelper.getInstance().callWSNeededAtStartup()
        await { DatabaseHelper.getList(ZonesCotieres::class.java).orEmpty().isNotEmpty()
            && DatabaseHelper.getList(PointObservation::class.java).orEmpty().isNotEmpty() && !RequestManager.getInstance().hasRunningRequest() }
    }

    @After
    fun stop() = legacy.stop()

    @Test
    fun theStoredFavouritesAreListedUnderTheirTypeAndOpenTheirPlace() {
        FavoritesHelper.save("301", 40, null)
        FavoritesHelper.save("201", 15, null)

        val list = favoritesFromTheMenu().get().findViewById<ListView>(R.id.advancedListView)!!
        assertEquals(listOf(app.getString(R.string.favoriteTypeCoastReport), DatabaseHelper.get(ZonesCotieres::class.java, "201").toString(),
            app.getString(R.string.favoriteTypeSemaphore), DatabaseHelper.get(PointObservation::class.java, "301").toString()), texts(list))

        // a tap on the zone opens its forecast table
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ArrayForcastActivity::class.java.name, opened.component!!.className)
        assertEquals("201", opened.getStringExtra("com.zenvitix.marine.androidapp.activities.forcast.HomeAreaActivity.AreaKey"))
    }

    private fun texts(list: ListView) = (0 until list.adapter.count).map { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.textViewItem)!!.text.toString() }

    private fun favoritesFromTheMenu(): ActivityController<FavoriteActivity> {
        Robolectric.buildActivity(ForcastActivity::class.java, Intent(app, ForcastActivity::class.java)
            .putExtra(ForcastActivity.SCREEN_TO_LAUNCH, ForcastActivity.SCREEN_FAVORITE)).setup()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(FavoriteActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(FavoriteActivity::class.java, opened).setup()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
