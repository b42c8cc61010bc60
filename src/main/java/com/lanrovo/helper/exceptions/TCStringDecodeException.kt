/*
 * Unchecked base for decode failures; open so that subtypes such as ByteParseException can extend
 * it.
 */
package com.lanrovo.helper.exceptions

open class TCStringDecodeException(message: String) : RuntimeException(message)
