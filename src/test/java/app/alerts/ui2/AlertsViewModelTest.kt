package app.alerts.ui2

import account.flow.ListLoader
import app.flow.AccountWiring
import com.zenvitix.marine.data.network.StandInProcess
import com.zenvitix.marine.data.network.models.alerts.AlertActionRequestBody
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * AlertsViewModel (on BaseStateViewModel) built as ServiceFactory builds it (ListLoader and UserRepository on the
 * account chain), on the web-service stand-in. The device's push token is given to the view model as if already
 * fetched: Firebase messaging has no registrar and no play services under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
class AlertsViewModelTest {
    companion object {
        private lateinit var standIn: StandInProcess

        @BeforeClass @JvmStatic fun start() { standIn = StandInProcess() }

        @AfterClass @JvmStatic fun stop() = standIn.stop()
    }

    private val wiring by lazy { AccountWiring(RuntimeEnvironment.getApplication(), standIn.url) }

    private fun viewModel(token: String) = AlertsViewModel(ListLoader(wiring.userRepository),
        wiring.userRepository, wiring.subscriptions).also { vm ->
        AlertsViewModel::class.java.getDeclaredField("pushToken").apply { isAccessible = true }.set(vm, token)
    }

    /** Runs the main looper until [done] holds (the view model's work resumes on the main dispatcher). */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun refreshLoadsOnlyThisDevicesAlerts() {
        val api = wiring.api
        runBlocking {
            api.addAlert(AlertActionRequestBody("device-load", 48, 101, 3))
            api.addAlert(AlertActionRequestBody("device-other", 48, 102, 3))
        }
        val vm = viewModel("device-load")
        vm.refresh()
        awaitMain { vm.alerts.value != null || vm.error.value != null }
        assertNull(vm.error.value)
        val alert = vm.alerts.value!!.single()
        assertEquals(listOf(101L, 48, 3, false), listOf(alert.locationId, alert.entityType.id, alert.threshold, alert.suspended))
        assertEquals("Port Quillon" to "Baie des Brumes", alert.name to alert.underName)
        // the threshold is named from the alert reference: the parameter's name and the unit threshold's label
        assertEquals("Vent moyen : 25 kt", alert.thresholdText)
    }
}
