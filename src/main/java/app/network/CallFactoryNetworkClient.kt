package app.network

import app.common.AppUtils
import app.util.NetworkRequest
import app.util.NetworkResponse
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

/**
 * Executes network requests through an OkHttp [Call.Factory] and hands the response to a block.
 */
@JvmInline
internal value class CallFactoryNetworkClient(
    private val callFactory: Call.Factory
) {

    suspend fun <T> execute(request: NetworkRequest, block: suspend (NetworkResponse) -> T): T {
        // Build the OkHttp request from the network request
        val url = AppUtils.toRequest(request)

        val call = callFactory.newCall(url)
        // Suspends until the callback resumes it with the response, or with a failure.
        val rawResponse = suspendCancellableCoroutine<Response> { continuation ->
            val callback = ResponseCallback(call, continuation)
            // Enqueued through the Firebase Performance wrapper so the call is recorded as a
            // traced network request.
            FirebasePerfOkHttpClient.enqueue(call, callback)

            // This is registered after enqueueing, so cancelling the coroutine notifies the
            // callback that holds this call.
            continuation.invokeOnCancellation(callback)
        }

        // The response is closed once the block has finished
        return rawResponse.use { response ->
            block(AppUtils.toNetworkResponse(response))
        }
    }
}
