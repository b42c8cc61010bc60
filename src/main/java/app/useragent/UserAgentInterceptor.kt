/*
 * Sets the given User-Agent on each request passing through OkHttp. Mode 0 uses addHeader, which
 * keeps any existing User-Agent values; other modes use header, which replaces them.
 */
package app.useragent

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String, private val mode: Int) : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response = when (mode) {
		0 -> {
			val f = chain
			val r = f.request()
			f.proceed(r.newBuilder().apply {
				addHeader("User-Agent", userAgent)
			}.build())
		}
		else -> {
			val f = chain
			val r = f.request()
			f.proceed(r.newBuilder().apply {
				header("User-Agent", userAgent)
			}.build())
		}
	}
}
