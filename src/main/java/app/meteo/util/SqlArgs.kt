package app.meteo.util

/**
 * A query's bound arguments, 1-based: [bindingTypes] tells for each index whether it holds null (1),
 * a long (2), a double (3), a text (4) or a blob (5), read from the matching array.
 */
class SqlArgs(capacity: Int) {
    var argCount = 0
    val bindingTypes = IntArray(capacity + 1)
    val longBindings = LongArray(capacity + 1)
    val doubleBindings = DoubleArray(capacity + 1)
    val stringBindings = arrayOfNulls<String>(capacity + 1)
    val blobBindings = arrayOfNulls<ByteArray>(capacity + 1)
}
