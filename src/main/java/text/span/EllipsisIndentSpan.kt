@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the ellipsis paddings are compose ui-text internals (IndentationFixSpan.android.kt)
package text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import androidx.compose.ui.text.android.style.getEllipsizedLeftPadding
import androidx.compose.ui.text.android.style.getEllipsizedRightPadding

/**
 * Indents the last line of a text if it contains the ellipsis sign.
 */
public class EllipsisIndentSpan : LeadingMarginSpan {
    /**
     * No margin is reserved. The shift is done by translating the canvas in drawLeadingMargin.
     */
    public override fun getLeadingMargin(first: Boolean): Int = 0

    public override fun drawLeadingMargin(
        c: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseLine: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        if (layout == null || paint == null) {
            return
        }
        // The span's start offset picks the line, so only a span starting on the last line acts.
        val line = layout.getLineForOffset(start)
        if (line != layout.lineCount - 1) {
            // This line is not the last line.
            return
        }
        val ellipsisCount = layout.getEllipsisCount(line)
        if (ellipsisCount <= 0) {
            // No ellipsis sign in this span. Do nothing.
            return
        }

        val left = layout.getEllipsizedLeftPadding(line, paint)
        val right = layout.getEllipsizedRightPadding(line, paint)

        // The last line is shifted by the sum of both helper values. A zero sum leaves the canvas
        // as it is.
        val indent = left + right
        if (indent == 0.0f) {
            // no need to translate
            return
        }

        // The translation is applied without save and restore, so it stays on the canvas for
        // drawing that follows.
        c!!.translate(indent, 0.0f)
    }
}
