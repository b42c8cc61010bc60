package com.eldetra.component.map.data.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every map request with the app's User-Agent, replacing any User-Agent already set.
 */
internal class MapClientInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
