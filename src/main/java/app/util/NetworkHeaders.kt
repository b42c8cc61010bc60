package app.util

/**
 * A response's headers: lower-cased names mapped to their values in arrival order.
 */
data class NetworkHeaders(val values: Map<String, List<String>>)
