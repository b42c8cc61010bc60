// Stand-in for the paywall SDK's debug interceptor (io.fenteno.network.DebugInterceptor), whose class
// is missing from this source tree and is served by no registry. The network inspector it hands
// requests to is not part of this build, so its interceptor only proceeds with the request.
package io.fenteno.network

import okhttp3.Interceptor

class DebugInterceptor {

    /** Interceptor for the network inspector; none here, so requests pass through unchanged. */
    fun floconInterceptor(): Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }
}
