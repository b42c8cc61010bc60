/*
 * Holds a fixed lookup that turns a section's integer type code into the Section subclass to build
 * for it, so deserialization can choose a concrete class from one number.
 */
package com.zenvitix.marine.data.network.serialization

import com.zenvitix.marine.data.network.models.section.Section
import com.zenvitix.marine.data.network.models.section.SectionAd
import com.zenvitix.marine.data.network.models.section.SectionArticles
import com.zenvitix.marine.data.network.models.section.SectionContact
import com.zenvitix.marine.data.network.models.section.SectionLocations
import com.zenvitix.marine.data.network.models.section.SectionMedia
import com.zenvitix.marine.data.network.models.section.SectionParagraph
import com.zenvitix.marine.data.network.models.section.SectionPictogram
import com.zenvitix.marine.data.network.models.section.SectionPrice
import com.zenvitix.marine.data.network.models.section.SectionRating
import com.zenvitix.marine.data.network.models.section.SectionWeather

/**
 * Maps the numeric section "type" of the API to its model class (same table as
 * app.section.registry.SectionTypeRegistry); an unknown type has no entry.
 */
object SectionRegistry {
    /**
     * Keys run from 1 to 10 with no gaps, and each class appears once. A new section type needs
     * one more pair here. mapOf keeps the last pair for a repeated key, so reusing a number would
     * replace the earlier class.
     */
    val map: Map<Int, Class<out Section>> = mapOf(
        1 to SectionParagraph::class.java,
        2 to SectionPrice::class.java,
        3 to SectionPictogram::class.java,
        4 to SectionWeather::class.java,
        5 to SectionMedia::class.java,
        6 to SectionRating::class.java,
        7 to SectionContact::class.java,
        8 to SectionAd::class.java,
        9 to SectionLocations::class.java,
        10 to SectionArticles::class.java
    )
}
