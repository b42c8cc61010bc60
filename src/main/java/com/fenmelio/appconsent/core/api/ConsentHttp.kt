package com.fenmelio.appconsent.core.api

import com.fenmelio.appconsent.core.provider.ResourceProvider
import com.fenmelio.appconsentv3.ui.AppConsentSDK
import kotlinx.serialization.json.Json
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * JSON calls to the consent server at [AppConsentSDK.serverUrl]; blocking, to be called off the
 * main thread.
 */
internal object ConsentHttp {
    val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    /** POSTs [body] (JSON) to [path] under the server address; returns the answer's body. */
    fun post(path: String, body: String): String {
        val connection = URL(AppConsentSDK.serverUrl + path).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("User-Agent", ResourceProvider.userAgent)
            connection.outputStream.use { it.write(body.toByteArray()) }
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("Consent server answered $code for $path")
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    private const val TIMEOUT_MS = 5000
}
