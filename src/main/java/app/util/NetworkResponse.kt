package app.util

/**
 * Carries one response: status code, request and response times in milliseconds, headers, and a
 * body that is null when there is none.
 */
data class NetworkResponse(
    val code: Int,
    val requestMillis: Long,
    val responseMillis: Long,
    val headers: NetworkHeaders,
    val body: SourceResponseBody?,
    val delegate: Any?,
)
