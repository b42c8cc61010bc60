/*
 * Runs WSCallerHelper's calls through RequestManager and reads the stored rows and preferences
 * back. Before each test, wire resets the database helper, checks the base URL of the packaged
 * factory, repoints RequestManager at the StandInProcess server, binds RequestService by hand and
 * registers the listener; unwire removes the listener and resets the helper again. Results reach
 * the tests by two paths: the WSCallerHelper listener collects into heard, and the first test's
 * RequestManager listener records every request by name.
 */
package com.zenvitix.marine.androidapp

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import com.solsafen.bkdroid.data.AbstractDatabaseHelper
import com.solsafen.bkdroid.data.DataManager
import com.solsafen.bkdroid.webservices.request.JacksonRequestFactory
import com.solsafen.bkdroid.webservices.request.Request
import com.solsafen.bkdroid.webservices.request.RequestError
import com.solsafen.bkdroid.webservices.request.RequestListener
import com.solsafen.bkdroid.webservices.request.RequestManager
import com.solsafen.bkdroid.webservices.request.RequestService
import com.zenvitix.marine.androidapp.helper.DatabaseHelper
import com.zenvitix.marine.androidapp.helper.VideosHelper
import com.zenvitix.marine.androidapp.helper.WSCallerHelper
import com.zenvitix.marine.androidapp.model.ws.Alerte
import com.zenvitix.marine.androidapp.model.ws.Pays
import com.zenvitix.marine.androidapp.model.ws.PointObservation
import com.zenvitix.marine.androidapp.model.ws.Video
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres
import com.zenvitix.marine.androidapp.model.ws.envelope.Videos
import com.zenvitix.marine.androidapp.util.LanguageUtil
import com.zenvitix.marine.data.network.StandInProcess
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket

/**
 * The legacy application layer as the host starts it (ZenviTixMarineApplication's onCreate, request templates from the
 * packaged requests.json) against the web-service stand-in: WSCallerHelper's calls, what they store in lcmm.db, read
 * back through the helpers. The app's factory names baseUrlWS; the same factory class is then pointed at this run's
 * stand-in (a free port, so another stand-in on 8089 can't answer in its place).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZenviTixMarineApplication::class)
class LegacyWebServiceTest {
    companion object {
        /**
         * Started once in start() before any test and stopped in stop() after all of them, so
         * every test shares this one server, whose url wire passes to point().
         */
        private lateinit var standIn: StandInProcess

        @BeforeClass @JvmStatic fun start() { standIn = StandInProcess() }

        @AfterClass @JvmStatic fun stop() = standIn.stop()
    }

    /**
     * These are getters, not stored values, so each access fetches the current application and the
     * WSCallerHelper singleton.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val ws get() = WSCallerHelper.getInstance()
    /**
     * onFinish appends each request with its result, or with the RequestError when the request
     * fails.
     */
    private val heard = mutableListOf<Pair<Request?, Any?>>()
    private val listener = object : WSCallerHelper.WSCallerHelperListener {
        override fun onFinish(request: Request?, result: Any?) { heard += request to result }
        override fun onFinishAllRequest() {}
    }

    @Before
    fun wire() {
        // One DatabaseHelper per test on Robolectric's fresh database: drop the helper an earlier test left in
        // DataManager, and empty the static table list the next helper fills again (else onCreate creates each twice).
        freshDatabase()
        assertTrue(app is ZenviTixMarineApplication)
        // The request built by the app's own factory has a baseUrl of baseUrlWS followed by the
        // method name, here "video". This is checked before point() replaces the factory.
        assertEquals(app.getString(R.string.baseUrlWS) + "video", RequestManager.getInstance().createRequest("video", HashMap()).baseUrl)
        point(standIn.url)
        // Android binds RequestService when the first request runs; Robolectric needs the service named.
        val service = Robolectric.buildService(RequestService::class.java).create().get()
        // Maps the service's component to the binder from onBind, so that bindService in the app
        // connects to it.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RequestService::class.java), service.onBind(null))
        ws.addListener(listener)
    }

    @After
    fun unwire() {
        ws.removeListener(listener)
        freshDatabase()
    }

    private fun freshDatabase() {
        DataManager.getInstance().resetHelper()
        AbstractDatabaseHelper.getListTableToCreate().clear()
    }

    /**
     * Replaces the factory on the RequestManager singleton, which keeps it until the next call.
     * For that reason wire repoints it before every test.
     */
    private fun point(baseUrl: String) = RequestManager.getInstance().setRequestFactory(JacksonRequestFactory(app, baseUrl, null))

    /**
     * Polls done every 20 ms for at most 20 seconds, idling the main looper each round so that
     * posted callbacks run. The final assert checks done once more and prints heard if it is still
     * false.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no answer in time; heard $heard", done())
    }

    /**
     * The preferences file named by prefsLCMMKey, where the calls record their timestamps.
     */
    private fun prefs() = app.getSharedPreferences(app.getString(R.string.prefsLCMMKey), Context.MODE_PRIVATE)

    @Test
    fun theLegacyStartFillsTheLegacyDatabaseFromTheStandIn() {
        val answered = mutableMapOf<String, Any?>() // every request the manager ran, by name: its result or error
        val all = object : RequestListener {
            override fun onCompleted(request: Request, result: Any?) { answered[request.methodName] = result }
            override fun onFailed(request: Request, error: RequestError) { answered[request.methodName] = error }
        }
        RequestManager.getInstance().addRequestListener(all)
        // The try/finally removes the extra listener even if await fails, so later tests don't
        // collect into this map.
        try {
            ws.callWSNeededAtStartup()
            // Waits for both conditions: at least five answers and no running request, so that
            // every request the startup call set off has finished before the checks.
            await { answered.size >= 5 && !RequestManager.getInstance().hasRunningRequest() }
        } finally {
            RequestManager.getInstance().removeRequestListener(all)
        }
        // Exactly these five names, so the startup call ran no other request.
        assertEquals(setOf("change_version_application", "alerte", "points_observations", "infos_geographique", "controle_notification"), answered.keys)
        assertEquals(listOf<Any?>(), answered.values.filterIsInstance<RequestError>())
        // The count is four, not five, because one of the five answers never reaches heard.
        assertEquals(4, heard.size) // controle_notification has no result class: its listeners hear nothing

        val alert = DatabaseHelper.getList(Alerte::class.java).single()
        assertEquals(listOf("201", "Zone Côtière des Brumes", 2, 8), listOf(alert.id, alert.zoneName, alert.level, alert.force))
        // The expected title follows the language that LanguageUtil reports, so the check holds in
        // either language.
        assertEquals(if (LanguageUtil.getLanguage(false) == "fr") "Avis de coup de vent" else "Gale warning", alert.title)

        // Sorting by id makes the comparison independent of the order in which DatabaseHelper
        // returns rows.
        val points = DatabaseHelper.getList(PointObservation::class.java).sortedBy { it.id }
        assertEquals(listOf("Sémaphore du Cap Fantôme" to false, "Bouée des Brumes" to true), points.map { it.name to it.isBouee })
        assertEquals(212 to 148, points[0].x to points[0].y)

        val zones = DatabaseHelper.getList(ZonesCotieres::class.java).sortedBy { it.id }
        assertEquals(listOf("201" to 7, "202" to 7, "203" to 7), zones.map { it.id to it.numCountry })
        assertEquals(listOf("7"), DatabaseHelper.getList(Pays::class.java).map { it.id })
        assertEquals(1765929600, prefs().getInt(app.getString(R.string.prefWSInfoGeoTs), 0))
        // Only a non-zero value is required; 0 is the default read back when the preference was
        // never written.
        assertTrue(prefs().getLong(app.getString(R.string.prefWSLastCallAlerte), 0) > 0)
    }

    @Test
    fun theVideoListComesFromTheStandInIsSavedAndReadBackByType() {
        ws.callWSVideo()
        // ws.requestVideo is the request that WSCallerHelper made for this call, so the wait ends
        // on its own answer.
        await { heard.any { it.first == ws.requestVideo } }
        // single() shows that only the video call reported. Its four videos are the three of
        // TYPE_VIDEO plus the one of TYPE_ANIMATION read back below.
        assertEquals(4, (heard.single().second as Videos).size)

        val videos = VideosHelper.getList(Video.TYPE_VIDEO).sortedBy { it.order }
        assertEquals(listOf("601", "602", "603"), videos.map { it.id })
        assertEquals("Port Quillon : la météo du 16 décembre", videos[0].title)
        assertEquals("https://videos.example.com/601.mp4" to "https://videos.example.com/601.jpg", videos[0].bestURLAvailable to videos[0].urlVignette)
        assertEquals(listOf("Lire une carte des vents"), VideosHelper.getList(Video.TYPE_ANIMATION).map { it.title })
        assertTrue(prefs().getLong(app.getString(R.string.prefWSLastCallVideo), 0) > 0)
    }

    @Test
    fun withTheServiceDownTheListenerGetsTheErrorAndNothingIsStored() {
        // ServerSocket(0) takes a free port, and use closes the socket at once, which leaves that
        // port with no listener for the request.
        point("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        ws.callWSVideo()
        await { heard.any { it.first == ws.requestVideo } }
        // The failure reaches the WSCallerHelper listener in place of a result, with the error
        // type CONNECTION.
        assertEquals(RequestError.Type.CONNECTION, (heard.single().second as RequestError).errorType)
        assertEquals(listOf<Video>(), VideosHelper.getList(Video.TYPE_VIDEO))
        // The last-call time was never written, so the default 0 is read back.
        assertEquals(0L, prefs().getLong(app.getString(R.string.prefWSLastCallVideo), 0))
    }
}
