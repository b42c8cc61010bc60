/*
 * Byte parsing failure; catching TCStringDecodeException also catches this subtype.
 */
package com.lanrovo.helper.exceptions

class ByteParseException(message: String) : TCStringDecodeException(message)
