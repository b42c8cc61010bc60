@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.util.io

import okio.Buffer
import okio.Options
import okio.Segment

/**
 * Helpers working on the segments of a [Buffer].
 */
object BufferUtil {
    @JvmField
    val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

    /** Largest value having `i` decimal digits, for each index `i` (-1 for none). */
    @JvmField
    val DECIMAL_DIGIT_LIMITS: LongArray = longArrayOf(
        -1L, 9L, 99L, 999L, 9999L, 99999L, 999999L, 9999999L, 99999999L, 999999999L, 9999999999L,
        99999999999L, 999999999999L, 9999999999999L, 99999999999999L, 999999999999999L, 9999999999999999L,
        99999999999999999L, 999999999999999999L, Long.MAX_VALUE,
    )

    /**
     * Walks the trie of [options] over the bytes of [source] and returns the index of the matching
     * option, or -1 if none matches. If the buffer runs out first, returns -2 when [fromSelectAny]
     * is set and the last matched prefix index otherwise.
     */
    @JvmStatic
    fun select(source: Buffer, options: Options, fromSelectAny: Boolean): Int {
        // An empty buffer gives -2 for selectAny and -1 otherwise.
        val head = source.head ?: return if (fromSelectAny) -2 else -1

        var segment: Segment? = head
        var offset = head.pos
        var data = head.data
        var limit = head.limit

        val trie = options.trie
        var triePos = 0
        var prefixIndex = -1

        trieWalk@ while (true) {
            // Each node starts with two ints: the choice count (or negated scan length), then an
            // option index or -1.
            val nodeOptions = trie[triePos++]
            val nodePrefix = trie[triePos++]
            if (nodePrefix != -1) prefixIndex = nodePrefix

            // Buffer used up after the previous byte; the result is decided after the loop.
            segment ?: break

            // Index of the result, or the negated position of the next trie node.
            var nextStep = 0
            if (nodeOptions < 0) {
                // Scan node: every byte of the run has to match.
                val trieLimit = triePos + (nodeOptions * -1)
                while (true) {
                    // Masked so bytes compare as 0..255 against the trie ints.
                    val byte = data[offset++].toInt() and BYTE_MASK
                    if (byte != trie[triePos++]) return prefixIndex
                    val isFinalByte = triePos == trieLimit
                    if (offset == limit) {
                        // Segments form a circular list; arriving back at head means every byte
                        // has been read.
                        segment = segment!!.next!!
                        offset = segment.pos
                        data = segment.data
                        limit = segment.limit
                        if (segment === head) {
                            segment = null
                            // Running out before the scan ends leaves the scan unmatched.
                            if (!isFinalByte) break@trieWalk
                        }
                    }
                    if (isFinalByte) {
                        nextStep = trie[triePos]
                        break
                    }
                }
            } else {
                // Select node: the byte has to be one of the listed choices.
                val byte = data[offset++].toInt() and BYTE_MASK
                val selectChoiceCount = triePos + nodeOptions
                while (true) {
                    if (triePos == selectChoiceCount) return prefixIndex
                    if (byte == trie[triePos]) {
                        // Next steps sit nodeOptions ints after the choices, at the matching
                        // index.
                        nextStep = trie[triePos + nodeOptions]
                        if (offset == limit) {
                            segment = segment!!.next!!
                            offset = segment.pos
                            data = segment.data
                            limit = segment.limit
                            if (segment === head) segment = null
                        }
                        break
                    }
                    triePos++
                }
            }

            // Non-negative is a result index; negative is the negated trie position of the next
            // node.
            if (nextStep >= 0) return nextStep
            triePos = -nextStep
        }

        if (fromSelectAny) return -2
        return prefixIndex
    }

    /** Lit la ligne terminée à [newline] et saute son terminateur (`\n` ou `\r\n`). */
    @JvmStatic
    fun readUtf8Line(source: Buffer, newline: Long): String =
        if (newline > 0 && source.getByte(newline - 1) == 0x0D.toByte()) {
            // newline is the index of the line feed; this leaves out the preceding carriage
            // return, and two bytes are skipped for both.
            val result = source.readString(newline - 1, Charsets.UTF_8)
            source.skip(2)
            result
        } else {
            val result = source.readString(newline, Charsets.UTF_8)
            source.skip(1)
            result
        }

    private const val BYTE_MASK = 0xff
}
