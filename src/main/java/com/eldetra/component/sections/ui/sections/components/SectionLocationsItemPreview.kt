/*
 * Previews SectionLocationsItem with three hard-coded locations. Each is an anonymous
 * SectionLocationsContent that nests an anonymous SectionLocationType. The click callback discards
 * its argument, so tapping a location in an interactive preview does nothing. The whole item is
 * wrapped in MCComponentTheme so it renders under that theme.
 */
package com.eldetra.component.sections.ui.sections.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.eldetra.component.sections.data.model.location.SectionLocationType
import com.eldetra.component.sections.data.model.section.SectionLocations
import com.eldetra.component.sections.data.model.section.SectionLocationsContent

@Composable
@Preview(showBackground = true)
fun MCSectionLocationsItemPreview() {
    MCComponentTheme {
        SectionLocationsItem(
            content = object : SectionLocations {
                // All three entries share id 0 and the link "mcm". They differ only in name and in
                // their type, whose ids are 0, 1 and 2 with red, blue and yellow colors, so the
                // rendering of different location types can be compared side by side.
                override val locations: List<SectionLocationsContent> = listOf(
                    object : SectionLocationsContent {
                        override val id: Int = 0
                        override val name: String = "Location"
                        override val link: String = "mcm"
                        override val type = object : SectionLocationType {
                            override val id: Int = 0
                            override val color: Color = Color.Red
                        }
                    },
                    object : SectionLocationsContent {
                        override val id: Int = 0
                        override val name: String = "Location1"
                        override val link: String = "mcm"
                        override val type = object : SectionLocationType {
                            override val id: Int = 1
                            override val color: Color = Color.Blue
                        }
                    },
                    object : SectionLocationsContent {
                        override val id: Int = 0
                        override val name: String = "Location2"
                        override val link: String = "mcm"
                        override val type = object : SectionLocationType {
                            override val id: Int = 2
                            override val color: Color = Color.Yellow
                        }
                    }
                )
            },
            onLocationClicked = { _ -> },
        )
    }
}
