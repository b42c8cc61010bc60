/*
 * Changes only a lowercase first character to its titlecase form in the default locale; empty
 * strings and strings starting with any other character are returned unchanged.
 */
package com.eldetra.component.map.utils

import java.util.Locale

fun String.capitalized(): String {
    return if (this.isNotEmpty()) {
        val firstChar = this[0]
        if (firstChar.isLowerCase()) {
            buildString {
                val titleChar = firstChar.titlecase(Locale.getDefault())
                append(titleChar)
                append(this@capitalized.substring(1))
            }
        } else {
            this
        }
    } else {
        this
    }
}
