/*
 * Renders SectionContactItem in the Android Studio preview pane under MCComponentTheme, using a
 * single contact built as an anonymous SectionContact object rather than loaded data.
 */
package com.eldetra.component.sections.ui.sections.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.eldetra.component.sections.data.model.section.SectionContact
import com.eldetra.component.sections.data.model.section.SectionContactContent

@Composable
@Preview(showBackground = true)
fun MCSectionContactItemPreview() {
    MCComponentTheme {
        SectionContactItem(
            content = object : SectionContact {
                override val contacts = listOf(
                    object : SectionContactContent {
                        // The contact has only a type, a link and a title, here "EMAIL", an empty
                        // link and "phone". Edit these three values to preview other contact
                        // variants.
                        override val type = "EMAIL"
                        override val link: String = ""
                        override val title = "phone"
                    }
                )
            }
        )
    }
}
