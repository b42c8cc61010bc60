package com.zenvitix.marine.androidapp.ui.alerts

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.alerts.ui2.AlertsViewModel
import com.eldetra.component.alerts.data.model.AlertSpot
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.ui.purchase.PurchaseActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import com.zenvitix.marine.data.datastore.serializer.userDataStore
import kotlinx.coroutines.runBlocking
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
 * Firebase messaging, which the host's Play services answer (PlayServicesHost). Saving is for subscribers: these tests
 * set the user paid themselves; unpaid, Save opens the paywall. With the service down it says the alerts could not be
 * loaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AlertActivityTest {

    @Test
    fun anAlertIsAddedForTheSpotThenDeleted() = AppStarter.withApp(playServices = true) { app -> subscribed(app) {
        val screen = addAlert(app)
        assertEquals(3, AppStarter.visibleTexts(screen).count { it == "Port Quillon" })

        deleteAlert(screen)
        assertEquals(2, AppStarter.visibleTexts(screen).count { it == "Port Quillon" })
    } }

    /** Unpaid (the billing stand-in sells nothing), Save opens the alerts paywall and adds no alert. */
    @Test
    fun unpaidSaveOpensThePaywallAndAddsNoAlert() = AppStarter.withApp(playServices = true) { app ->
        val screen = openEditor(app)
        assertTrue(AppStarter.clickText(screen, "Save"))
        val paywall = shadowOf(app).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, paywall?.component?.className)
        assertEquals(PurchasePlacement.ALERT_CONFIG_FORECAST, paywall.getSerializableExtra("EXTRA_PLACEMENT"))
        assertEquals(emptyList<Any>(), ViewModelProvider(screen)[AlertsViewModel::class.java].alerts.value)
    }

    /**
     * A listed alert's editor changes its threshold: a picked threshold (25 kt instead of the first, 15 kt) is saved on
     * the service (its edit), and the alert is listed again at that threshold.
     */
    @Test
    fun anExistingAlertsThresholdIsEditedAndSaved() = AppStarter.withApp(playServices = true) { app -> subscribed(app) {
        val screen = addAlert(app)
        assertTrue(AppStarter.clickText(screen, "Port Quillon"))
        waitFor(screen, "25 kt")
        assertTrue(AppStarter.clickText(screen, "25 kt"))
        assertTrue(AppStarter.clickText(screen, "Save"))
        val alerts = ViewModelProvider(screen)[AlertsViewModel::class.java].alerts
        AppStarter.waitFor { alerts.value?.singleOrNull()?.threshold == 3 }
        assertEquals("Vent moyen : 25 kt", alerts.value!!.single().thresholdText)
        deleteAlert(screen)
    } }

    /** A listed alert's editor suspends the alert (its button under the alert's name), and resumes it again. */
    @Test
    fun anExistingAlertIsSuspendedAndResumed() = AppStarter.withApp(playServices = true) { app -> subscribed(app) {
        val screen = addAlert(app)
        val alerts = ViewModelProvider(screen)[AlertsViewModel::class.java].alerts
        assertEquals(false, alerts.value!!.single().suspended)
        for (suspended in listOf(true, false)) {
            assertTrue(AppStarter.clickText(screen, "Port Quillon"))
            waitFor(screen, "Delete")
            // the editor's title, the alert's name and its suspend button: the button is the clickable one
            assertTrue(AppStarter.clickText(screen, "Port Quillon"))
            AppStarter.waitFor { alerts.value?.singleOrNull()?.suspended == suspended }
            assertEquals(suspended, alerts.value!!.single().suspended)
            waitFor(screen, "9 alerts left to add")
        }
        deleteAlert(screen)
    } }

    /** With the service down (nothing on 8089), the alerts can't be loaded: the screen says so (AlertsErrorContent). */
    @Test
    fun withTheServiceDownTheScreenSaysTheAlertsCouldNotBeLoaded() = AppStarter.withApp(standIn = false, playServices = true) { app ->
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val spot = AlertSpot(48, 0, "101", "Port Quillon", "Baie des Brumes")
        val screen = AppStarter.launch(Intent(app, AlertActivity::class.java).putExtra("EXTRA_FILTER_SPOT", spot), hops = 0) as AlertActivity
        waitFor(screen, app.getString(R.string.error_data_load))
    }

    /** Runs [block] with the user a subscriber (the user store is one per process: unpaid again afterwards). */
    private fun subscribed(app: MeteoMarineApplication, block: () -> Unit) {
        runBlocking { app.userDataStore.updateData { it.toBuilder().setHasSubscriptions(true).build() } }
        try {
            block()
        } finally {
            runBlocking { app.userDataStore.updateData { it.toBuilder().setHasSubscriptions(false).build() } }
        }
    }

    /** The alerts screen for the sample spot, with the editor of a new alert on it open. */
    private fun openEditor(app: MeteoMarineApplication): AlertActivity {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val spot = AlertSpot(48, 0, "101", "Port Quillon", "Baie des Brumes")
        val intent = Intent(app, AlertActivity::class.java).putExtra("EXTRA_FILTER_SPOT", spot)
        val screen = AppStarter.launch(intent, hops = 0) as AlertActivity
        waitFor(screen, "10 alerts left to add")
        assertTrue(AppStarter.clickText(screen, "Port Quillon"))
        waitFor(screen, "Save")
        return screen
    }

    /** The alerts screen for the sample spot, with an alert on it added at the first threshold (15 kt). */
    private fun addAlert(app: MeteoMarineApplication): AlertActivity {
        val screen = openEditor(app)
        assertTrue(AppStarter.clickText(screen, "Save"))
        waitFor(screen, "9 alerts left to add")
        return screen
    }

    /** Deletes the screen's one listed alert, so that the next test starts without alerts. */
    private fun deleteAlert(screen: AlertActivity) {
        waitFor(screen, "9 alerts left to add")
        assertTrue(AppStarter.clickText(screen, "Port Quillon"))
        waitFor(screen, "Delete")
        assertTrue(AppStarter.clickText(screen, "Delete"))
        waitFor(screen, "10 alerts left to add")
    }

    private fun waitFor(screen: AlertActivity, text: String) {
        AppStarter.waitFor { text in AppStarter.visibleTexts(screen) }
        assertTrue(AppStarter.visibleTexts(screen).toString(), text in AppStarter.visibleTexts(screen))
    }
}
