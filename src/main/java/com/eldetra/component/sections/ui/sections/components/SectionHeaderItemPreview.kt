/*
 * Previews SectionHeaderItem under MCComponentTheme with a fixed title and color, both given as
 * anonymous objects. This lets the header's look be checked without real section data.
 */
package com.eldetra.component.sections.ui.sections.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.eldetra.component.sections.data.model.section.SectionColorContent
import com.eldetra.component.sections.data.model.section.SectionHeaderContent

@Composable
@Preview(showBackground = true)
fun MCSectionHeaderItemPreview() {
    MCComponentTheme {
        SectionHeaderItem(
            content = object : SectionHeaderContent {
                override val title: String = "INTRODUCTION"
                override val color = object : SectionColorContent {
                    override val color: String = "FF2288AA"
                    // Because colorDark is null, the preview shows only the case where no dark
                    // color is supplied alongside the main color string.
                    override val colorDark = null
                }
            }
        )
    }
}
