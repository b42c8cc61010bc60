/*
 * Walks the coastal screens from CountryListActivity to CoastalZoneListActivity and on to the
 * bulletin, then checks the call button the country list offers when its data service is down. tap
 * waits for a text to be visible, climbs from that TextView to its clickable row, clicks it and
 * idles; find is the text search it relies on. Both tests get a server through
 * dataManagerOnOwnStandIn: the first stops it in finally, and the second stops it at once.
 */
package com.zenvitix.marine.androidapp.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchaseActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import com.zenvitix.marine.data.database.model.EntityType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Coastal forecasts by country: the served countries, a country's served coastal zones, and a zone's forecast
 * bulletin once the purchase screen reports a completed purchase for the coastal list; with the service down, the
 * no-connection view and its call button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoastalZonesTest {

    @Test
    fun countriesLeadToTheirZonesAndAZoneToItsBulletin() = AppStarter.withApp(standIn = false) { app ->
        val service = dataManagerOnOwnStandIn(app)
        try {
            val countries = AppStarter.launch(Intent(app, CountryListActivity::class.java), hops = 0)
            tap(countries, "Fictivia")
            // The tap only records the started intent, which is read from the country list's
            // shadow and launched separately.
            val zonesIntent = shadowOf(countries).nextStartedActivity
            assertEquals(CoastalZoneListActivity::class.java.name, zonesIntent.component?.className)

            val zones = AppStarter.launch(zonesIntent, hops = 0)
            // The row label is the zone's name followed by its id in parentheses.
            tap(zones, "Zone Côtière des Brumes (201)")
            // Skips any other activity started for a result before the purchase screen; purchase
            // ends null if that screen never appears.
            var purchase = shadowOf(zones).nextStartedActivityForResult
            while (purchase != null && purchase.intent.component?.className != PurchaseActivity::class.java.name) {
                purchase = shadowOf(zones).nextStartedActivityForResult
            }
            assertNotNull("the zone opens the purchase screen", purchase)
            // Returns RESULT_OK carrying the coastal-list placement, which is what sends the list
            // on to the bulletin below.
            shadowOf(zones).receiveResult(purchase!!.intent, Activity.RESULT_OK,
                Intent().putExtra("EXTRA_PLACEMENT", PurchasePlacement.COASTAL_FORECAST_COASTAL_LIST))
            shadowOf(Looper.getMainLooper()).idle()

            val bulletin = shadowOf(zones).nextStartedActivity
            assertEquals(BulletinActivity::class.java.name, bulletin.component?.className)
            assertEquals(EntityType.COASTAL_ZONE.reference, bulletin.getStringExtra("EXTRA_ENTITY_TYPE"))
            // Id 201 matches the tapped row's label.
            assertEquals(201L, bulletin.getLongExtra("EXTRA_ENTITY_ID", -1L))
        } finally {
            service.stop()
        }
    }

    /** With the service down, the countries screen shows the no-connection view, whose call button dials the number. */
    @Test
    fun withTheServiceDownTheCountriesOfferTheCallButton() = AppStarter.withApp(standIn = false) { app ->
        dataManagerOnOwnStandIn(app).stop()
        val countries = AppStarter.launch(Intent(app, CountryListActivity::class.java), hops = 0)
        AppStarter.waitFor { countries.findViewById<View>(R.id.no_connexion_view)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, countries.findViewById<View>(R.id.no_connexion_view)!!.visibility)

        assertTrue(countries.findViewById<View>(R.id.call_button)!!.performClick())
        // The dial intent is read from the application's shadow.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // ACTION_DIAL with a tel: URI opens the dialler with no_connexion_call_number filled in,
        // without placing a call.
        assertEquals("tel:" + app.getString(R.string.no_connexion_call_number), dial.dataString)
    }

    /** Waits until the list shows [text], then taps its row. */
    private fun tap(activity: Activity, text: String) {
        // waitFor may give up; the assert then reports the texts that were visible.
        AppStarter.waitFor { text in AppStarter.visibleTexts(activity) }
        assertTrue(AppStarter.visibleTexts(activity).toString(), text in AppStarter.visibleTexts(activity))
        var view: View? = find(activity.window.decorView, text)
        // Climbs to the nearest ancestor with a click listener, which is the list row; view!!
        // fails if no ancestor has one.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertTrue(view!!.performClick())
        // Idles so that the click's posted work, such as starting the next screen, has run before
        // the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first, and the first match wins. A TextView that is not shown never matches, since
     * isShown also checks its ancestors.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.isShown && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
