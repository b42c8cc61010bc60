/*
 * Runs the consent SDK against a local web service process, started once for the whole class,
 * whose consent endpoints sit under appconsent/. Each test waits for the SDK's background work
 * with settleUntil, which keeps pumping the Robolectric main looper until a condition holds. The
 * first test saves choices through AppConsentCore and reads them back from the server with a raw
 * hello POST. It then alters the cached notice hash, so the next save is refused and stays
 * pending. The second test checks whether CmpManager flags a stored notice version as updated,
 * compared with the version the server serves.
 */
package com.fenmelio.appconsent.core

import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.api.proto.HelloReply
import com.fenmelio.appconsentv3.ui.AppConsentInitProvider
import com.fenmelio.appconsentv3.ui.AppConsentSDK
import com.zenvitix.advertisingmanager.cmp.CmpManager
import com.zenvitix.advertisingmanager.helper.CmpHelper
import com.zenvitix.marine.data.network.StandInProcess
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The consent SDK against the consent part of the web service stand-in (stubs/webservice, sample
 * consent.json: 14 consentables, stacks 1 = purposes 2, 3, 4, 7 and 2 = 5, 6, 8, 3 vendors, notice version 3).
 */
@RunWith(RobolectricTestRunner::class)
class AppConsentServerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The address comes from the process created in start(), which runs before any setUp. The
        // trailing slash lets endpoint names such as hello be appended directly.
        AppConsentSDK.serverUrl = standIn.url + "appconsent/"
    }

    /**
     * Checks done for up to 15 seconds. Between checks it idles the main looper, so posted
     * callbacks run, and sleeps 20 ms, so background threads can advance. done is checked once
     * more after the loop, so a condition that turned true on the last pass still passes; if it is
     * still false, the test fails with "timed out".
     */
    private fun settleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun helloGivesTheNoticeAndTheSavedChoicesReachTheServer() {
        val core = AppConsentCore(app, "marine-app")
        val users = CoreInjector.createUserProvider()
        // The SDK fills in its user id and its stored state asynchronously after AppConsentCore is
        // built, so no consent call is made until both exist.
        settleUntil { users.getUserId().isNotEmpty() && CoreInjector.createStateDao().getState() != null }

        runBlocking {
            core.getConsent().first()
            core.acceptAll().first()
            // Accepting everything and then refusing consentable 4 leaves stack 1 (purposes 2, 3,
            // 4, 7) partly allowed, hence MIXED below. Stack 2 (purposes 5, 6, 8) stays ALLOWED.
            core.setConsentableStatus(4, ConsentStatus.DISALLOWED, false).first()
            assertTrue(core.saveConsents().first())
        }
        assertTrue(core.consentGiven())
        assertFalse(core.syncIsNeeded())
        // The choices are read back from the server rather than from the SDK, so these asserts
        // show that saveConsents really sent them.
        val kept = hello(users.getUserId()).vendorList!!.consents
        assertEquals(ConsentStatus.ALLOWED.value, kept.consentables.first { it.id == 1 }.status)
        assertEquals(ConsentStatus.DISALLOWED.value, kept.consentables.first { it.id == 4 }.status)
        assertEquals(ConsentStatus.MIXED.value, kept.stacks.first { it.id == 1 }.status)
        assertEquals(ConsentStatus.ALLOWED.value, kept.stacks.first { it.id == 2 }.status)

        // Choices made on a notice the server no longer shows are refused and stay to be synced.
        val configuration = CoreInjector.createConfigurationProvider()
        // Swapping the cached hello reply's cmpHash makes the next save refer to a notice other
        // than the one the server serves. The test expects the server to refuse it with that
        // IOException message.
        configuration.helloReply = configuration.getHelloReply()!!.copy(cmpHash = "an older notice")
        try {
            runBlocking {
                core.setConsentableStatus(4, ConsentStatus.ALLOWED, false).first()
                core.saveConsents().first()
            }
            fail("the server took a consent given on another notice")
        } catch (e: IOException) {
            assertEquals("the notice changed since it was shown", e.message)
        }
        // The refused choice stays local and pending: the server still holds DISALLOWED for
        // consentable 4.
        assertTrue(core.syncIsNeeded())
        assertEquals(ConsentStatus.DISALLOWED.value, hello(users.getUserId()).vendorList!!.consents.consentables.first { it.id == 4 }.status)
    }

    @Test
    fun aConsentStoredForAnotherNoticeVersionIsFlaggedForUpdate() {
        // AppConsentInitProvider is registered before any CmpManager is created.
        Robolectric.setupContentProvider(AppConsentInitProvider::class.java)
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        // These two values are the same for both passes below, so the stored notice version is the
        // only thing that differs between them.
        preferences.edit().putString("IABTCF_TCString", "CP-test").putString("IABTCF_PurposeConsents", "1111111111").commit()
        // A stored version of 3 matches the served notice version and must not be flagged; a
        // stored version of 2 is older and must be.
        for ((storedVersion, updated) in listOf(3L to false, 2L to true)) {
            // key:cmp_updated is removed on each pass, so the wait below only ends on this pass's
            // own write.
            preferences.edit().putLong("appconsent_notice_version", storedVersion).remove("key:cmp_updated").commit()
            val manager = CmpManager()
            manager.init(app, "marine-app")
            settleUntil { manager.getAppConsent() != null }
            manager.presentNotice(false)
            settleUntil { preferences.contains("key:cmp_updated") }
            assertEquals(updated, CmpHelper.isCMPUpdated(app))
        }
    }

    /**
     * Posts a hello for this app key and user id as JSON. The reply is decoded with
     * ignoreUnknownKeys, so fields that HelloReply does not declare don't break decoding.
     */
    private fun hello(uuid: String): HelloReply {
        val connection = URL(standIn.url + "appconsent/hello").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"app_key":"marine-app","uuid":"$uuid","language":"en"}""".toByteArray()) }
        val text = connection.inputStream.bufferedReader().use { it.readText() }
        return Json { ignoreUnknownKeys = true }.decodeFromString(HelloReply.serializer(), text)
    }

    companion object {
        /**
         * One process serves every test in the class: it is created before the first test and
         * stopped after the last.
         */
        private lateinit var standIn: StandInProcess

        @BeforeClass
        @JvmStatic
        fun start() {
            standIn = StandInProcess()
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            standIn.stop()
        }
    }
}
