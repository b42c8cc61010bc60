/*
 * Checks the subscriptions view model from SubscriptionModelFactory against one StandInProcess
 * that the whole class shares, started with subscriber = true before any test and stopped after
 * all of them. Each test instance builds its own AccountWiring and model lazily on first use, both
 * pointed at the process's url. Tests drive the model directly or through ViewModelAction and
 * SubscriptionClickHandler, then read its subscriptions, error and loading values.
 */
package account.ui

import app.flow.AccountWiring
import app.tracking.AnalyticsRepository
import cmp.CmpHolder
import com.zenvitix.marine.androidapp.ui.account.AccountEntry
import com.zenvitix.marine.data.network.StandInProcess
import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The subscriptions screen's model, built by its factory, on the stand-in and the unpaid billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionViewModelTest {
    companion object {
        private lateinit var standIn: StandInProcess

        /**
         * Started once per class, so every test talks to the same process and whatever state it
         * keeps.
         */
        @BeforeClass @JvmStatic fun start() { standIn = StandInProcess(subscriber = true) }

        @AfterClass @JvmStatic fun stop() = standIn.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val wiring by lazy { AccountWiring(app, standIn.url) }
    private val model by lazy {
        SubscriptionModelFactory(AccountEntry.SUBSCRIPTIONS, wiring.subscriptions, CmpHolder(app), AnalyticsRepository())
            .create(SubscriptionViewModel::class.java)
    }

    @Test
    fun activeSubscriptionsOfTheAccountAreListedAndStored() = runBlocking {
        model.loadSubscription("u1")
        assertEquals(listOf("tx-sample-1"), model.subscriptions.value!!.map { it.transactionId })
        // Reads the first value the userStore flow emits, so the stored flag is checked without
        // waiting for later updates.
        assertTrue(wiring.userStore.data.first().hasSubscriptions)
    }

    @Test
    fun restoringPurchasesFromTheUnpaidStoreShowsItsError() {
        ViewModelAction(model, 1).invoke() // the restore button
        // Idling runs the work posted to the main looper, so error and loading are read after the
        // action settles.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((model.error.value as MessageAction).value.isNotEmpty())
        assertFalse(model.loading.value)
    }

    @Test
    fun aWebSubscriptionAsksToBeHandledOnTheWeb() {
        val web = com.zenvitix.marine.data.network.models.users.subscriptions.Subscription(
            transactionId = "tx-web", startDate = null, endDate = null, origin = "web")
        SubscriptionClickHandler(app, model, 0).invoke(web)
        assertEquals("tx-web", (model.error.value as MessageState.Web).transactionId)
        // Any origin other than web puts the error back to Default, so the same handler both sets
        // and clears it.
        SubscriptionClickHandler(app, model, 0).invoke(web.copy(origin = "elsewhere"))
        assertEquals(MessageState.Default, model.error.value)
    }
}
