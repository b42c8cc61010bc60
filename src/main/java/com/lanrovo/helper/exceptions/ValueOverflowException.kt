/*
 * Unchecked exception with no message; field, max and value start as empty Optionals, are
 * read-only, and are printed by toString.
 */
package com.lanrovo.helper.exceptions

import java.util.Optional

class ValueOverflowException : RuntimeException() {
    @JvmField
    val field: Optional<Any> = Optional.empty()

    @JvmField
    val max: Optional<Any> = Optional.empty()

    @JvmField
    val value: Optional<Any> = Optional.empty()

    override fun toString(): String {
        return "ValueOverflowException [field=$field, max=$max, value=$value]"
    }
}
