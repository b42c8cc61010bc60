/*
 * Rewrites inline markdown in a SpannableStringBuilder in place. For each pattern match, the inner
 * text gets a bold, italic, strikethrough or clickable link span, and then the markers are
 * deleted; escape backslashes are stripped at the end. parse runs the MarkdownType patterns in
 * declaration order, and each pass sees the text as rewritten by the passes before it. A link
 * click launches a navigate Action on fentenoScope.
 */
package io.fenteno.common

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import io.fenteno.ext.ActionType
import io.fenteno.views.presentation.models.Action
import kotlinx.coroutines.launch

object MarkdownHelper {

    /**
     * BOLD runs before ITALIC so that a pair of double stars is consumed before the single-star
     * pattern can split it. Escapes are removed last because the lookbehinds in the patterns need
     * the backslashes still present.
     */
    fun parse(spannable: SpannableStringBuilder, view: TextView) {
        MarkdownType.values().forEach {
            applyMarkdownSpan(spannable, it, view)
        }
        removeEscapeCharacters(spannable)
    }

    internal fun applyMarkdownSpan(spannable: SpannableStringBuilder, markdownType: MarkdownType, view: TextView) {
        val regex = markdownType.regex.toPattern()
        val matcher = regex.matcher(spannable)

        // Marker ranges are deleted only after matching ends, because deleting them while the
        // matcher runs would shift text under it; spans on the inner text move with each deletion.
        // Example: "see [Go](x.io)" deletes (8,14), then (7,8), then (4,5), which leaves "see Go"
        // with the link on 4..6.
        val spansToDelete = mutableListOf<Pair<Int, Int>>()
        while (matcher.find()) {
            val start = matcher.start(1)
            val end = matcher.end(1)
            if (markdownType == MarkdownType.LINK) {
                val text = matcher.group(1)
                val url = matcher.group(2)
                view.movementMethod = LinkMovementMethod.getInstance()
                spannable.setLinkSpan(text, url, start, end)
                spansToDelete.add(Pair(matcher.start(), matcher.start() + 1))
                spansToDelete.add(Pair(matcher.end(1), matcher.end(1) + 1))
                spansToDelete.add(Pair(matcher.start(2) - 1, matcher.end(2) + 1))
            } else {
                // For "a **b** c" with tagLength 2, the ranges (2,4) and (5,7) are removed, which
                // leaves "a b c" with bold on "b".
                spansToDelete.add(Pair(matcher.start(), markdownType.tagLength + matcher.start()))
                spansToDelete.add(Pair(matcher.end() - markdownType.tagLength, matcher.end()))

                when (markdownType) {
                    MarkdownType.BOLD -> spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    MarkdownType.ITALIC -> spannable.setSpan(StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    MarkdownType.STRIKETHROUGH -> spannable.setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    else -> {}
                }
            }
        }
        // Delete spans in reverse order to not affect previously matcher's positions
        spansToDelete.asReversed().forEach {
            spannable.delete(it.first, it.second)
        }
    }

    internal fun removeEscapeCharacters(spannable: SpannableStringBuilder) {
        // For two backslashes in a row, the first is deleted and the index steps past the second,
        // so the second stays as a literal and escapes nothing. A backslash before *, _ or ~ is
        // deleted without advancing the index. Any other backslash, including one at the end, is
        // kept.
        var i = 0
        while (i < spannable.length) {
            if (spannable[i] == '\\') {
                val nextChar = if (i + 1 < spannable.length) spannable[i + 1] else null
                if (nextChar == '\\') {
                    val j = i + 1
                    spannable.delete(i, j)
                } else if (nextChar != null && nextChar.isMarkdownChar()) {
                    spannable.delete(i, i + 1)
                    continue
                }
            }
            i++
        }
    }
}

fun Char.isMarkdownChar(): Boolean {
    return this == '*' || this == '_' || this == '~'
}

fun Spannable.setLinkSpan(text: String?, url: String?, start: Int, end: Int) {
    // Nothing is set when text or url is null. updateDrawState does not call the superclass, so
    // the default link styling is not applied and the text keeps its own color; the fully
    // transparent link and background colors hide any highlight, and the separate UnderlineSpan
    // supplies the underline.
    if (text != null && url != null) {
        setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    fentenoScope.launch {
                        val action = Action(ActionType.navigate, url = url)
                        action.start()
                    }
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.linkColor = Color.parseColor("#00FFFFFF")
                    ds.bgColor = Color.parseColor("#00FFFFFF")
                }
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

}
