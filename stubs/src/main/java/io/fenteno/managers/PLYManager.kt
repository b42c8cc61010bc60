// Stand-in for the paywall SDK's core manager (io.fenteno.managers.PLYManager), whose class is missing
// from this source tree and is served by no registry: only the members the SDK files call. It keeps
// the application context the SDK was built with (see Fenteno.Builder) and, there being no paywall
// server to report to, its analytics interceptor passes requests through unchanged.
package io.fenteno.managers

import android.content.Context
import io.fenteno.ext.PLYEvent
import io.fenteno.network.PLYApiRepository
import io.fenteno.storage.PLYStorage
import okhttp3.Interceptor

object PLYManager {

    @Volatile
    private var context: Context? = null

    /** Keeps the application context of [context]; called when the SDK is built. */
    fun attach(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /** The SDK's local storage. */
    val storage: PLYStorage = PLYStorage()

    /** The paywall server's API. */
    val apiService: PLYApiRepository = PLYApiRepository()

    /** What the user lets the SDK store and process. */
    val privacyManager: PLYPrivacyManager = PLYPrivacyManager()

    /** Whether the SDK has fetched its configuration: never here, there being no paywall server. */
    val isConfigured: Boolean
        get() = false

    /** Fetches the SDK's configuration; with no paywall server it fails and answers false. */
    suspend fun configure(): Boolean = false

    /** Whether the SDK has been built with a context. */
    val isInitialized: Boolean
        get() = context != null

    /** Runs the network [request] and gives its response. */
    suspend fun <T> network(request: suspend () -> T): T = request()

    /** Records [event] for the SDK's analytics. */
    fun newEvent(event: PLYEvent) = PLYEventManager.newEvent(event)

    /** The SDK's context, or null while the SDK has not been built. */
    fun getSafeContext(): Context? = context

    /** Same as [getSafeContext], as a property. */
    val safeContext: Context?
        @JvmName("safeContextOrNull") get() = context

    /** The SDK's context; throws while the SDK has not been built. */
    fun requireContext(): Context =
        context ?: throw IllegalStateException("Fenteno SDK has no context: build it with Fenteno.Builder first")

    /** Interceptor for the SDK's own network calls; no analytics server here, so it only proceeds. */
    fun getAnalyticsInterceptor(): Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }
}
