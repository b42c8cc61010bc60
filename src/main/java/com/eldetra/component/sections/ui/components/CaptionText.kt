/*
 * Draws HTML caption text as plain text with a black outline by emitting two Text calls with the
 * same modifier: first a black stroked copy built from the ambient text style, then a filled copy
 * in the requested colour. The outline only sits under the fill when the caller's layout places
 * both children at the same spot, such as a Box.
 */
package com.eldetra.component.sections.ui.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat

@Composable
fun CaptionText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    fontSize: TextUnit = 30.sp,
) {
    // toString on the parsed HTML keeps only the characters, so tags are removed and any bold or
    // link styling is lost.
    val htmlAsString =
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
    val style = LocalTextStyle.current
    val textShape = style.copy(
        drawStyle = Stroke(
            miter = 10f,
            width = 5f,
            join = StrokeJoin.Round
        )
    )
    // Black stroked outline drawn underneath the coloured text.
    Text(
        text = htmlAsString,
        modifier = modifier,
        color = Color.Black,
        fontSize = fontSize,
        style = textShape
    )

    // Drawn second so it paints over the stroke; it uses the default style rather than textShape,
    // so it is filled, and it parses the HTML again to the same string.
    Text(
        text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
        modifier = modifier,
        color = color,
        fontSize = fontSize
    )
}
