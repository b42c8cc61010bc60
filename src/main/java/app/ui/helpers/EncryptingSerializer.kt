/*
 * Wraps another DataStore serializer so its bytes are stored encrypted under a key kept in the
 * Android Keystore. writeTo serializes through the inner serializer into memory, encrypts the
 * result and writes the IV length, the IV and the ciphertext. readFrom reads that layout back,
 * decrypts, and hands the plaintext to the inner serializer. Both sides fetch the key by alias,
 * and the first call creates a 256-bit AES-GCM key.
 */
package app.ui.helpers

import androidx.datastore.core.Serializer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.InputStream
import java.io.OutputStream
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

/**
 * The data-store serializer of [AppUtils.createSecureStore]: [inner]'s bytes are encrypted with [transformation]
 * (AES-GCM) under the Android Keystore key [keyAlias], created on first use. The file holds the IV length, the IV
 * and the ciphertext; an empty file reads as [inner]'s default value.
 */
class EncryptingSerializer<T>(
    private val inner: Serializer<T>,
    private val keyAlias: String,
    private val transformation: String
) : Serializer<T> {
    override val defaultValue: T get() = inner.defaultValue

    private fun key(): SecretKey {
        // The Android Keystore must be loaded before keys can be looked up.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        (keyStore.getKey(keyAlias, null) as SecretKey?)?.let { return it }
        // With no stored key, a new one is generated under the same alias, so later calls find it.
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        generator.init(
            KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
        )
        return generator.generateKey()
    }

    override suspend fun readFrom(input: InputStream): T {
        val bytes = input.readBytes()
        // An empty file, with nothing written yet, yields the default instead of failing to parse.
        if (bytes.isEmpty()) return inner.defaultValue
        val data = DataInputStream(ByteArrayInputStream(bytes))
        // The length is one unsigned byte, matching writeTo, which writes only the low byte of
        // iv.size.
        val iv = ByteArray(data.readUnsignedByte()).also { data.readFully(it) }
        val cipher = Cipher.getInstance(transformation)
        // doFinal below throws if the ciphertext, IV or 128-bit tag do not match the key.
        cipher.init(Cipher.DECRYPT_MODE, key(), GCMParameterSpec(128, iv))
        return inner.readFrom(ByteArrayInputStream(cipher.doFinal(data.readBytes())))
    }

    override suspend fun writeTo(t: T, output: OutputStream) {
        val plain = ByteArrayOutputStream().also { inner.writeTo(t, it) }.toByteArray()
        val cipher = Cipher.getInstance(transformation)
        // No IV is passed, so the cipher makes a fresh one, read back from cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, key())
        val iv = cipher.iv
        output.write(iv.size)
        output.write(iv)
        output.write(cipher.doFinal(plain))
    }
}
