/*
 * Previews SectionPictogramItem under MCComponentTheme with a colored header and no pictograms.
 * isExpandedScreen is false, so the item is shown in its non-expanded layout.
 */
package com.eldetra.component.sections.ui.sections.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.eldetra.component.sections.data.model.section.SectionColorContent
import com.eldetra.component.sections.data.model.section.SectionHeaderContent
import com.eldetra.component.sections.data.model.section.SectionPictogram
import com.eldetra.component.sections.data.model.section.SectionPictogramContent

@Composable
@Preview(showBackground = true)
fun MCSectionPictogramItemPreview() {
    MCComponentTheme {
        SectionPictogramItem(
            content = object : SectionPictogram {
                override val header = object : SectionHeaderContent {
                    override val title: String = "INTRODUCTION"
                    override val color = object : SectionColorContent {
                        override val color: String = "FF2288AA"
                        override val colorDark = null
                    }
                }
                // The pictogram list is empty, so the preview shows what the item draws when a
                // section has a header but nothing to list. Add SectionPictogramContent objects
                // here to preview filled content.
                override val pictograms: List<SectionPictogramContent> = emptyList()
            },
            isExpandedScreen = false,
        )
    }
}
