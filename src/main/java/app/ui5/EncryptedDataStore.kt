package app.ui5

import androidx.datastore.core.Serializer
import com.google.crypto.tink.StreamingAead
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/** Options of an encrypted data store, configured by the caller before the store is created. */
class EncryptedDataStoreOptions

/** The file of an encrypted data store and the streaming AEAD that encrypts it. */
class EncryptedDataFile(@JvmField val file: File, @JvmField val streamingAead: StreamingAead)

/**
 * Serializer of an encrypted data store: the wrapped [serializer] reads and writes through [streamingAead]'s
 * decrypting and encrypting streams, with [associatedData] bound to the ciphertext.
 */
class StreamingAeadSerializer<T>(
    private val streamingAead: StreamingAead,
    private val associatedData: ByteArray,
    private val serializer: Serializer<T>
) : Serializer<T> {
    override val defaultValue: T
        get() = serializer.defaultValue

    override suspend fun readFrom(input: InputStream): T =
        streamingAead.newDecryptingStream(input, associatedData).use { serializer.readFrom(it) }

    override suspend fun writeTo(t: T, output: OutputStream) {
        // The encrypting stream writes its final segment on close; the data store closes the file stream itself.
        val encrypting = streamingAead.newEncryptingStream(NonClosingOutputStream(output), associatedData)
        encrypting.use { serializer.writeTo(t, it) }
    }

    private class NonClosingOutputStream(private val out: OutputStream) : java.io.FilterOutputStream(out) {
        override fun write(b: ByteArray, off: Int, len: Int) = out.write(b, off, len)

        override fun close() = out.flush()
    }
}
