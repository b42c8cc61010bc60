package com.zenvitix.marine.androidapp.report

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.SearchActivity
import com.zenvitix.marine.androidapp.application.AppPreferences
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.start.AppStarter.waitFor
import com.zenvitix.marine.core.model.referential.Spot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * The user's observation report, opened as the live reports' button opens it (the place as its "entity" extra): the
 * form gets its scales from the stand-in (referentielMeteo), sends a comment on the place (envoireport, for the
 * logged account), shows the service's answer, and the "my reports" tab lists the sent report (recherchereport); its
 * place field asks the search for a place, which comes back as the report's place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SendReportTest {

    @Test
    fun aSentReportIsListedUnderMyReports() = AppStarter.withApp { app ->
        // the sample account's number, as the older login keeps it
        AppPreferences.getInstance().setStringSharedPreferences("loggedUser", "1")
        val spot = Spot().apply { setId(101L); setName("Port Quillon"); setEntityTypeInt(48) }
        val screen = AppStarter.launch(Intent(app, ReportActivity::class.java).putExtra("entity", spot), hops = 0) as ReportActivity
        val sea = screen.findViewById<SeekBar>(R.id.mer_total_seek_bar)!!
        waitFor { sea.max == 60 } // the SeekBar's own max is 100 until the scales come
        assertEquals(60, sea.max) // six sea heights in the stand-in's scales

        screen.findViewById<EditText>(R.id.send_report_comment)!!.setText("Mer belle, vent faible")
        val send = screen.findViewById<View>(R.id.send_report_btn)!!
        assertEquals(View.VISIBLE, send.visibility)
        send.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Report received", ShadowToast.getTextOfLatestToast())

        screen.findViewById<RadioButton>(R.id.my_report_radio)!!.isChecked = true
        waitFor { (screen.findViewById<RecyclerView>(R.id.my_report_recyclerview)?.adapter?.itemCount ?: 0) > 0 }
        val list = screen.findViewById<RecyclerView>(R.id.my_report_recyclerview)!!
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(AppStarter.visibleTexts(screen).toString(), "Mer belle, vent faible" in AppStarter.visibleTexts(screen))
    }

    @Test
    fun aPlaceSearchedFromTheFormBecomesTheReportsPlace() = AppStarter.withApp { app ->
        val screen = AppStarter.launch(Intent(app, ReportActivity::class.java), hops = 0) as ReportActivity
        screen.findViewById<View>(R.id.search_container)!!.performClick()
        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SearchActivity::class.java.name, asked.intent.component!!.className)

        // the search hands the tapped place back to the form, which shows it
        val search = AppStarter.launch(asked.intent, hops = 0)
        AppStarter.typeInto(search, "port q")
        waitFor { "Port Quillon" in AppStarter.visibleTexts(search) }
        assertTrue(AppStarter.clickText(search, "Port Quillon"))
        assertTrue(search.isFinishing)
        shadowOf(screen).receiveResult(asked.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertEquals("Port Quillon", screen.findViewById<TextView>(R.id.search_edittext)!!.text.toString())
    }
}
