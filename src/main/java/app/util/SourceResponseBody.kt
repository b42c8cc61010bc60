package app.util

import okio.BufferedSource

/**
 * Closing the body closes the wrapped source, so close it once reading is done.
 */
data class SourceResponseBody(val source: BufferedSource) : AutoCloseable {
    override fun close() = source.close()
}
