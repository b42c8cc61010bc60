// Stand-in for the paywall SDK's server API (io.fenteno.network.PLYApiRepository), whose class is
// missing from this source tree. There is no paywall server: every call answers 503 (service
// unavailable).
package io.fenteno.network

import io.fenteno.models.PLYConfiguration
import io.fenteno.models.PLYReceiptResponse
import io.fenteno.models.PLYWebCheckoutReceiptBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class PLYApiRepository {

    suspend fun getConfiguration(): Response<PLYConfiguration> = unavailable()

    suspend fun checkReceipt(receiptId: String, platform: String): Response<PLYReceiptResponse> = unavailable()

    suspend fun verifyWebCheckout(platform: String, body: PLYWebCheckoutReceiptBody): Response<PLYReceiptResponse> = unavailable()

    private fun <T> unavailable(): Response<T> = Response.error(503, "".toResponseBody())
}
