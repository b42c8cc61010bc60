/*
 * Checks that places saved with a zone table are found under each zone they list. A surf spot in
 * zones 202 and 201 and a kitesurf spot in zone 203 are checked with hasSpot and getList, per zone
 * and per class. A water area in 202 and 201 is then listed and counted under 201. Every test
 * begins and ends with a reset database helper and an emptied table-creation list.
 */
package com.zenvitix.marine.androidapp.helper

import com.solsafen.bkdroid.data.AbstractDatabaseHelper
import com.solsafen.bkdroid.data.DataManager
import com.zenvitix.marine.androidapp.ZenviTixMarineApplication
import com.zenvitix.marine.androidapp.model.ws.Kitesurf
import com.zenvitix.marine.androidapp.model.ws.PlanDEau
import com.zenvitix.marine.androidapp.model.ws.Surf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The legacy zone pages' spot and water-area lists (SpotHelper, PlanDEauHelper on lcmm.db): a place belongs to every
 * coastal zone of its zone table (up to four), in whichever column the zone stands.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZenviTixMarineApplication::class)
class SpotHelperTest {
    /**
     * This runs both before and after each test, so no rows or registered tables carry over
     * between tests.
     */
    @Before @After
    fun freshDatabase() {
        DataManager.getInstance().resetHelper()
        AbstractDatabaseHelper.getListTableToCreate().clear()
    }

    @Test
    fun aPlaceIsListedUnderEachOfItsZones() {
        // Zone 201 comes second in the list, so finding s1 under 201 shows the lookup is not
        // limited to the first column.
        DatabaseHelper.save(listOf(Surf().apply { setId("s1"); setTableauZc(listOf(202, 201)) }))
        DatabaseHelper.save(listOf(Kitesurf().apply { setId("k1"); setTableauZc(listOf(203)) }))

        assertTrue(SpotHelper.hasSpot("201") && SpotHelper.hasSpot("202") && SpotHelper.hasSpot("203"))
        // Zone 204 is in no saved table, so hasSpot must be false.
        assertFalse(SpotHelper.hasSpot("204"))
        assertEquals(listOf("s1"), SpotHelper.getList(Surf::class.java, "201").map { it.id })
        assertEquals(listOf("k1"), SpotHelper.getList(Kitesurf::class.java, "203").map { it.id })
        // getList also filters by class: k1 is the only kitesurf and belongs to 203 alone, so zone
        // 201 has no kitesurf.
        assertEquals(0, SpotHelper.getList(Kitesurf::class.java, "201").size)

        DatabaseHelper.save(listOf(PlanDEau().apply { setId("p1"); setTableauZc(listOf(202, 201)) }))
        assertEquals(listOf("p1"), PlanDEauHelper.getList("201").map { it.id })
    }

    @Test
    fun aWaterAreaCountsUnderEachOfItsZones() {
        // The water area is saved on its own, so hasPlanEau is checked with no spots in the
        // database.
        DatabaseHelper.save(listOf(PlanDEau().apply { setId("p1"); setTableauZc(listOf(202, 201)) }))
        assertTrue(PlanDEauHelper.hasPlanEau("201"))
    }
}
