package io

/**
 * The bytes a base64url string decodes to.
 */
class DecodedBytes(val bytes: ByteArray) {
    val size: Int get() = bytes.size
}
