/*
 * Holds two previews: one renders a full SectionPriceItem with a header, two price tables and a
 * footer, and the other renders a single PriceArrayItem on its own. Both build their data from
 * anonymous objects and wrap the item in MCComponentTheme. Each table in the first preview uses
 * the same SectionPriceContent shape that the second preview passes to PriceArrayItem. The second
 * preview therefore isolates one table of the first.
 */
package com.eldetra.component.sections.ui.sections.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.eldetra.component.sections.data.model.section.SectionColorContent
import com.eldetra.component.sections.data.model.section.SectionFooterContent
import com.eldetra.component.sections.data.model.section.SectionHeaderContent
import com.eldetra.component.sections.data.model.section.SectionPrice
import com.eldetra.component.sections.data.model.section.SectionPriceContent

@Composable
@Preview(showBackground = true)
fun MCSectionPriceItemPreview() {
    MCComponentTheme {
        SectionPriceItem(
            content = object : SectionPrice {
                override val header = object : SectionHeaderContent {
                    override val title: String = "TARIFS"
                    override val color = object : SectionColorContent {
                        override val color: String = "FF2288AA"
                        override val colorDark = null
                    }
                }

                // The two entries carry the same title, color and four values. The section
                // therefore shows more than one table of identical size.
                override val prices: List<SectionPriceContent> = listOf(
                    object : SectionPriceContent {
                        override val title: String = "Port de Palavas-les-Flots"
                        override val color = object : SectionColorContent {
                            override val color: String = "FF2288AA"
                            override val colorDark = null
                        }
                        // Each value is a preformatted string such as "32€ / jour". The item
                        // receives text rather than numbers, so the amount, currency and period
                        // are all part of the string and are not computed here.
                        override val values: List<String> = listOf(
                            "32€ / jour",
                            "164€ / semaine",
                            "562€ / mois",
                            "2895€ / an"
                        )
                    },
                    object : SectionPriceContent {
                        override val title: String = "Port de Palavas-les-Flots"
                        override val color = object : SectionColorContent {
                            override val color: String = "FF2288AA"
                            override val colorDark = null
                        }
                        override val values: List<String> = listOf(
                            "32€ / jour",
                            "164€ / semaine",
                            "562€ / mois",
                            "2895€ / an"
                        )
                    }
                )
                // The footer holds only an html string, here plain text.
                override val footer = object : SectionFooterContent {
                    override val html: String = "FooterText"
                }
            },
        )
    }
}

@Composable
@Preview(showBackground = true)
@Suppress("FunctionName")
fun MCPriceArrayItemPreview() {
    MCComponentTheme {
        PriceArrayItem(
            content = object : SectionPriceContent {
                override val title: String = "Port de Palavas-les-Flots"
                override val color = object : SectionColorContent {
                    override val color: String = "FF2288AA"
                    override val colorDark = null
                }
                override val values: List<String> = listOf(
                    "32€ / jour",
                    "164€ / semaine",
                    "562€ / mois",
                    "2895€ / an"
                )
            }
        )
    }
}
