package html

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.TextUnit

/** A short HTML text (a copyright line, its links and styling kept) in [color] at [fontSize]. */
@Composable
fun renderHtmlText(modifier: Modifier, html: String, color: Color, fontSize: TextUnit) {
    Text(AnnotatedString.fromHtml(html), modifier, color, fontSize)
}
