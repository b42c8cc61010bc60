package com.zenvitix.marine.androidapp.ui.purchase

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.purchase.PurchaseSettings
import app.settings.userDataStore
import app.ui.LaunchContract
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.data.network.StandInProcess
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
import java.net.ServerSocket
import java.time.Duration

/**
 * The paywall's first step for a signed-in subscriber (UserViewModel.loadAuth, SuspendTask kind 0): outside a
 * mandatory paywall the served subscription closes it with OK and "has subscribed"; a mandatory paywall shows its
 * offers all the same.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PurchaseSignedInTest {

    @Test
    fun aSubscriberPassesUnlessThePaywallIsMandatory() {
        // The app's base URL names this machine's port 8089.
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) StandInProcess(8089) else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            // u1 is the stand-in's account with an active subscription.
            runBlocking { app.userDataStore.updateData { it.toBuilder().setId("u1").build() } }

            val open = AppStarter.launch(LaunchContract(2).createIntent(app, PurchaseSettings(PurchasePlacement.FORECAST_MAP_HOME)), hops = 0)
            waitFor { open.isFinishing }
            assertTrue(open.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(open).resultCode)
            assertEquals(true, shadowOf(open).resultIntent.getBooleanExtra("EXTRA_HAS_SUBSCRIBE", false))

            val mandatory = AppStarter.launch(LaunchContract(2).createIntent(app, PurchaseSettings(PurchasePlacement.FORECAST_MAP_HOME, true)), hops = 0)
            waitFor { findButton(mandatory.window.decorView) != null }
            assertTrue(AppStarter.visibleTexts(mandatory).toString(), AppStarter.visibleTexts(mandatory).any { "Subscriptions" in it })
            assertFalse(mandatory.isFinishing)
        } finally {
            // The open paywall (and its view model's work) must not outlive the test.
            AppStarter.closeAll()
            // The user store is one instance for the whole process: signed out again.
            runBlocking { ApplicationProvider.getApplicationContext<MeteoMarineApplication>().userDataStore.updateData { it.toBuilder().clear().build() } }
            service?.stop()
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
    }

    private fun findButton(view: View): Button? {
        if (view is Button && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findButton(view.getChildAt(i))?.let { return it }
        return null
    }
}
