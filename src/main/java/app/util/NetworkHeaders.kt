package app.util

/**
 * The headers of a network response: each lower-case header name with its values in arrival order.
 */
class NetworkHeaders(val data: Map<String, List<String>>)
