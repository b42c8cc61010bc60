/*
 * Builds untyped factory lambdas. The client lambda sets up a Ktor Android-engine client config.
 * It installs plugins using the actions held in KtorConfigAction and then configures the engine.
 * The other lambdas ignore their argument and build a new context-bound object on each call.
 */
package unnamed

import android.content.Context
import com.fenmelio.appconsent.core.util.Utils
import factory.ContextBoundFactory
import holder.ContinuationHolder
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.AndroidEngineConfig
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging

object HttpClientInitializer {
    @Suppress("UNCHECKED_CAST")
    fun httpClient(context: Context): (Any) -> Any {
        return {
            // Only the HttpClientConfig class is checked at runtime. The generic engine type is
            // unchecked.
            it as HttpClientConfig<AndroidEngineConfig>
            // Runs before the plugin actions are registered, since userAgent and defaultRequest
            // read values from Utils.
            Utils.init(context)
            it.let { client ->
                client.install(Logging, KtorConfigAction.logging)
                client.install(UserAgent, KtorConfigAction.userAgent)
                client.defaultRequest(KtorConfigAction.defaultRequest)
                client.install(HttpTimeout, KtorConfigAction.httpTimeout)
                client.install(HttpSend, KtorConfigAction.httpSend)
                // With expectSuccess off, non-2xx responses are returned to the caller instead of
                // being thrown as exceptions.
                client.expectSuccess = false
                client.engine(KtorConfigAction.engineConfigurer)
            }
        }
    }

    fun contextBoundFactory(context: Context): (Any) -> Any {
        return {
            ContextBoundFactory(context, 0)
        }
    }

    fun defaultContinuationHolder(context: Context): (Any) -> Any {
        // The two ContinuationHolder factories differ only in the second argument, 0 here and 1
        // below.
        return { ContinuationHolder(context, 0) }
    }

    fun alternateContinuationHolder(context: Context): (Any) -> Any {
        return { ContinuationHolder(context, 1) }
    }
}
