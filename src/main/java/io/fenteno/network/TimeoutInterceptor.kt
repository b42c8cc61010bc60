/*
 * Sets read, connect and write timeouts on each call to Fenteno.getNetworkTimeOut() seconds,
 * truncated to Int, overriding the client's defaults; the value is read per request, so a change
 * applies to the next call.
 */
package io.fenteno.network

import okhttp3.Interceptor
import okhttp3.Response
import io.fenteno.ext.Fenteno
import java.util.concurrent.TimeUnit

internal class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain
            .withReadTimeout(Fenteno.getNetworkTimeOut().toInt(), TimeUnit.SECONDS)
            .withConnectTimeout(Fenteno.getNetworkTimeOut().toInt(), TimeUnit.SECONDS)
            .withWriteTimeout(Fenteno.getNetworkTimeOut().toInt(), TimeUnit.SECONDS)
            .proceed(request)
    }
}
