/*
 * Walks the legacy coastal zone screens with Robolectric. Each test opens a zone's
 * HomeAreaActivity, taps its pie quarters, notice icon or header button, and catches the started
 * intents with nextStartedActivity. It builds the next activity from that intent when that
 * screen's content is checked. The list helpers idle the main looper, read the first page of the
 * screen's ViewPager as a ListView and match adapter items as AbstractModel by id. Zone 201 has
 * spots and two water areas; zone 203 has neither and only shows a toast. Tests that leave
 * requests behind end by waiting until RequestManager has none running.
 */
package com.zenvitix.marine.androidapp.activities.forcast

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Gallery
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.solsafen.bkdroid.webservices.request.RequestManager
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.alert.NotificationConfigureActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.helper.AvisHelper
import com.zenvitix.marine.androidapp.helper.DatabaseHelper
import com.zenvitix.marine.androidapp.model.AbstractModel
import com.zenvitix.marine.androidapp.model.ws.Alerte
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * A coastal zone's home (HomeAreaActivity), reached from its country's list: today's notice (avis_zone_cotiere) opens
 * by itself; the pie opens the zone's spots (SpotActivity) and water areas (ListEntityActivity, then WaterAreaActivity),
 * which the legacy start's infos_geographique stored, its forecast table and its map; the header's button its alert.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoastalZoneHomeTest {
    /**
     * Read through a getter so each test gets the application current when its body runs.
     */
    private val app get() = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()

    /**
     * Country list -10, country 7, then zone 201: the zone's home must open today's notice without
     * a tap.
     */
    @Test
    fun aZoneChosenInItsCountrysListOpensItsHomeWithTodaysNotice() = AppStarter.withLegacyPlaces {
        // the country list, then the country's zones
        val countries = Robolectric.buildActivity(ListEntityActivity::class.java, Intent(app, ListEntityActivity::class.java)
            .putExtra(ListEntityActivity.ID_LIST, -10)).setup().get()
        // tap checks that the started intent names ListCoastZoneActivity before building it.
        val zoneList = tap(countries, "7", ListCoastZoneActivity::class.java)
        val homeIntent = tapIntent(zoneList, "201")
        assertEquals(HomeAreaActivity::class.java.name, homeIntent.component!!.className)
        val home = Robolectric.buildActivity(HomeAreaActivity::class.java, homeIntent).setup().get()

        // the notice arrives and opens: the zone's alert, its force and text
        await { home.findViewById<View>(R.id.imageViewAvis)!!.visibility == View.VISIBLE }
        val notice = AvisHelper.getAvisToday("201")
        // The notice's title matches the stored alert of the same zone id.
        assertEquals(DatabaseHelper.get(Alerte::class.java, "201").title, notice.title)
        // No tap precedes this, so the latest alert dialog is the one the home opened by itself.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("8", dialog.findViewById<TextView>(R.id.textViewAlertLevel)!!.text.toString())
        assertEquals(android.text.Html.fromHtml(notice.texte).toString(), dialog.findViewById<TextView>(R.id.textViewDetail)!!.text.toString())
    }

    @Test
    fun theZonesSpotsAndWaterAreasOpenFromItsHome() = AppStarter.withLegacyPlaces {
        val home = Robolectric.buildActivity(HomeAreaActivity::class.java, Intent(app, HomeAreaActivity::class.java)
            .putExtra(HomeAreaActivity.MAP_KEY, "201")).setup().get()

        // spots: one page a kind, each spot opening its forecast table
        home.findViewById<View>(R.id.imageViewPieLeftDown)!!.performClick()
        val spotsIntent = shadowOf(app).nextStartedActivity
        assertEquals(SpotActivity::class.java.name, spotsIntent.component!!.className)
        val spots = Robolectric.buildActivity(SpotActivity::class.java, spotsIntent).setup().get()
        val kinds = spots.findViewById<Gallery>(R.id.gallery)!!.adapter
        // One gallery entry per kind, in this order: harbour, surf, kite surf.
        assertEquals(listOf(R.string.favoriteTypeHarbor, R.string.favoriteTypeSurf, R.string.favoriteTypeKiteSurf).map { app.getString(it) },
            (0 until kinds.count).map { kinds.getItem(it) })
        // The list helper reads the first pager page, so this taps harbour 101 among the harbours.
        val table = tapIntent(spots, "101")
        // A harbour opens the table with type 13.
        assertEquals(ArrayForcastActivity::class.java.name to 13, table.component!!.className to table.getIntExtra(ArrayForcastActivity.TYPE_ENTITE_KEY, 0))
        // a kind picked in the gallery turns to its page
        spots.findViewById<Gallery>(R.id.gallery)!!.setSelection(2)
        // The gallery's selection reaches the pager only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, spots.findViewById<ViewPager>(R.id.viewPager)!!.currentItem)

        // water areas: the list of the zone's two, each opening its map
        home.findViewById<View>(R.id.imageViewPieRightDown)!!.performClick()
        val areasIntent = shadowOf(app).nextStartedActivity
        assertEquals(ListEntityActivity::class.java.name to 29, areasIntent.component!!.className to areasIntent.getIntExtra(ListEntityActivity.ID_LIST, 0))
        val areas = Robolectric.buildActivity(ListEntityActivity::class.java, areasIntent).setup().get()
        // The zone's two water areas, in the order the list shows them.
        assertEquals(listOf("Anse du Quignon", "Rade de Quillon"), items(areas).map { it.toString() })
        val mapIntent = tapIntent(areas, "401")
        assertEquals(WaterAreaActivity::class.java.name, mapIntent.component!!.className)
        val map = Robolectric.buildActivity(WaterAreaActivity::class.java, mapIntent).setup().get()
        // The map is still open, so it was given a water area it could show.
        assertFalse(map.isFinishing)
        assertEquals("Rade de Quillon", map.title.toString())
    }

    @Test
    fun theZonesTableMapNoticeAndAlertOpenFromItsHome() = AppStarter.withLegacyPlaces {
        val home = Robolectric.buildActivity(HomeAreaActivity::class.java, Intent(app, HomeAreaActivity::class.java)
            .putExtra(HomeAreaActivity.MAP_KEY, "201")).setup().get()
        // The pie quarters are siblings of the notice icon; child 1 is the coastal report quarter.
        val pie = home.findViewById<View>(R.id.imageViewAvis)!!.parent as ViewGroup

        // the coastal report quarter opens the zone's forecast table, the coastal map quarter its map
        pie.getChildAt(1).performClick()
        val table = shadowOf(app).nextStartedActivity
        // The table receives the zone id under MAP_KEY and the coastal zone type 15.
        assertEquals(Triple(ArrayForcastActivity::class.java.name, "201", 15), Triple(table.component!!.className,
            table.getStringExtra(HomeAreaActivity.MAP_KEY), table.getIntExtra(ArrayForcastActivity.TYPE_ENTITE_KEY, 0)))
        // The upper right quarter opens the coastal map with the same zone id.
        home.findViewById<View>(R.id.imageViewPieRightUp)!!.performClick()
        val map = shadowOf(app).nextStartedActivity
        assertEquals(CoastMapActivity::class.java.name to "201", map.component!!.className to map.getStringExtra(HomeAreaActivity.MAP_KEY))

        // the notice's icon opens it again
        await { home.findViewById<View>(R.id.imageViewAvis)!!.visibility == View.VISIBLE }
        // Resetting drops the dialog the home opened by itself, so the dialog read next comes from
        // this click.
        ShadowAlertDialog.reset()
        home.findViewById<View>(R.id.imageViewAvis)!!.performClick()
        assertEquals("8", ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.textViewAlertLevel)!!.text.toString())

        // the header's button opens the alert settings of this zone
        val content = home.findViewById<ViewGroup>(android.R.id.content)!!
        // The header's button is the content view's last child, as on the favourites screen.
        content.getChildAt(content.childCount - 1).performClick()
        val configure = Robolectric.buildActivity(NotificationConfigureActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The alert settings open on this zone, shown by its stored name.
        assertEquals(DatabaseHelper.get(ZonesCotieres::class.java, "201").toString(), configure.findViewById<TextView>(R.id.textViewAreaSelect)!!.text.toString())
        // Lets the settings' requests finish before the test ends.
        await { !RequestManager.getInstance().hasRunningRequest() }
    }

    @Test
    fun aZoneWithoutSpotsOrWaterAreasSaysSo() = AppStarter.withLegacyPlaces {
        // Zone 203 is the one without spots or water areas.
        val home = Robolectric.buildActivity(HomeAreaActivity::class.java, Intent(app, HomeAreaActivity::class.java)
            .putExtra(HomeAreaActivity.MAP_KEY, "203")).setup().get()
        home.findViewById<View>(R.id.imageViewPieLeftDown)!!.performClick()
        // The toast fills its format with the lowercased spots title.
        assertEquals(String.format(app.getString(R.string.coastPieNoWObjectDescription), app.getString(R.string.coastPieTitleSpot).lowercase()),
            ShadowToast.getTextOfLatestToast())
        // Nothing was started: the toast replaces the spots screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        await { !RequestManager.getInstance().hasRunningRequest() }
    }

    /**
     * Idling first lets the pager build its pages before child 0 is read.
     */
    private fun list(screen: Activity): ListView {
        shadowOf(Looper.getMainLooper()).idle()
        // Child 0 is the pager's first page, which these screens show as a ListView.
        return screen.findViewById<ViewPager>(R.id.viewPager)!!.getChildAt(0) as ListView
    }

    /**
     * Every item is cast to AbstractModel; a list of other items throws here.
     */
    private fun items(screen: Activity) = list(screen).let { l -> (0 until l.adapter.count).map { l.adapter.getItem(it) as AbstractModel } }

    /** Taps the list's item of that id; returns the screen it starts. */
    private fun tapIntent(screen: Activity, id: String): Intent {
        val list = list(screen)
        // first throws if no item has that id, so a missing place fails the test at once.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as AbstractModel).id == id }
        // The click is given a freshly rendered row for that position and the position as its id.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        // Read from the activity's shadow, which records what this screen itself started.
        return shadowOf(screen).nextStartedActivity
    }

    /**
     * Fails if the tapped item starts a different screen from the one expected.
     */
    private fun <T : Activity> tap(screen: Activity, id: String, next: Class<T>): T {
        val intent = tapIntent(screen, id)
        assertEquals(next.name, intent.component!!.className)
        return Robolectric.buildActivity(next, intent).setup().get()
    }

    /**
     * waitFor alone could return with the condition still false; the assertion turns that into a
     * failure.
     */
    private fun await(done: () -> Boolean) {
        AppStarter.waitFor(done)
        assertTrue(done())
    }
}
