package com.zenvitix.marine.androidapp.helper

import com.solsafen.bkdroid.data.AbstractDatabaseHelper
import com.solsafen.bkdroid.data.DataManager
import com.zenvitix.marine.androidapp.ZenviTixMarineApplication
import com.zenvitix.marine.androidapp.model.AbstractModel
import com.zenvitix.marine.androidapp.model.AbstractPrevisionsModel
import com.zenvitix.marine.androidapp.model.ws.Avis
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The legacy coastal-zone notices (AvisHelper on lcmm.db): today's notice of a zone is the one of the zone's own date
 * (its UTC offset), a notice of level -999 counts as none, and the zone keeps the day its notice was last shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZenviTixMarineApplication::class)
class AvisHelperTest {
    @Before @After
    fun freshDatabase() {
        DataManager.getInstance().resetHelper()
        AbstractDatabaseHelper.getListTableToCreate().clear()
    }

    private fun notice(zone: String, day: LocalDate, level: Int) = Avis().apply {
        numEntite = AbstractModel.getNumEntite(zone, ZonesCotieres.TYPE_ENTITE); date = day.toString(); this.level = level
    }

    @Test
    fun todaysNoticeIsTheOneOfTheZonesDateAndItsLastDisplayIsKept() {
        // A device and zones 12 h from UTC on the side where their date is not the UTC date right now.
        val hours = if (LocalTime.now(ZoneOffset.UTC).hour < 12) -12 else 12
        val saved = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(hours)))
        try {
            val offset = if (hours < 0) "-12:00" else "+12:00"
            DatabaseHelper.save(listOf("201", "202").map { id -> ZonesCotieres().apply { setId(id); decalageTU = offset } })
            val zoneDay = LocalDate.now(ZoneOffset.ofHours(hours))
            DatabaseHelper.save(listOf(notice("201", zoneDay, 2), notice("201", LocalDate.now(ZoneOffset.UTC), 3),
                notice("202", zoneDay, Avis.NO_ALERT_LEVEL)))

            assertEquals(2, AvisHelper.getAvisToday("201")!!.level)
            assertNull(AvisHelper.getAvisToday("202"))

            ZonesCotieresHelper.setLastNoticeDisplay("201", zoneDay.toString()) // shown once a day, automatically
            assertEquals(zoneDay.toString() to null, ZonesCotieresHelper.getLastNoticeDisplay("201") to ZonesCotieresHelper.getLastNoticeDisplay("202"))
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun aZoneAtTheDevicesOffsetHasTheDevicesTimeUnderDaylightSaving() {
        // A device in summer time (Paris or Sydney, whichever is now) and a zone at the device's current UTC offset.
        val saved = TimeZone.getDefault()
        val device = listOf("Europe/Paris", "Australia/Sydney").map { TimeZone.getTimeZone(it) }.first { it.inDaylightTime(Date()) }
        TimeZone.setDefault(device)
        try {
            val offset = ZoneId.of(device.id).rules.getOffset(Instant.now()).id
            val shift = AbstractPrevisionsModel.getCalendarWithDecalage(offset).timeInMillis - System.currentTimeMillis()
            assertTrue("shifted by $shift ms", Math.abs(shift) < 60_000)
        } finally {
            TimeZone.setDefault(saved)
        }
    }
}
