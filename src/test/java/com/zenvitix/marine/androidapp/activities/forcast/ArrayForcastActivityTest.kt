/*
 * Opens ArrayForcastActivity through AbstractModel.getIntentToLaunchActivity for a place id and
 * type, and checks what the table renders once the forecast request is over. open waits until
 * linearLayoutContentReport holds more than its legend and isRequestPrevisionRunning is false.
 * legend is child 0, days are the remaining children, and windForces reads a day's visible slot
 * cells, dropping "-" and empty text. Zone 201 (type 15) is expected in Beaufort with no tide
 * point, harbour 101 (type 13) in knots with its tide point. Cancelling the loading dialog
 * finishes the activity.
 */
package com.zenvitix.marine.androidapp.activities.forcast

import android.os.Looper
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.helper.AvisHelper
import com.zenvitix.marine.androidapp.helper.DatabaseHelper
import com.zenvitix.marine.androidapp.helper.WSCallerHelper
import com.zenvitix.marine.androidapp.model.AbstractModel
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * The legacy forecast table (ArrayForcastActivity) opened by AbstractModel's route: it asks the service for the
 * place's forecast (previsions), keeps it and shows it a day a block from the current time slot on; cancelling the
 * loading closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArrayForcastActivityTest {
    /**
     * A getter, so the application is fetched when each test body runs rather than when the class
     * is built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()

    @Test
    fun aCoastalZonesTableShowsForcesInBeaufortAndTodaysNotice() = AppStarter.withLegacyPlaces {
        // Type 15 with zone 201 selects the coastal zone table.
        val table = open("201", 15)
        assertEquals(app.getString(R.string.coastReportWindLevelUnitBft), legend(table).findViewById<TextView>(R.id.textViewCoastReportWindLevelUnit1)!!.text.toString())
        val forces = days(table).flatMap { windForces(it) }
        // toInt throws on a non-numeric cell. The non-empty check keeps all() from passing on an
        // empty list.
        assertTrue(forces.isNotEmpty() && forces.all { it.toInt() in 0..12 })
        assertEquals(View.GONE, table.findViewById<View>(R.id.textViewTidePoint)!!.visibility)

        // today's alert cell opens the zone's notice
        days(table)[0].findViewById<TextView>(R.id.textViewReportWindAlert)!!.performClick()
        val notice = AvisHelper.getAvisToday("201")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The level text is compared verbatim with the stored notice's level.
        assertEquals("8", dialog.findViewById<TextView>(R.id.textViewAlertLevel)!!.text.toString())
        assertEquals(DatabaseHelper.get(ZonesCotieres::class.java, "201").toString(), dialog.findViewById<TextView>(R.id.textViewAlertTitle)!!.text.toString())
        // The notice text is HTML, so both sides are compared as the plain text Html.fromHtml
        // yields.
        assertEquals(Html.fromHtml(notice.texte).toString(), dialog.findViewById<TextView>(R.id.textViewDetail)!!.text.toString())
    }

    @Test
    fun aHarboursTableShowsWindInKnotsAndItsTidePoint() = AppStarter.withLegacyPlaces {
        val table = open("101", 13)
        assertEquals(app.getString(R.string.coastReportWindLevelUnit), legend(table).findViewById<TextView>(R.id.textViewCoastReportWindLevelUnit1)!!.text.toString())
        // A force above 12 cannot be Beaufort, which shows this table is in knots.
        assertTrue(days(table).flatMap { windForces(it) }.any { it.toInt() > 12 })
        val tidePoint = table.findViewById<TextView>(R.id.textViewTidePoint)!!
        assertEquals(View.VISIBLE, tidePoint.visibility)
        // The tide point label is the format string filled with the harbour's tide point name.
        assertEquals(app.getString(R.string.coastReportTidePoint, "Port Quillon"), tidePoint.text.toString())
    }

    @Test
    fun cancellingTheLoadingClosesTheTable() = AppStarter.withLegacyPlaces {
        // Built without waiting, so the loading dialog is still up when the test cancels it.
        val table = Robolectric.buildActivity(ArrayForcastActivity::class.java, AbstractModel.getIntentToLaunchActivity(app, "201", 15)).setup().get()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        loading.cancel()
        // Idling runs whatever the cancel posted to the main looper before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(table.isFinishing)
        // Waits for the forecast request to stop, so it does not outlive this test.
        await { !WSCallerHelper.getInstance().isRequestPrevisionRunning }
    }

    private fun open(id: String, type: Int): ArrayForcastActivity {
        val intent = AbstractModel.getIntentToLaunchActivity(app, id, type)
        // Checks that this id and type route to the table, not to another screen.
        assertEquals(ArrayForcastActivity::class.java.name, intent.component!!.className)
        val table = Robolectric.buildActivity(ArrayForcastActivity::class.java, intent).setup().get()
        val report = table.findViewById<LinearLayout>(R.id.linearLayoutContentReport)!!
        // More than one child means at least one day block was added after the legend.
        await { report.childCount > 1 && !WSCallerHelper.getInstance().isRequestPrevisionRunning }
        return table
    }

    private fun report(table: ArrayForcastActivity) = table.findViewById<LinearLayout>(R.id.linearLayoutContentReport)!!

    private fun legend(table: ArrayForcastActivity) = report(table).getChildAt(0)

    /** The day blocks that follow the legend. */
    private fun days(table: ArrayForcastActivity) = (1 until report(table).childCount).map { report(table).getChildAt(it) as ViewGroup }

    /**
     * One cell per three-hour slot from 00 to 21. Hidden slots are skipped, and so are cells
     * showing "-" or nothing.
     */
    private fun windForces(day: ViewGroup) = listOf(R.id.layoutCoastWind00, R.id.layoutCoastWind03, R.id.layoutCoastWind06, R.id.layoutCoastWind09,
        R.id.layoutCoastWind12, R.id.layoutCoastWind15, R.id.layoutCoastWind18, R.id.layoutCoastWind21)
        .map { day.findViewById<View>(it)!! }.filter { it.visibility == View.VISIBLE }
        .map { it.findViewById<TextView>(R.id.textViewReportWindForce)!!.text.toString() }.filter { it != "-" && it.isNotEmpty() }

    /**
     * waitFor alone could return with the condition still false; the assertion turns that into a
     * failure.
     */
    private fun await(done: () -> Boolean) {
        AppStarter.waitFor(done)
        assertTrue(done())
    }
}
