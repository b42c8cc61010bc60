package com.zenvitix.marine.core.network.interceptor

import android.content.Context
import com.zenvitix.marine.core.utils.URLUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the host of the selected environment (URLUtils.getHost), read at each
 * request so a change of environment applies without rebuilding the client. Path and query stay.
 */
class HostSelectionInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val selected = URLUtils.getHost(context)
        // getHost gives a bare host for a fixed environment, or the baseUrlWS resource (a full URL).
        val host = selected.toHttpUrlOrNull()?.host ?: selected.trim().trimEnd('/')
        if (host.isEmpty() || host == request.url.host) return chain.proceed(request)
        val url = request.url.newBuilder().host(host).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
