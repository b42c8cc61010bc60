/*
 * Previews SectionWeatherItem under MCComponentTheme with a colored header whose title contains
 * accented letters, and a weather entry that holds only a link.
 */
package com.eldetra.component.sections.ui.sections.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.eldetra.component.sections.data.model.section.SectionColorContent
import com.eldetra.component.sections.data.model.section.SectionHeaderContent
import com.eldetra.component.sections.data.model.section.SectionWeather
import com.eldetra.component.sections.data.model.section.SectionWeatherContent

@Composable
@Preview(showBackground = true)
fun MCSectionWeatherItemPreview() {
    MCComponentTheme {
        SectionWeatherItem(
            content = object : SectionWeather {
                override val header = object : SectionHeaderContent {
                    override val title: String = "MÉTÉO"
                    override val color = object : SectionColorContent {
                        override val color: String = "FF2288AA"
                        override val colorDark = null
                    }
                }

                // The weather content is just a link string with a custom scheme, a bulletinSpot
                // target and lon and lat query parameters. The item is given no weather values of
                // its own here, only this link.
                override val weather = object : SectionWeatherContent {
                    override val link: String = "mcm://bulletinSpot?lon=3.9767&lat=43.54"
                }
            }
        )
    }
}
