/*
 * Checks that consent already stored under the IAB TCF preference keys is taken up by CmpManager.
 * presentNotice reports the consent as already given, and CmpHelper's flags read it as fully
 * allowed. setUp registers the consent SDK's init provider before each test. settle is called
 * after init and after presentNotice, so that work those calls start has time to finish and post
 * back.
 */
package com.zenvitix.advertisingmanager.cmp

import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.fenmelio.appconsentv3.ui.AppConsentInitProvider
import com.fenmelio.appconsentv3.ui.AppConsentSDK
import com.zenvitix.advertisingmanager.helper.CmpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CmpManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val events = mutableListOf<String>()
    private val listener = object : CmpEventListener {
        override fun onConsentGiven() { events += "given" }
        override fun onConsentAllReadyGiven() { events += "already" }
        override fun onError() { events += "error" }
    }

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(AppConsentInitProvider::class.java)
        // Nothing listens on this address, so the update check fails.
        AppConsentSDK.serverUrl = "http://127.0.0.1:9/appconsent/"
    }

    /**
     * Each round advances the main looper by 100 ms and then sleeps 20 ms of real time, for 2 s of
     * looper time and 400 ms of real time in all. Callbacks posted by other threads are run this
     * way.
     */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun storedConsentIsAppliedToTheAdFlags() {
        // commit() writes synchronously, so the values are in place before init runs. Every one of
        // the ten purpose positions and the 800 vendor positions is set to 1.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("IABTCF_TCString", "CP-test")
            .putString("IABTCF_PurposeConsents", "1111111111")
            .putString("IABTCF_VendorConsents", "1".repeat(800))
            .commit()
        val manager = CmpManager()
        manager.init(app, "app-key")
        settle()
        manager.presentNotice(false, listener)
        settle()
        // With consent already stored, the listener hears exactly one event, the already-given
        // one, and neither the given event nor the error event.
        assertEquals(listOf("already"), events)
        assertTrue(CmpHelper.getConsentGiven(app))
        assertTrue(CmpHelper.isGeolocationAllowed(app))
        assertTrue(CmpHelper.isValuableAdsAllowed(app))
        assertTrue(CmpHelper.isAllAllowed(app))
        assertFalse(CmpHelper.isAllRefused(app))
        assertFalse(manager.allRefused())
    }
}
