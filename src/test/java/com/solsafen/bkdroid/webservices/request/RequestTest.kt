/*
 * Tests Request and RequestTask without a network: CannedCaller answers according to the URL's
 * last segment, and Request.Builder selects it by class. heard registers a global RequestListener
 * and runs the task on the test thread. It then idles the main looper, so results posted there
 * arrive, and unregisters the listener, returning results and errors in the order they came. The
 * first test maps each canned answer to a parsed Spot or to a RequestError type. The second builds
 * requests from a JSON template and checks their keys, equality and priority.
 */
package com.solsafen.bkdroid.webservices.request

import android.os.Looper
import com.solsafen.bkdroid.network.AbstractHttp
import com.solsafen.bkdroid.response.Response
import com.solsafen.bkdroid.webservices.caller.WebServiceCaller
import com.solsafen.bkdroid.webservices.parser.ParserJackson
import com.solsafen.bkdroid.webservices.parser.Parsers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RequestTest {

    /**
     * The target of each parse. The ok answer carries an extra tide field, yet it still parses.
     * The bad answer puts a string where depth needs an Int.
     */
    class Spot {
        var name: String? = null
        var depth: Int = 0
    }

    /** Answers by the last path segment, in place of a server. */
    class CannedCaller : WebServiceCaller {
        override fun callWebService(
            url: String, params: MutableMap<String, Any>?, httpHeader: MutableMap<String, String>?,
            httpClass: Class<out AbstractHttp>?
        ): Response = when (url.substringAfterLast('/')) {
            "ok" -> Response(url, emptyMap(), 200, "OK", """{"name":"Brest","depth":12,"tide":"high"}""".toByteArray())
            "bad" -> Response(url, emptyMap(), 200, "OK", """{"depth":"deep"}""".toByteArray())
            "missing" -> Response(url, emptyMap(), 404, "Not Found", null)
            "down" -> throw IOException("no route")
            else -> throw IllegalStateException("crash")
        }
    }

    private fun request(path: String) =
        Request.Builder("http://h", CannedCaller::class.java, null, Spot::class.java).setPath(path).create()

    /** Runs the task on this thread and returns what the global listeners heard. */
    private fun heard(task: RequestTask<Any>): List<Any?> {
        val events = mutableListOf<Any?>()
        val listener = object : RequestListener {
            override fun onCompleted(request: Request, result: Any?) {
                events += result
            }

            override fun onFailed(request: Request, error: RequestError) {
                events += error
            }
        }
        RequestManager.getInstance().addRequestListener(listener)
        try {
            task.run()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            RequestManager.getInstance().removeRequestListener(listener)
        }
        return events
    }

    /**
     * Expects exactly one event, and expects it to be a failure.
     */
    private fun error(path: String) = heard(RequestTask(request(path))).single() as RequestError

    @Test
    fun taskParsesTheAnswerOrReportsWhatKindOfFailureItWas() {
        val spot = heard(RequestTask(request("/ok"))).single() as Spot
        assertEquals("Brest" to 12, spot.name to spot.depth)

        assertEquals(RequestError.Type.PARSING, error("/bad").errorType)
        val missing = error("/missing")
        // A 404 with no body counts as OTHER, with the status and the reason in its message. The
        // IOException from down counts as CONNECTION. Any other exception counts as OTHER, with
        // the original kept as its cause.
        assertEquals(RequestError.Type.OTHER, missing.errorType)
        assertEquals("[404] Not Found", missing.exception.message)
        assertEquals(RequestError.Type.CONNECTION, error("/down").errorType)
        val crash = error("/crash")
        assertEquals(RequestError.Type.OTHER, crash.errorType)
        assertTrue(crash.exception.cause is IllegalStateException)

        val cancelled = RequestTask<Any>(request("/ok"))
        // A task cancelled before run reports nothing, neither a completion nor a failure.
        cancelled.cancel(false)
        assertTrue(heard(cancelled).isEmpty())
    }

    @Test
    fun jsonTemplatesGiveRequestsKeyedByMethodUrlAndSortedParameters() {
        @Suppress("UNCHECKED_CAST")
        val parser = Parsers.getSharedParser(ParserJackson::class.java) as ParserJackson<JacksonRequestFactory.RequestsWrapper>
        val json = """{"requests":{
            "spots":{"path":"/spots","method":"get","priority":2},
            "tide":{"path":"https://tides.example/now","callerClassName":"${CannedCaller::class.java.name}"}}}"""
        val builders = parser.parse(JacksonRequestFactory.RequestsWrapper::class.java, json).requestBuilders

        val spots = builders.getValue("spots").apply { baseUrl = "http://h" }
        // Builds requests from the same parameters given in two orders. The key sorts them, so
        // both read day=1&zone=west, and the two requests are equal, with equal hash codes.
        val first = spots.setParameters(linkedMapOf<String, Any>("zone" to "west", "day" to 1)).create()
        val second = spots.setParameters(linkedMapOf<String, Any>("day" to 1, "zone" to "west")).create()
        assertEquals("(Method get) : http://h/spots?day=1&zone=west", first.key)
        assertEquals(first, second)
        assertEquals(first.hashCode(), second.hashCode())
        assertEquals(2, first.priority)

        val tide = builders.getValue("tide").apply { baseUrl = "http://h" }.create()
        // Because the template sets callerClassName, the key starts with the caller's simple name.
        // The absolute path is used as given, without baseUrl. With no priority in the template,
        // the request gets Int.MAX_VALUE.
        assertEquals("CannedCaller : https://tides.example/now", tide.key)
        assertEquals(Int.MAX_VALUE, tide.priority)
    }
}
