/*
 * Holds the regex and marker length that MarkdownHelper uses for each markdown style, in the order
 * it applies them.
 */
package io.fenteno.common

internal enum class MarkdownType(val regex: String, val tagLength: Int) {
    LINK("\\[([^\\]]*)\\]\\(([^)]*)\\)", 0),
    BOLD("(?<!\\\\)\\*\\*(.*?)\\*\\*", 2),
    ITALIC("(?<!\\\\)\\*(.*?)(?<!\\\\)\\*", 1),
    STRIKETHROUGH("(?<!\\\\)~~(.*?)~~", 2)
}
