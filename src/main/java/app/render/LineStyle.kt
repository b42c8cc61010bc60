package app.render

/**
 * A cursor over a Compose source-information string ("C(name)N(a,b)P(1,!2)12@345L6:File.kt#hash"):
 * position is the index of the next character, which the parser moves past what it has read.
 */
class LineStyle(private val text: String) {
    @JvmField
    var position: Int = 0

    fun atEnd(): Boolean = position >= text.length

    fun isAt(c: Char): Boolean = position < text.length && text[position] == c

    /**
     * Returns the text from position up to the first of delimiters (or the end) and leaves position
     * on that delimiter.
     */
    fun readUntil(delimiters: String): String {
        val start = position
        while (position < text.length && delimiters.indexOf(text[position]) < 0) {
            position++
        }
        return text.substring(start, position)
    }

    /** Reads up to the first of delimiters as a decimal number; other text throws NumberFormatException. */
    fun readInt(delimiters: String): Int = readUntil(delimiters).toInt()

    /** The parser stands on the ')' that closes a section; anything else fails the parse. */
    fun expectClose() {
        if (!isAt(')')) {
            fail("expected ')' at $position")
        }
    }

    fun fail(message: String): Nothing = throw IllegalStateException("Invalid source information \"$text\": $message")
}
