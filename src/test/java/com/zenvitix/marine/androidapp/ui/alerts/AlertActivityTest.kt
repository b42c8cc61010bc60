package com.zenvitix.marine.androidapp.ui.alerts

import android.content.Intent
import com.eldetra.component.alerts.data.model.AlertSpot
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The alerts screen opened for a spot (the bulletin's route: EXTRA_FILTER_SPOT) adds an alert on the spot and removes
 * it, against the service: the spot's button opens the editor of a new alert, Save adds it (it is listed and one alert
 * less may be added); the listed alert opens its editor, Delete removes it. The device's push token comes from
 * Firebase messaging, which the host's Play services answer (PlayServicesHost).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AlertActivityTest {

    @Test
    fun anAlertIsAddedForTheSpotThenDeleted() = AppStarter.withApp(playServices = true) { app ->
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val spot = AlertSpot(48, 0, "101", "Port Quillon", "Baie des Brumes")
        val intent = Intent(app, AlertActivity::class.java).putExtra("EXTRA_FILTER_SPOT", spot)
        val screen = AppStarter.launch(intent, hops = 0) as AlertActivity

        waitFor(screen, "10 alerts left to add")
        assertTrue(AppStarter.clickText(screen, "Port Quillon"))
        waitFor(screen, "Save")
        assertTrue(AppStarter.clickText(screen, "Save"))
        waitFor(screen, "9 alerts left to add")
        assertEquals(3, AppStarter.visibleTexts(screen).count { it == "Port Quillon" })

        assertTrue(AppStarter.clickText(screen, "Port Quillon"))
        waitFor(screen, "Delete")
        assertTrue(AppStarter.clickText(screen, "Delete"))
        waitFor(screen, "10 alerts left to add")
        assertEquals(2, AppStarter.visibleTexts(screen).count { it == "Port Quillon" })
    }

    private fun waitFor(screen: AlertActivity, text: String) {
        AppStarter.waitFor { text in AppStarter.visibleTexts(screen) }
        assertTrue(AppStarter.visibleTexts(screen).toString(), text in AppStarter.visibleTexts(screen))
    }
}
