/*
 * Throttles repeated calls to configuration, presentations and user-transfer URLs. intercept loads
 * the threshold from stored configuration. Then, holding the companion lock, it asks blockRequest
 * whether this URL matches the last recorded one within the threshold, and throws if so. It also
 * records restricted URLs in the shared lastRequest.
 */
package io.fenteno.network

import okhttp3.Interceptor
import okhttp3.Response
import io.fenteno.common.ExcludeGenerated
import io.fenteno.ext.LogLevel
import io.fenteno.ext.PLYLogger
import io.fenteno.storage.PLYStorage

@ExcludeGenerated
class NetworkLimitationInterceptor(private val storage: PLYStorage): Interceptor {

    /**
     * Replaced from configuration on the first intercept; a configured value equal to the default
     * is re-read on every call.
     */
    private var limitationThreshold = DEFAULT_REQUEST_THRESHOLD

    private fun blockRequest(chain: Interceptor.Chain): Boolean {
        val request = chain.request()
        val skipLimitationTime = request.headers["Cache-Control"]?.contains("no-cache") ?: false
        var lastRequestUrl: String? = null
        var lastRequestTime: Long = 0
        lastRequest?.let {
            lastRequestUrl = it.first
            lastRequestTime = it.second
        }

        val timeSinceLastRequest = System.currentTimeMillis() - lastRequestTime

        // Elapsed milliseconds are compared directly with the threshold: with 1000, the same URL
        // 400 ms later is blocked unless a no-cache header is present.
        return !skipLimitationTime && lastRequestUrl == request.url.toString() && timeSinceLastRequest < limitationThreshold
    }

    private fun urlWithRestriction(url: String): String? {
        // Case-insensitive substring match; the first entry found wins.
        val listOfRestrictedUrl = arrayOf("configuration", "/presentations/", "users/transfers")

        for (currentUrl in listOfRestrictedUrl) {
            if (url.contains(currentUrl, true)) {
                return currentUrl
            }
        }
        return null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        val url = originalRequest.url

        if (limitationThreshold == DEFAULT_REQUEST_THRESHOLD) {
            limitationThreshold = storage.getConfiguration().requestLimitationThreshold
        }

        synchronized(NetworkLimitationInterceptor) {
        if (blockRequest(chain)) {
            val endPoint = urlWithRestriction(url.toString())?.replace("/", "")
            PLYLogger.internalLog("Too many calls on $endPoint", null, LogLevel.ERROR)
            throw TooManyRequestException("Too many calls on $endPoint")
        }

        // Only restricted URLs are recorded, and blocked calls never get here, so the window
        // starts at the last allowed call.
        if (urlWithRestriction(url.toString()) != null) {
            lastRequest = Pair(url.toString(), System.currentTimeMillis())
        }
        }

        return chain.proceed(requestBuilder.build())
    }

    companion object {
        var lastRequest: Pair<String?, Long>? = null
        const val DEFAULT_REQUEST_THRESHOLD: Double = 1.0

    }
}
