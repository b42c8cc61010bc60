package app.render

/**
 * Cursor over a Compose source-information string, as the descriptor parser walks it: the text,
 * the current position, and the small reads the parser makes (single characters, text up to a
 * delimiter, integers). A malformed string ends the parse with an IllegalArgumentException.
 */
class LineStyle(val text: String) {
    var position: Int = 0

    fun atEnd(): Boolean = position >= text.length

    fun isAt(c: Char): Boolean = position < text.length && text[position] == c

    /** Reads from the cursor up to (not including) the first of [delimiters], or to the end. */
    fun readUntil(delimiters: String): String {
        val start = position.coerceAtMost(text.length)
        var end = start
        while (end < text.length && delimiters.indexOf(text[end]) < 0) {
            end++
        }
        position = end
        return text.substring(start, end)
    }

    fun readInt(delimiters: String): Int {
        val digits = readUntil(delimiters)
        return digits.toIntOrNull() ?: fail("expected a number but found '$digits'")
    }

    fun expectClose() {
        if (!isAt(')')) {
            fail("expected ')'")
        }
    }

    fun fail(message: String): Nothing =
        throw IllegalArgumentException("Invalid source information at $position: $message in \"$text\"")
}
