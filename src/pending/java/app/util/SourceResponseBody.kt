package app.util

import buffer.ByteSource

/**
 * Closing the body closes the wrapped source, so close it once reading is done.
 */
data class SourceResponseBody(val source: ByteSource) : AutoCloseable {
    override fun close() = source.close()
}
