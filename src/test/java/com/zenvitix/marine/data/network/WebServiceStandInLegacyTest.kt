/*
 * Drives core DataManager's account, alert and favourite calls against a StandInProcess server
 * started fresh for each test. The dataManager helper points DataManager at that server by
 * overriding one string resource and routes Volley through OkHttp. It then polls the main looper
 * until a listener answers or 20 seconds pass. Every request address is recorded, so a test can
 * check what went into URLs. The alert and favourite test also uses the Retrofit MarineApi on the
 * same server to prepare server state before a DataManager call and to check it afterwards.
 */
package com.zenvitix.marine.data.network

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HttpResponse
import com.android.volley.toolbox.NoCache
import com.android.volley.toolbox.Volley
import com.zenvitix.marine.androidapp.exceptions.MarineError
import com.zenvitix.marine.androidapp.managers.RequestQueueManager
import com.zenvitix.marine.core.R
import com.zenvitix.marine.core.managers.DataManager
import com.zenvitix.marine.core.model.notification.NotificationEditionResult
import com.zenvitix.marine.core.model.wsresults.LoginContent
import com.zenvitix.marine.data.network.models.alerts.AlertActionRequestBody
import com.zenvitix.marine.data.network.models.alerts.AlertListRequestBody
import com.zenvitix.marine.data.network.models.users.favorites.AddFavoriteRequestBody
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Core's DataManager's account, alert and favourite calls against the web service stand-in, on the path
 * URLUtils.buildURL makes ("meteoconsultmarine/android/100/<lang>/v30/<key>.php"), with baseUrlWS naming this
 * run's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WebServiceStandInLegacyTest {

    private lateinit var standIn: StandInProcess

    @Before
    fun start() { standIn = StandInProcess() }

    @After
    fun stop() { standIn.stop() }

    /** The addresses the calls asked for. */
    private val addresses = mutableListOf<String>()

    /** Volley over OkHttp: Android's HttpURLConnection sends PATCH, the JVM's does not. */
    private inner class OkHttpStack : BaseHttpStack() {
        private val client = OkHttpClient()
        override fun executeRequest(request: Request<*>, additionalHeaders: Map<String, String>): HttpResponse {
            addresses += request.url
            // Volley numbers its methods GET 0 through PATCH 7 in this order, so the method int
            // indexes the list directly; for example, 7 gives PATCH.
            val method = listOf("GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH")[request.method]
            // OkHttp needs a body for POST, PUT and PATCH and refuses one for GET. A missing
            // Volley body therefore becomes an empty array, and the other methods get null.
            val body = if (method in listOf("POST", "PUT", "PATCH")) (request.body ?: ByteArray(0)).toRequestBody(request.bodyContentType.toMediaTypeOrNull()) else null
            // Volley's extra headers are added after the request's own, so they win on a repeated
            // key, and header() sets each one on the OkHttp request.
            val call = okhttp3.Request.Builder().url(request.url).method(method, body).apply { (request.headers + additionalHeaders).forEach { header(it.key, it.value) } }
            val response = client.newCall(call.build()).execute()
            // The body stream goes to Volley unread. Its length is the length the response
            // declares, which is -1 when unknown.
            return HttpResponse(response.code, response.headers.map { Header(it.first, it.second) }, response.body!!.contentLength().toInt(), response.body!!.byteStream())
        }
    }

    /** One call of core's DataManager (URLUtils makes its URL from baseUrlWS, here this run's stand-in); its answer. */
    private fun <T> dataManager(call: DataManager.(DataManager.Listener<T>, DataManager.ErrorListener) -> Unit): T {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // This Resources copy answers baseUrlWS with this run's server URL and defers every other
        // id. The ContextWrapper below hands it to DataManager, which builds its URLs from that
        // value.
        val res = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int): String = if (id == R.string.baseUrlWS) standIn.url else super.getString(id)
        }
        DataManager.getInstance().setApplicationContext(object : ContextWrapper(app) { override fun getResources(): Resources = res })
        // The queue has no cache, so each call reaches the server. It is started here and stopped
        // once an answer arrives or the wait times out.
        val queue = RequestQueue(NoCache(), BasicNetwork(OkHttpStack())).also { it.start() }
        RequestQueueManager.getInstance().requestQueue = queue
        var outcome: Any? = null
        // A null success answer is stored as Unit, so the wait loop can tell an answered call from
        // a pending one.
        DataManager.getInstance().call(DataManager.Listener { outcome = it ?: Unit }, object : DataManager.ErrorListener {
            override fun onNetworkErrorResponse(error: VolleyError?) { outcome = error }
            override fun onDataErrorResponse(error: MarineError?) { outcome = error }
        })
        // Volley delivers answers on the main looper, which Robolectric only advances when it is
        // idled. The loop therefore idles it every 20 ms until an outcome arrives or 20 seconds
        // pass.
        val end = System.currentTimeMillis() + 20_000
        while (outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        queue.stop()
        RequestQueueManager.getInstance().requestQueue = null // no stopped queue left to later tests
        // A timeout leaves the outcome null, and either error listener stores an error. All three
        // cases fail here, with the outcome in the message.
        check(outcome != null && outcome !is VolleyError && outcome !is MarineError) { "DataManager call failed: $outcome" }
        @Suppress("UNCHECKED_CAST") return outcome as T
    }

    @Test
    fun registerAnAccountThenResetItsCodeThroughCoreDataManager() {
        // The nanosecond suffix gives each run a new address, so the first registration is a new
        // account.
        val mail = "legacy.${System.nanoTime()}@example.com"
        fun account(mail: String, code: String?, endpoint: String) = dataManager<LoginContent> { l, e -> getLoginDetails(mail, code, l, e, endpoint) }
        // The first registration must succeed with a positive client number. The second, with the
        // same address and another password, must return the duplicate-email detail.
        val created = account(mail, "long-enough-1", "inscription")
        assertFalse(created.error)
        assertTrue(created.numClient > 0)
        assertEquals("An account already exists for this e-mail", account(mail, "other-pass-2", "inscription").errorDetail?.email)
        // Asking to reset the code for an unknown address must report an error.
        assertTrue(account("nobody@example.com", null, "resetCodeSecret").error)
        // No recorded URL may contain the password or "codesecret", so neither may travel in the
        // address.
        assertTrue(addresses.toString(), addresses.none { "codesecret" in it || "long-enough-1" in it })
    }

    @Test
    fun stopAnAlertAndSortFavouritesThroughCoreDataManager() = runBlocking {
        val api = standIn.marineApi()
        val token = "device-" + System.nanoTime()
        // The alert is created through MarineApi for entity 201 with this token, so the
        // DataManager edition call has an existing alert to stop. The server must answer status
        // "deleted" for entity 201 and then list no alerts for the token.
        api.addAlert(AlertActionRequestBody(token, 115, 201, 2))
        val stopped = dataManager<NotificationEditionResult> { l, e -> sendNotificationEditionRequest(201, 0, token, 3, 115, l, e) }
        assertEquals(201 to "deleted", stopped.numEntity to stopped.status)
        assertTrue(api.listAlerts(AlertListRequestBody(token)).body()!!.content.isEmpty())

        api.addFavorite("u1", AddFavoriteRequestBody(101, 48))
        // The second addFavorite answer holds both favourites. Their favoriteIds, reversed, are
        // sent as the new order, and the listing's ids must then read 102, 101.
        val ids = api.addFavorite("u1", AddFavoriteRequestBody(102, 49)).body()!!.content.favorites.map { it.favoriteId!! }
        // The success callback of patchFavoritesSort carries no value, so it is adapted to answer
        // Unit through the helper's listener.
        dataManager<Any> { l, e -> patchFavoritesSort("u1", ids.reversed(), { l.onResponse(Unit) }, e) }
        assertEquals(listOf(102, 101), api.getFavorites("u1").body()!!.content.favorites.map { it.id })
    }
}
