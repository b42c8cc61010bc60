/*
 * Previews SectionRatingItem under MCComponentTheme with rate 3 and maxRate 5. Set rate to 0 or to
 * maxRate to preview the two extremes.
 */
package com.eldetra.component.sections.ui.sections.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.eldetra.component.sections.data.model.section.SectionRatingContent

@Composable
@Preview(showBackground = true)
fun MCSectionRatingItemPreview() {
    MCComponentTheme {
        SectionRatingItem(
            content = object : SectionRatingContent {
                override val rate: Int = 3
                override val maxRate: Int = 5
            }
        )
    }
}
