package com.zenvitix.marine.androidapp.compare.location

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.SearchActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.compare.location.snap.CompareLocationSnapActivity
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.compare.location.detail.CompareLocationDetailActivity
import com.zenvitix.marine.androidapp.data.model.referential.CoastalZone
import com.zenvitix.marine.androidapp.data.model.referential.Entity
import com.zenvitix.marine.androidapp.data.model.referential.Spot
import app.ui.SearchMenuType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The comparator as a bulletin opens it (its compare entry: the bulletin's place as the first row): the place and an
 * empty row show; the empty row asks the search for a place, and with the place it answers (a coastal zone), the
 * comparison opens day by day on both places and shows the days that the web-service stand-in forecasts for each; a
 * tapped day opens the hour-by-hour detail of both places on that day. A place's delete button takes it out of the
 * list, a tap on a place asks the search for another one in its row, and scrolling one place's days scrolls the others'.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CompareLocationActivityTest {

    private fun spot(id: Long, name: String, type: Int) = Spot().apply {
        setId(id); setName(name); setEntityTypeInt(type); setTimezone("Europe/Paris")
    }

    private fun zone() = CoastalZone().apply { setId(201); setName("Zone Côtière des Brumes"); setCodeZone(201); setTimezone("Europe/Paris") }

    @Test
    fun theBulletinsPlaceAndASearchedOneAreCompared() = AppStarter.withApp { app ->
        val intent = Intent(app, CompareLocationActivity::class.java)
            .putExtra("compare_location_start_intent_key", spot(101, "Port Quillon", 48))
        val compare = AppStarter.launch(intent, hops = 0)
        val texts = AppStarter.visibleTexts(compare)
        assertTrue(texts.toString(), texts.containsAll(listOf("Port Quillon", compare.getString(R.string.ajouter))))

        val rows = compare.findViewById<RecyclerView>(R.id.compare_location_recyclerView)
        rows!!.getChildAt(1).findViewById<View>(R.id.add_location)!!.performClick()
        val search = shadowOf(app).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component?.className)
        assertEquals(SearchMenuType.COMPARATOR, search.getSerializableExtra("from_where"))
        shadowOf(compare).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("entity", zone()))
        assertTrue(AppStarter.visibleTexts(compare).contains("Zone Côtière des Brumes (201)"))

        compare.findViewById<View>(R.id.spot_compare_btn)!!.performClick()
        val snapIntent = shadowOf(app).nextStartedActivity
        assertEquals(CompareLocationSnapActivity::class.java.name, snapIntent.component?.className)
        assertEquals(2, snapIntent.getIntExtra("total_locations_to_compare", 0))
        assertEquals(listOf("Port Quillon", "Zone Côtière des Brumes (201)"),
            listOf("compare_location_spot_one", "compare_location_spot_two").map { snapIntent.getParcelableExtra<Entity>(it)?.displayName })

        // The snap screen asks the stand-in for both places' forecasts (previsionsSpot, previsionsZone) and shows
        // each place's days.
        val snap = AppStarter.launch(snapIntent, hops = 0)
        val days = listOf(R.id.spot_one_recycler, R.id.spot_two_recycler).map { snap.findViewById<RecyclerView>(it)!! }
        AppStarter.waitFor { days.none { it.adapter == null || it.childCount == 0 } }
        assertEquals(listOf("Port Quillon", "Zone Côtière des Brumes (201)"),
            listOf(R.id.spot_one_title, R.id.spot_two_title).map { snap.findViewById<TextView>(it)!!.text.toString() })
        for (recycler in days) {
            assertTrue(recycler.childCount > 0)
            val temperature = recycler.getChildAt(0).findViewById<TextView>(R.id.day_selector_temperature_text)!!.text.toString()
            assertTrue(temperature, temperature.any { it.isDigit() })
        }

        // A tapped day opens the hour-by-hour detail of both places on that day; its pages show each place's
        // served hours.
        // The second day (the first may have few hours left today); the row shows one day at a time here.
        days[0].scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        days[0].findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.day_container)!!.performClick()
        val detailIntent = shadowOf(app).nextStartedActivity
        assertEquals(CompareLocationDetailActivity::class.java.name, detailIntent.component?.className)
        assertEquals(1, detailIntent.getIntExtra("compare_location_detail_position", -1))
        assertEquals(listOf("Port Quillon", "Zone Côtière des Brumes (201)"),
            listOf("compare_location_spot_one", "compare_location_spot_two").map { detailIntent.getParcelableExtra<Entity>(it)?.displayName })
        val detail = AppStarter.launch(detailIntent, hops = 0) as CompareLocationDetailActivity
        // The page of the tapped day (one CompareSpotsFragment a day) and its two places' rows of hours.
        fun hours(): List<RecyclerView> = detail.supportFragmentManager.fragments
            .filterIsInstance<app.compare2.CompareSpotsFragment>().filter { it.dateMode == 1 && it.view != null }
            .flatMap { listOf(it.spotOneRecycler, it.spotTwoRecycler) }
        AppStarter.waitFor { hours().size >= 2 && hours().none { it.childCount == 0 } }
        assertEquals(1, detail.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)!!.selectedTabPosition)
        assertEquals(2, hours().size)
        for (recycler in hours()) {
            assertTrue(recycler.childCount > 0)
            val hour = recycler.getChildAt(0).findViewById<TextView>(R.id.hour)!!.text.toString()
            assertTrue(hour, hour.any { it.isDigit() })
        }
    }

    /** The comparator opened on Port Quillon, with the coastal zone added as the search answers it. */
    private fun comparatorOfTwo(app: android.app.Application): Activity {
        val compare = AppStarter.launch(Intent(app, CompareLocationActivity::class.java)
            .putExtra("compare_location_start_intent_key", spot(101, "Port Quillon", 48)), hops = 0)
        compare.findViewById<RecyclerView>(R.id.compare_location_recyclerView)!!.getChildAt(1).findViewById<View>(R.id.add_location)!!.performClick()
        shadowOf(compare).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("entity", zone()))
        shadowOf(Looper.getMainLooper()).idle()
        return compare
    }

    @Test
    fun aPlacesDeleteButtonTakesItOut() = AppStarter.withApp { app ->
        val compare = comparatorOfTwo(app)
        val rows = compare.findViewById<RecyclerView>(R.id.compare_location_recyclerView)!!
        rows.getChildAt(0).findViewById<View>(R.id.delete_location)!!.performClick()
        val texts = AppStarter.visibleTexts(compare)
        assertTrue(texts.toString(), "Port Quillon" !in texts && "Zone Côtière des Brumes (201)" in texts)
        assertEquals(2, rows.adapter!!.itemCount)
    }

    @Test
    fun aTappedPlaceIsReplacedByTheOneSearched() = AppStarter.withApp { app ->
        val compare = comparatorOfTwo(app)
        compare.findViewById<RecyclerView>(R.id.compare_location_recyclerView)!!.getChildAt(0).performClick()
        val search = shadowOf(app).nextStartedActivity
        assertEquals(SearchMenuType.COMPARATOR, search.getSerializableExtra("from_where"))
        shadowOf(compare).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("entity", spot(103, "Plage du Quignon", 50)))
        val texts = AppStarter.visibleTexts(compare)
        assertTrue(texts.toString(), texts.containsAll(listOf("Plage du Quignon", "Zone Côtière des Brumes (201)")) && "Port Quillon" !in texts)
    }

    /** The comparator recreated (a rotation) while a place's search is open keeps its places and takes the answer. */
    @Test
    fun aRecreatedComparatorKeepsItsPlaces() = AppStarter.withApp { app ->
        comparatorOfTwo(app).findViewById<RecyclerView>(R.id.compare_location_recyclerView)!!.getChildAt(0).performClick()
        val search = shadowOf(app).nextStartedActivity
        val compare = AppStarter.started.last().recreate().get()
        shadowOf(compare).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("entity", spot(103, "Plage du Quignon", 50)))
        shadowOf(Looper.getMainLooper()).idle()
        val texts = AppStarter.visibleTexts(compare)
        assertTrue(texts.toString(), texts.containsAll(listOf("Plage du Quignon", "Zone Côtière des Brumes (201)")))
    }

    /** A searched place without a timezone, beside a listed place with one, is added to the list. */
    @Test
    fun aSearchedPlaceWithoutATimezoneIsAdded() = AppStarter.withApp(standIn = false) { app ->
        val compare = AppStarter.launch(Intent(app, CompareLocationActivity::class.java)
            .putExtra("compare_location_start_intent_key", spot(101, "Port Quillon", 48)), hops = 0)
        compare.findViewById<RecyclerView>(R.id.compare_location_recyclerView)!!.getChildAt(1).findViewById<View>(R.id.add_location)!!.performClick()
        val noTimezone = Spot().apply { setId(104); setName("Anse sans Fuseau"); setEntityTypeInt(50) }
        shadowOf(compare).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("entity", noTimezone))
        shadowOf(Looper.getMainLooper()).idle()
        val texts = AppStarter.visibleTexts(compare)
        assertTrue(texts.toString(), texts.containsAll(listOf("Port Quillon", "Anse sans Fuseau")))
    }

    @Test
    fun scrollingOnePlacesDaysScrollsTheOthers() = AppStarter.withApp { app ->
        val intent = Intent(app, CompareLocationSnapActivity::class.java).putExtra("total_locations_to_compare", 2)
            .putExtra("compare_location_spot_one", spot(101, "Port Quillon", 48))
            .putExtra("compare_location_spot_two", zone())
        val snap = AppStarter.launch(intent, hops = 0)
        val days = listOf(R.id.spot_one_recycler, R.id.spot_two_recycler).map { snap.findViewById<RecyclerView>(it)!! }
        AppStarter.waitFor { days.none { it.adapter == null || it.childCount == 0 } }
        // A finger drags the first place's days to the left.
        listOf(Triple(MotionEvent.ACTION_DOWN, 300f, 0L), Triple(MotionEvent.ACTION_MOVE, 250f, 10L), Triple(MotionEvent.ACTION_MOVE, 150f, 20L), Triple(MotionEvent.ACTION_UP, 150f, 1000L))
            .forEach { (action, x, time) -> days[0].dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, 20f, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(days[0].computeHorizontalScrollOffset() > 0)
        assertEquals(days[0].computeHorizontalScrollOffset(), days[1].computeHorizontalScrollOffset())
    }

    @Test
    fun anotherDaysTabShowsThatDaysHours() = AppStarter.withApp { app ->
        val intent = Intent(app, CompareLocationDetailActivity::class.java).putExtra("total_locations_to_compare", 2)
            .putExtra("compare_location_spot_one", spot(101, "Port Quillon", 48)).putExtra("compare_location_spot_two", zone())
        val detail = AppStarter.launch(intent, hops = 0) as CompareLocationDetailActivity
        val tabs = detail.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)!!
        AppStarter.waitFor { tabs.tabCount > 2 }
        tabs.getTabAt(2)!!.select()
        fun hours(): List<RecyclerView> = detail.supportFragmentManager.fragments
            .filterIsInstance<app.compare2.CompareSpotsFragment>().filter { it.dateMode == 2 && it.view != null }
            .flatMap { listOf(it.spotOneRecycler, it.spotTwoRecycler) }
        AppStarter.waitFor { hours().size == 2 && hours().none { it.childCount == 0 } }
        assertEquals(2, detail.viewPager.currentItem)
        assertTrue(hours().all { it.childCount > 0 })
    }
}
