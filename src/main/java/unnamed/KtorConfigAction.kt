/*
 * Holds untyped configuration actions. Each one casts its argument to one specific Ktor or
 * connection config type and sets fields on it. HttpClientInitializer passes them to install,
 * defaultRequest and engine, so a wrong argument type fails with ClassCastException.
 */
package unnamed

import com.fenmelio.appconsent.core.api.TLSSocketFactory
import com.fenmelio.appconsent.core.util.Utils
import io.ktor.client.engine.android.AndroidEngineConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.header
import javax.net.ssl.HttpsURLConnection

object KtorConfigAction {
    val logging: (Any) -> Unit = {
        (it as LoggingConfig).apply {
            logger = Logger.DEFAULT
            // With level NONE, the DEFAULT logger is set but nothing is logged.
            level = LogLevel.NONE
        }
    }

    val userAgent: (Any) -> Unit = {
        (it as UserAgentConfig).apply {
            agent = Utils.getUserAgent()
        }
    }

    val defaultRequest: (Any) -> Unit = {
        (it as DefaultRequest.DefaultRequestBuilder).header("Client-Origin", Utils.getClientOrigin())
    }

    val httpTimeout: (Any) -> Unit = {
        (it as HttpTimeoutConfig).apply {
            // The same 8000 ms limit applies to the whole request, to connecting and to socket
            // inactivity.
            val timeout = 8000L
            requestTimeoutMillis = timeout
            connectTimeoutMillis = timeout
            socketTimeoutMillis = timeout
        }
    }

    val httpSend: (Any) -> Unit = {
        (it as HttpSend.Config).apply { maxSendCount = 3 }
    }

    /**
     * The engine calls this for each HTTPS connection, giving every connection a new
     * TLSSocketFactory.
     */
    val tlsConfigurer: (Any) -> Unit = {
        (it as HttpsURLConnection).let { connection ->
            connection.sslSocketFactory = TLSSocketFactory()
        }
    }

    /**
     * Hands tlsConfigurer to the Android engine as its sslManager.
     */
    val engineConfigurer: (Any) -> Unit = {
        (it as AndroidEngineConfig).let { engineConfig ->
            engineConfig.sslManager = tlsConfigurer
        }
    }
}
