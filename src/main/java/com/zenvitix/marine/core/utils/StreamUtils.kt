/*
 * Reads a whole input stream as text in the platform default charset, then closes it.
 */
package com.zenvitix.marine.core.utils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

@Throws(IOException::class)
fun inputStreamToString(inputStream: InputStream): String {
    BufferedReader(InputStreamReader(inputStream), 8192).run {
        val out = StringBuilder()
        // Each line, including the last, ends with "\n" whatever its original line ending.
        forEachLine { out.append("$it\n") }
        inputStream.close()
        return out.toString()
    }
}
