/*
 * Checks where WebServiceCallerImpl places each parameter, against a local HttpServer. For every
 * request, the server records the method, the path with its query, the X-Key header and the body,
 * then answers 200 with no body. Callers are fetched by method name, given in mixed case. The
 * expected lines show that a name matching a {placeholder} fills the path, escaped, and that
 * HEADER_PARAM sets headers. For GET, QUERY_PARAM entries and any leftover names go to the query.
 * For POST and PUT, leftover names form the body, unless POST_BODY_PARAM supplies the whole body;
 * in that case other leftovers such as left are not sent.
 */
package com.solsafen.bkdroid.webservices.caller

import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class WebServiceCallerImplTest {

    private lateinit var server: HttpServer
    private val seen = Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            seen += "${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestHeaders.getFirst("X-Key")} $body"
            // A length of -1 means no response body, and close ends the exchange without writing
            // one.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun parametersGoToPathQueryHeadersOrBodyByTheirNames() {
        val base = "http://127.0.0.1:${server.address.port}"
        val get = WebServiceCallers.getSharedWebServiceCaller(WebServiceCallerImpl::class.java, "get")
        val post = WebServiceCallers.getSharedWebServiceCaller(WebServiceCallerImpl::class.java, "POST")
        val put = WebServiceCallers.getSharedWebServiceCaller(WebServiceCallerImpl::class.java, "put")

        // "a b" fills {id} as a%20b. The query puts QUERY_PARAM's zone before the leftover day.
        val status = get.callWebService(
            "$base/spots/{id}",
            hashMapOf<String, Any>(
                "id" to "a b", "day" to 1,
                WebServiceCallerImpl.QUERY_PARAM to linkedMapOf<String, Any>("zone" to "w"),
                WebServiceCallerImpl.HEADER_PARAM to hashMapOf("X-Key" to "k")
            ),
            null, null
        ).statusCode
        assertEquals(200, status)
        post.callWebService("$base/spots/{id}", hashMapOf<String, Any>("id" to 3, "name" to "Sein"), null, null)
        post.callWebService("$base/raw", hashMapOf<String, Any>(WebServiceCallerImpl.POST_BODY_PARAM to "{\"a\":1}", "left" to 1), null, null)
        put.callWebService("$base/spots/{id}", hashMapOf<String, Any>("id" to 3, WebServiceCallerImpl.POST_BODY_PARAM to "depth=4"), null, null)

        assertEquals(
            listOf(
                "GET /spots/a%20b?zone=w&day=1 k ",
                "POST /spots/3 null name=Sein",
                "POST /raw null {\"a\":1}",
                "PUT /spots/3 null depth=4"
            ),
            seen
        )
    }
}
