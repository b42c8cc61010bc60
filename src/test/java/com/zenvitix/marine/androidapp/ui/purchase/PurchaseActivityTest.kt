package com.zenvitix.marine.androidapp.ui.purchase

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.purchase.PurchaseSettings
import app.settings.userDataStore
import app.ui.LaunchContract
import com.zenvitix.marine.androidapp.activities.LoginActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.start.AppStarter.waitFor
import io.fenteno.ext.PLYPresentationAction
import io.fenteno.ext.PLYPresentationActionParameters
import io.fenteno.ext.PLYPresentationInfo
import io.fenteno.views.template.PLYViewController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The paywall behind LaunchContract(2), on the paywall SDK and billing stand-ins (unpaid): shown, closed, nothing bought. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PurchaseActivityTest {

    /**
     * With no subscription, closing the paywall ends it with RESULT_CANCELED and a has-subscribed
     * flag of false.
     */
    @Test
    fun thePaywallShowsItsOffersAndClosesUnpaid() = AppStarter.withApp { app ->
        val intent = LaunchContract(2).createIntent(app, PurchaseSettings(PurchasePlacement.FORECAST_MAP_HOME))
        val paywall = AppStarter.launch(intent, hops = 0)
        // The first visible Button only appears once the paywall has drawn its offers.
        waitFor { findButton(paywall.window.decorView) != null }
        val texts = AppStarter.visibleTexts(paywall)
        assertTrue(texts.toString(), texts.any { "Subscriptions" in it })
        assertFalse(paywall.isFinishing)
        // findButton returns the first visible Button in depth-first order, which this test treats
        // as the close control.
        findButton(paywall.window.decorView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(paywall.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paywall).resultCode)
        // The default here is true, so reading false proves the screen put the extra in as false.
        assertEquals(false, shadowOf(paywall).resultIntent.getBooleanExtra("EXTRA_HAS_SUBSCRIBE", true))
    }

    /**
     * Logged out, a paywall action (its login button; the SDK calls the app's interceptor, which its stand-in never
     * does, so the test does) opens the login screen first, and goes on once the login is accepted.
     */
    @Test
    fun loggedOutAPaywallActionOpensTheLoginThenGoesOn() = AppStarter.withApp { app ->
        val intent = LaunchContract(2).createIntent(app, PurchaseSettings(PurchasePlacement.FORECAST_MAP_HOME))
        val paywall = AppStarter.launch(intent, hops = 0)
        waitFor { findButton(paywall.window.decorView) != null }
        var goesOn: Boolean? = null
        // The handler the app installed is invoked directly with the LOGIN action; its last
        // argument records whether the paywall may go on.
        PLYViewController.paywallActionHandler!!(PLYPresentationInfo(null, paywall), PLYPresentationAction.LOGIN, PLYPresentationActionParameters()) { goesOn = it }
        waitFor { shadowOf(paywall).peekNextStartedActivityForResult() != null }
        val login = shadowOf(paywall).nextStartedActivityForResult!!
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        // Null means the handler has not answered yet: it waits for the login result.
        assertEquals(null, goesOn)
        // Delivers RESULT_OK for the started login, which should make the handler answer true.
        shadowOf(paywall).receiveResult(login.intent, Activity.RESULT_OK, null)
        waitFor { goesOn != null }
        assertEquals(true, goesOn)
    }

    /**
     * Signed in with a subscription (UserViewModel.loadAuth, SuspendTask kind 0), the paywall closes with OK and "has
     * subscribed"; a mandatory paywall shows its offers all the same.
     */
    @Test
    fun aSubscriberPassesUnlessThePaywallIsMandatory() = AppStarter.withApp(subscriber = true) { app ->
        runBlocking { app.userDataStore.updateData { it.toBuilder().setId("u1").build() } }
        try {
            val open = AppStarter.launch(LaunchContract(2).createIntent(app, PurchaseSettings(PurchasePlacement.FORECAST_MAP_HOME)), hops = 0)
            waitFor { open.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(open).resultCode)
            // The default is false, so true proves the screen set the extra.
            assertEquals(true, shadowOf(open).resultIntent.getBooleanExtra("EXTRA_HAS_SUBSCRIBE", false))
            // The second PurchaseSettings argument marks the paywall as mandatory, and a
            // subscriber still gets the offers.
            val mandatory = AppStarter.launch(LaunchContract(2).createIntent(app, PurchaseSettings(PurchasePlacement.FORECAST_MAP_HOME, true)), hops = 0)
            waitFor { findButton(mandatory.window.decorView) != null }
            assertTrue(AppStarter.visibleTexts(mandatory).toString(), AppStarter.visibleTexts(mandatory).any { "Subscriptions" in it })
            assertFalse(mandatory.isFinishing)
        } finally {
            // The user store is one for the whole process: signed out again.
            runBlocking { app.userDataStore.updateData { it.toBuilder().clear().build() } }
        }
    }

    /**
     * Depth-first search of the view tree for a Button that is currently shown; returns null when
     * none is.
     */
    private fun findButton(view: View): Button? {
        if (view is Button && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findButton(view.getChildAt(i))?.let { return it }
        return null
    }
}
