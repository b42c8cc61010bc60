// Stand-in for the paywall SDK's io.fenteno.models.PLYApiErrorResponse, whose class is missing from
// this source tree: an error body of the paywall server, read as its message text.
package io.fenteno.models

class PLYApiErrorResponse(val message: String) {

    /** The error's text for a log or a PLYError. */
    fun format(): String = message

    companion object {
        /** The error of [body], or null when there is no body. */
        fun parseError(body: String?): PLYApiErrorResponse? = body?.takeIf { it.isNotBlank() }?.let { PLYApiErrorResponse(it) }
    }
}
