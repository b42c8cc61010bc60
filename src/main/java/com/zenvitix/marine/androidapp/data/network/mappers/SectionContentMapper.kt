/*
 * Converts network section models into the section component's interfaces, mostly by wrapping each
 * value in an anonymous object whose properties are set once, when that object is built. Nested
 * colors all go through the one color mapper here, so headers, prices and pictograms convert
 * colors the same way. Each list mapper applies the single-item mapper of the same name in order,
 * and an empty list yields an empty list. Locations differ: their type is not stored but rebuilt
 * as a red location type on every read, and media items become a named class instead of an
 * anonymous object.
 */
package com.zenvitix.marine.androidapp.data.network.mappers

import com.zenvitix.marine.data.network.models.section.SectionAdsContent
import com.zenvitix.marine.data.network.models.section.SectionArticleContent
import com.zenvitix.marine.data.network.models.section.SectionColorContent
import com.zenvitix.marine.data.network.models.section.SectionContactContent
import com.zenvitix.marine.data.network.models.section.SectionLocationsContent
import com.zenvitix.marine.data.network.models.section.SectionMediaContent
import com.zenvitix.marine.data.network.models.section.SectionPictogramContent
import com.zenvitix.marine.data.network.models.section.SectionPriceContent
import com.zenvitix.marine.data.network.models.section.SectionFooterContent as NetworkSectionFooterContent
import com.zenvitix.marine.data.network.models.section.SectionHeaderContent as NetworkSectionHeaderContent
import com.zenvitix.marine.data.network.models.section.SectionRatingContent as NetworkSectionRatingContent
import com.zenvitix.marine.data.network.models.section.SectionWeatherContent as NetworkSectionWeatherContent
import com.eldetra.component.sections.data.model.location.SectionLocationType
import com.eldetra.component.sections.data.model.section.SectionFooterContent
import com.eldetra.component.sections.data.model.section.SectionHeaderContent
import com.eldetra.component.sections.data.model.section.SectionRatingContent
import com.eldetra.component.sections.data.model.section.SectionWeatherContent
import com.eldetra.component.sections.data.model.section.SectionAdsContent as ComponentSectionAdsContent
import com.eldetra.component.sections.data.model.section.SectionArticleContent as ComponentSectionArticleContent
import com.eldetra.component.sections.data.model.section.SectionColorContent as ComponentSectionColorContent
import com.eldetra.component.sections.data.model.section.SectionContactContent as ComponentSectionContactContent
import com.eldetra.component.sections.data.model.section.SectionLocationsContent as ComponentSectionLocationsContent
import com.eldetra.component.sections.data.model.section.SectionMediaContent as ComponentSectionMediaContent
import com.eldetra.component.sections.data.model.section.SectionPictogramContent as ComponentSectionPictogramContent
import com.eldetra.component.sections.data.model.section.SectionPriceContent as ComponentSectionPriceContent

/**
 * A null network color stays null through the safe call; otherwise the color mapper below converts
 * it.
 */
fun NetworkSectionHeaderContent.toSectionHeaderContent(): SectionHeaderContent =
    object : SectionHeaderContent {
        override val color = this@toSectionHeaderContent.color?.toSectionColorContent()
        override val title = this@toSectionHeaderContent.title
    }

/**
 * Builds footer content carrying only the html value; it shares the header mapper's name, and
 * Kotlin picks between the two by receiver type.
 */
fun NetworkSectionFooterContent.toSectionHeaderContent(): SectionFooterContent =
    object : SectionFooterContent {
        override val html = this@toSectionHeaderContent.html
    }

/**
 * Maps each price in order through the single-item overload below.
 */
fun List<SectionPriceContent>.toSectionPriceContent(): List<ComponentSectionPriceContent> =
    map { it.toSectionPriceContent() }

fun SectionPriceContent.toSectionPriceContent(): ComponentSectionPriceContent =
    object : ComponentSectionPriceContent {
        override val color = this@toSectionPriceContent.color?.toSectionColorContent()
        override val title = this@toSectionPriceContent.title
        // Values is handed over as the same reference, read once at construction, not rebuilt or
        // filtered.
        override val values = this@toSectionPriceContent.values
    }

/**
 * Both the light and the dark color are read once, when the object is built, so later reads return
 * those captured values.
 */
fun SectionColorContent.toSectionColorContent(): ComponentSectionColorContent =
    object : ComponentSectionColorContent {
        override val color = this@toSectionColorContent.color
        override val colorDark = this@toSectionColorContent.colorDark
    }

fun List<SectionPictogramContent>.toSectionPictogramContent(): List<ComponentSectionPictogramContent> =
    map { it.toSectionPictogramContent() }

/**
 * Name, text and url pass through unchanged; only the color is converted, and a missing color
 * stays null.
 */
fun SectionPictogramContent.toSectionPictogramContent(): ComponentSectionPictogramContent =
    object : ComponentSectionPictogramContent {
        override val color = this@toSectionPictogramContent.color?.toSectionColorContent()
        override val name = this@toSectionPictogramContent.name
        override val text = this@toSectionPictogramContent.text
        override val url = this@toSectionPictogramContent.url
    }

/**
 * Only the link is carried over into the component's weather content.
 */
fun NetworkSectionWeatherContent.toSectionWeatherContent(): SectionWeatherContent =
    object : SectionWeatherContent {
        override val link = this@toSectionWeatherContent.link
    }

/**
 * Rate and maxRate are copied as they are, with no scaling between them.
 */
fun NetworkSectionRatingContent.toSectionRatingContent(): SectionRatingContent =
    object : SectionRatingContent {
        override val maxRate = this@toSectionRatingContent.maxRate
        override val rate = this@toSectionRatingContent.rate
    }

fun List<SectionContactContent>.toSectionContactContent(): List<ComponentSectionContactContent> =
    map { it.toSectionContactContent() }

/**
 * Type is passed through as the network value, unlike locations, whose type is wrapped in a
 * location type object.
 */
fun SectionContactContent.toSectionContactContent(): ComponentSectionContactContent =
    object : ComponentSectionContactContent {
        override val link = this@toSectionContactContent.link
        override val title = this@toSectionContactContent.title
        override val type = this@toSectionContactContent.type
    }

fun List<SectionAdsContent>.toSectionAdsContent(): List<ComponentSectionAdsContent> =
    map { it.toSectionAdsContent() }

/**
 * Only the ad id is kept.
 */
fun SectionAdsContent.toSectionAdsContent(): ComponentSectionAdsContent =
    object : ComponentSectionAdsContent {
        override val id = this@toSectionAdsContent.id
    }

fun List<SectionLocationsContent>.toSectionLocationsContent(): List<ComponentSectionLocationsContent> =
    map { it.toSectionLocationsContent() }

/**
 * Unlike the other mappers, the type is not copied into a field but exposed through a getter over
 * the captured value.
 */
fun SectionLocationsContent.toSectionLocationsContent(): ComponentSectionLocationsContent {
    // Reading type into a local first is needed: inside the anonymous object an unqualified type
    // resolves to the object's own property, so the getter would call itself without end.
    val locationType = type
    return object : ComponentSectionLocationsContent {
        override val id = this@toSectionLocationsContent.id
        override val link = this@toSectionLocationsContent.link
        override val name = this@toSectionLocationsContent.name

        // A new location type is built on every access.
        override val type: SectionLocationType
            get() = RedSectionLocationType(locationType)
    }
}

fun List<SectionArticleContent>.toSectionArticleContent(): List<ComponentSectionArticleContent> =
    map { it.toSectionArticleContent() }

fun SectionArticleContent.toSectionArticleContent(): ComponentSectionArticleContent =
    object : ComponentSectionArticleContent {
        override val id = this@toSectionArticleContent.id
        override val lastUpdate = this@toSectionArticleContent.lastUpdate
        override val pictureUrl = this@toSectionArticleContent.pictureUrl
        // The rubric is converted when the object is built, so anything toArticleRubric throws
        // surfaces during mapping rather than on first read.
        override val rubric = this@toSectionArticleContent.rubric.toArticleRubric()
        override val summary = this@toSectionArticleContent.summary
        override val title = this@toSectionArticleContent.title
    }

/**
 * Maps each media item in order; an empty list yields an empty list.
 */
fun List<SectionMediaContent>.toSectionMediaContent(): List<ComponentSectionMediaContent> =
    map {
        it.toSectionMediaContent()
    }

/**
 * Builds a named LocalSectionMediaContent rather than an anonymous object, passing the seven
 * values by name and unchanged.
 */
fun SectionMediaContent.toSectionMediaContent(): ComponentSectionMediaContent =
    LocalSectionMediaContent(
        copyright = copyright,
        description = description,
        html = html,
        thumbnails = thumbnails,
        title = title,
        type = type,
        url = url
    )
