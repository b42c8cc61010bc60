/*
 * Runs the Elnovel audience counter against a local HttpServer that records each request's path
 * and decoded query, and answers with the code held in status. The first test covers the init
 * rules and the resending of a count the server refused. The second seeds the counter's
 * SharedPreferences with a December visit from the previous year, then checks that tracking one
 * event resets the month and day counts to 1.
 */
package net.elnovel.sdk

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Calendar
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The audience counter the application starts: counts reach the counter server set in ElnovelSettings. */
@RunWith(RobolectricTestRunner::class)
class ElnovelCounterTest {
    /**
     * A blocking queue lets the test wait, up to a timeout, for each request the counter makes
     * from another thread.
     */
    private val requests = LinkedBlockingQueue<String>()
    private val status = AtomicInteger(200)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val code = status.get() // read before the test can see this request and change it
            requests.add(exchange.requestURI.path + "?" + URLDecoder.decode(exchange.requestURI.rawQuery, "UTF-8"))
            // A length of -1 sends the headers with no response body.
            exchange.sendResponseHeaders(code, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun countsPagesAndResendsRefusedOnes() {
        // Before init, send must fail with the NotInitialized object. The base URL is set before
        // init so the counter targets the local server.
        assertSame(NotInitialized, Elnovel.send("home").exceptionOrNull())
        ElnovelSettings.counterBaseUrl = "http://127.0.0.1:${server.address.port}/"
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(Elnovel.init(context, "marine").isSuccess)
        // A second init must fail with AlreadyInitialized.
        assertSame(AlreadyInitialized, Elnovel.init(context, "marine").exceptionOrNull())
        Elnovel.setSubAccounts(listOf("android"))

        // With status 500, the home count reaches the server but is refused. Its query must still
        // carry "1;android" and "=home" under the counter path.
        status.set(500)
        Elnovel.send("home")
        val refused = requests.poll(10, TimeUnit.SECONDS)!!
        assertTrue(refused, refused.startsWith("/images/marine/compteur.php?"))
        assertTrue(refused, refused.contains("1;android"))
        assertTrue(refused, refused.contains("=home"))

        // The refused count is kept and sent again after the next accepted one.
        status.set(200)
        Elnovel.send("tides")
        val accepted = requests.poll(10, TimeUnit.SECONDS)!!
        assertTrue(accepted, accepted.contains("=tides"))
        // After the accepted tides count, the refused home count must arrive next, and nothing
        // else may follow within a second.
        val resent = requests.poll(10, TimeUnit.SECONDS)!!
        assertTrue(resent, resent.contains("=home"))
        assertEquals(null, requests.poll(1, TimeUnit.SECONDS))
    }

    /** A visit in a new year after one in December restarts the month and day counts, as any new month does. */
    @Test
    fun aNewYearRestartsTheCounts() {
        ElnovelSettings.counterBaseUrl = "http://127.0.0.1:${server.address.port}/"
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val prefs = context.getSharedPreferences("net.elnovel.sdk", Context.MODE_PRIVATE)
        // Subtracting a year and setting the month to December gives a last update in the previous
        // year's December, whatever today's date is.
        val december = Calendar.getInstance().apply { add(Calendar.YEAR, -1); set(Calendar.MONTH, Calendar.DECEMBER) }
        prefs.edit().putInt("COOKIE_COUNTER_MONTH", 5).putInt("COOKIE_COUNTER_DAY", 3)
            .putString("COOKIE_LAST_UPDATE", december.timeInMillis.toString()).commit()
        // trackEvent suspends, so runBlocking waits for it before the stored counts are read. Both
        // counts must drop from 5 and 3 back to 1.
        runBlocking { StatsTracker(context, "marine").trackEvent("home") }
        assertEquals(1, prefs.getInt("COOKIE_COUNTER_MONTH", 0))
        assertEquals(1, prefs.getInt("COOKIE_COUNTER_DAY", 0))
    }
}
