/*
 * Builds the Ktor HTTP client on the Android engine, with a user agent taken from
 * ResourceProvider, logging turned off, a five-second request timeout and a TLSSocketFactory set
 * on each HTTPS connection.
 */
package com.fenmelio.appconsent.core.api

import com.fenmelio.appconsent.core.provider.ResourceProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging

object AppConsentServiceFactory {
    fun createClient() = HttpClient(Android) {
        install(Logging) {
            logger = Logger.DEFAULT
            // NONE keeps the plugin installed but logs nothing.
            level = LogLevel.NONE
        }
        install(UserAgent) {
            agent = ResourceProvider.userAgent
        }
        install(HttpTimeout) {
            // Covers the whole request; exceeding 5000 ms fails the call.
            requestTimeoutMillis = 5000L
        }
        engine {
            // Runs for each HTTPS connection before it opens.
            sslManager = { connection -> connection.sslSocketFactory = TLSSocketFactory() }
        }
    }
}
