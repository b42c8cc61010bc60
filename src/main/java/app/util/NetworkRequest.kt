package app.util

/**
 * One request for the network client: the URL, the HTTP method (GET unless given) and the headers to send.
 */
data class NetworkRequest(
    val url: String,
    val method: String = "GET",
    val headers: NetworkHeaders = NetworkHeaders(emptyMap()),
)
