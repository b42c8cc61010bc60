/*
 * Runs HttpUrlConnectionEngine against a JDK HttpServer on a free loopback port and checks what
 * reached the server. For each request, the server records the method, the X-Key header and the
 * body in seen. It answers "answer" with status 404 for /missing and 200 for every other path. A
 * last test checks which socket factory Http uses for https while untrusted certificates are
 * allowed.
 */
package com.solsafen.bkdroid.network

import com.sun.net.httpserver.HttpServer
import org.apache.http.conn.ssl.SSLSocketFactory
import org.apache.http.message.BasicNameValuePair
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import java.io.IOException
import java.net.InetSocketAddress
import java.util.Collections

class HttpUrlConnectionEngineTest {

    private lateinit var server: HttpServer
    /**
     * Synchronized because the server's handler thread appends to it while the test thread reads
     * it.
     */
    private val seen = Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which the tests read back through
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // A missing header is recorded as null, and an empty body leaves a trailing space, as
            // in "GET k ".
            seen += "${exchange.requestMethod} ${exchange.requestHeaders.getFirst("X-Key")} $body"
            val answer = "answer".toByteArray()
            exchange.sendResponseHeaders(if (exchange.requestURI.path == "/missing") 404 else 200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun sendsMethodHeadersAndBodiesAndReadsTheAnswer() {
        val engine = AbstractHttp.getInstance(HttpUrlConnectionEngine::class.java)
        val base = "http://127.0.0.1:${server.address.port}"

        val got = engine.performGet("$base/a", mapOf("X-Key" to "k"))
        assertEquals(200, got.statusCode)
        assertEquals("answer", String(got.bytesResponse))
        engine.performPost("$base/a", listOf(BasicNameValuePair("a", "1"), BasicNameValuePair("b", "2")), emptyMap())
        engine.performPut("$base/a", "payload", emptyMap())
        assertEquals(listOf("GET k ", "POST null a=1&b=2", "PUT null payload"), seen)

        // The 404 from /missing makes performGet throw an IOException instead of returning a
        // response.
        assertThrows(IOException::class.java) { engine.performGet("$base/missing", emptyMap()) }
    }

    @Test
    fun formValuesAreUrlEncoded() {
        val engine = AbstractHttp.getInstance(HttpUrlConnectionEngine::class.java)
        engine.performPost("http://127.0.0.1:${server.address.port}/a", listOf(BasicNameValuePair("q", "fish & chips=1")), emptyMap())
        // The space becomes +, and & and = are percent-encoded, so the value cannot split into
        // extra fields.
        assertEquals(listOf("POST null q=fish+%26+chips%3D1"), seen)
    }

    @Test
    fun theUntrustedCertificateOptionKeepsCertificateAndHostChecks() {
        // The option is global, so the finally block resets it for the tests that follow.
        Http.setAllowUntrustSSLCertificate(true)
        try {
            val https = Http.getInstance().httpClient.connectionManager.schemeRegistry.getScheme("https").socketFactory
            assertFalse(https is SSLSocketFactoryUntrustedCertificate)
            assertEquals(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER, (https as SSLSocketFactory).hostnameVerifier)
        } finally {
            Http.setAllowUntrustSSLCertificate(false)
        }
    }
}
