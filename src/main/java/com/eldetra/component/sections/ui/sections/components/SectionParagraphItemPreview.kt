/*
 * Previews SectionParagraphItem under MCComponentTheme with a colored header and a single
 * paragraph. The paragraph is a long French sentence, so the preview shows how the item handles
 * text that runs over several lines.
 */
package com.eldetra.component.sections.ui.sections.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.eldetra.component.sections.data.model.section.SectionColorContent
import com.eldetra.component.sections.data.model.section.SectionHeaderContent
import com.eldetra.component.sections.data.model.section.SectionParagraph

@Composable
@Preview(showBackground = true)
fun MCSectionParagraphItemPreview() {
    MCComponentTheme {
        SectionParagraphItem(
            content = object : SectionParagraph {
                override val header = object : SectionHeaderContent {
                    override val title: String = "INTRODUCTION"
                    override val color = object : SectionColorContent {
                        override val color: String = "FF2288AA"
                        override val colorDark = null
                    }
                }
                // paragraphs is a plain list of strings. Add more entries to preview more than one
                // paragraph under the same header.
                override val paragraphs: List<String> = listOf(
                    "Port situé sur la mer, à l'embouchure de la rivière du Lez, qui comprend un bassin intérieur et un bassin en rivière (port Paul Riquet)."
                )
            }
        )
    }
}
