/*
 * Renders a section's paragraph block as its header followed by the paragraphs as HTML text in a
 * classic TextView hosted inside Compose. Nothing is drawn when there is no paragraph text, so the
 * header then disappears too.
 */
package com.eldetra.component.sections.ui.sections.components

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.eldetra.component.sections.data.model.section.SectionParagraph
import com.eldetra.component.article.utils.ThemePreviews

@Composable
fun SectionParagraphItem(
	modifier: Modifier = Modifier,
	content: SectionParagraph
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// takeIf turns an empty list into null, so ?.also skips the whole block and a null or
		// empty paragraphs list leaves an empty Column. The color comes from LocalContentColor, so
		// the TextView follows the surrounding Compose content color.
		content.paragraphs?.takeIf { it.isNotEmpty() }?.also { paragraphs ->
			val color = LocalContentColor.current
			// The header is shown only when there is paragraph text to go under it.
			SectionHeaderItem(content = content.header)
			// The text color is applied when the TextView is created and again on every update,
			// along with the text. Paragraphs are joined as HTML line breaks, so ["a", "b"] becomes "a<br>b".
			AndroidView(
				factory = remember(color) {
					{ context: Context ->
						TextView(context).apply {
							setTextColor(color.toArgb())
							// LinkMovementMethod makes the link spans produced by fromHtml respond
							// to taps; without it links would be styled but inert.
							movementMethod = LinkMovementMethod.getInstance()
						}
					}
				},
				modifier = Modifier.padding(horizontal = 15.dp),
				update = {
					it.setTextColor(color.toArgb())
					it.text = HtmlCompat.fromHtml(
						paragraphs.joinToString("<br>"),
						HtmlCompat.FROM_HTML_MODE_COMPACT
					)
				}
			)
		}
	}
}

@ThemePreviews
@Composable
private fun SectionParagraphItemPreview() {
	MaterialTheme {
	}
}
