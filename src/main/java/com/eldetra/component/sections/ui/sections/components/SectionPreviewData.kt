/*
 * Fixed sample sections for previews, built with the section content factories and object
 * expressions sharing one blue colour. SectionWeatherPreview wraps the weather sample in a page
 * and offers it as a preview parameter.
 */
package com.eldetra.component.sections.ui.sections.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.eldetra.component.sections.data.model.section.Section
import com.eldetra.component.sections.data.model.section.SectionColorContent
import com.eldetra.component.sections.data.model.section.SectionFooterContent
import com.eldetra.component.sections.data.model.section.SectionHeaderContent
import com.eldetra.component.sections.data.model.section.SectionPrice
import com.eldetra.component.sections.data.model.section.SectionPriceContent
import com.eldetra.component.sections.data.model.section.SectionWeather
import com.eldetra.component.sections.data.model.section.SectionWeatherContent

/** Sample sections for previews. */
internal object HomeSamples {
    /**
     * An eight-digit colour with no dark variant, so the light colour is also used in dark theme.
     */
    private val blue = SectionColorContent("FF2288AA", null)

    private val palavasPrices = object : SectionPriceContent {
        override val title = "Port de Palavas-les-Flots"
        override val color = blue
        override val values = listOf("32€ / jour", "164€ / semaine", "562€ / mois", "2895€ / an")
    }

    val Price: SectionPrice = object : SectionPrice {
        override val header = SectionHeaderContent("TARIFS", blue)
        // The same price block is listed twice, so the preview shows a list of several blocks.
        override val prices = listOf(palavasPrices, palavasPrices)
        override val footer = object : SectionFooterContent {
            override val html = "FooterText"
        }
    }

    val Weather: SectionWeather = object : SectionWeather {
        override val header = SectionHeaderContent("MÉTÉO", blue)
        override val weather = object : SectionWeatherContent {
            // An app-scheme link carrying lon and lat as query parameters, the form openMarineLink
            // opens inside the app.
            override val link = "mcm://bulletinSpot?lon=3.9767&lat=43.54"
        }
    }
}

/** Preview pages holding a weather section. */
internal class SectionWeatherPreview : PreviewParameterProvider<SectionWeatherPreview.Page> {
    /** One previewed page; its elements are the sections it shows, in order. */
    class Page(private val sections: List<Section>) {
        /**
         * Returns the sections in the order the page was built with.
         */
        fun toElements(): List<Section> = sections
    }

    /**
     * A sequence with a single page gives a single preview.
     */
    override val values = sequenceOf(Page(listOf(HomeSamples.Weather)))
}
