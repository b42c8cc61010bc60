/*
 * Converts network section models into the sections component's models so the component can render
 * them. A list converter, not shown with a comment slot, keeps the input order and dispatches each
 * element by runtime type to one per-type converter. Any subtype without a branch makes it throw
 * an IllegalStateException, which fails the whole list rather than skipping the element. Each
 * per-type converter returns an anonymous object implementing the component interface. Every
 * property initializer runs once, when that object is built, so nested sub-models are converted
 * eagerly and later changes to the network model are not reflected.
 */
package com.zenvitix.marine.androidapp.data.network.mappers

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
import com.eldetra.component.sections.data.model.section.SectionAdsContent
import com.eldetra.component.sections.data.model.section.SectionArticleContent
import com.eldetra.component.sections.data.model.section.SectionContactContent
import com.eldetra.component.sections.data.model.section.SectionFooterContent
import com.eldetra.component.sections.data.model.section.SectionHeaderContent
import com.eldetra.component.sections.data.model.section.SectionLocationsContent
import com.eldetra.component.sections.data.model.section.SectionMediaContent
import com.eldetra.component.sections.data.model.section.SectionPictogramContent
import com.eldetra.component.sections.data.model.section.SectionPriceContent
import com.eldetra.component.sections.data.model.section.SectionRatingContent
import com.eldetra.component.sections.data.model.section.SectionWeatherContent
import com.eldetra.component.sections.data.model.section.Section as ComponentSection
import com.eldetra.component.sections.data.model.section.SectionAd as ComponentSectionAd
import com.eldetra.component.sections.data.model.section.SectionArticles as ComponentSectionArticles
import com.eldetra.component.sections.data.model.section.SectionContact as ComponentSectionContact
import com.eldetra.component.sections.data.model.section.SectionLocations as ComponentSectionLocations
import com.eldetra.component.sections.data.model.section.SectionMedia as ComponentSectionMedia
import com.eldetra.component.sections.data.model.section.SectionParagraph as ComponentSectionParagraph
import com.eldetra.component.sections.data.model.section.SectionPictogram as ComponentSectionPictogram
import com.eldetra.component.sections.data.model.section.SectionPrice as ComponentSectionPrice
import com.eldetra.component.sections.data.model.section.SectionRating as ComponentSectionRating
import com.eldetra.component.sections.data.model.section.SectionWeather as ComponentSectionWeather

/**
 * Mapper functions to convert network Section models to the sections component models.
 */

fun List<com.zenvitix.marine.data.network.models.section.Section>.toSection(): List<ComponentSection> =
    map { section ->
        when (section) {
            is SectionParagraph -> section.toSectionParagraph()
            is SectionPrice -> section.toSectionPrice()
            is SectionPictogram -> section.toSectionPictogram()
            is SectionMedia -> section.toSectionMedia()
            is SectionRating -> section.toSectionRating()
            is SectionContact -> section.toSectionContact()
            is SectionWeather -> section.toSectionWeather()
            is SectionLocations -> section.toSectionLocations()
            is SectionArticles -> section.toSectionArticles()
            is SectionAd -> section.toSectionAd()
            else -> error("Unknown type ${section::class.java}")
        }
    }

/**
 * Header and paragraphs are converted or copied when the returned object is created.
 */
fun SectionParagraph.toSectionParagraph(): ComponentSectionParagraph =
    object : ComponentSectionParagraph {
        // A missing header stays null; the safe call skips conversion entirely.
        override val header: SectionHeaderContent? = this@toSectionParagraph.header?.toSectionHeaderContent()
        // A null paragraph list becomes an empty list, so consumers never see null here even
        // though other sections allow it.
        override val paragraphs: List<String> = this@toSectionParagraph.paragraphs.orEmpty()
    }

/**
 * The footer and header go through the same converter, so its result must satisfy both the footer
 * and header content types.
 */
fun SectionPrice.toSectionPrice(): ComponentSectionPrice =
    object : ComponentSectionPrice {
        // The footer reuses the header-content converter; null passes through unchanged.
        override val footer: SectionFooterContent? = this@toSectionPrice.footer?.toSectionHeaderContent()
        override val header: SectionHeaderContent? = this@toSectionPrice.header?.toSectionHeaderContent()
        // Prices are converted without a null guard, unlike headers and footers, so the list on
        // the network model is always passed straight to the list converter.
        override val prices: List<SectionPriceContent> = this@toSectionPrice.prices.toSectionPriceContent()
    }

/**
 * The pictogram list is always converted, while the header may be absent.
 */
fun SectionPictogram.toSectionPictogram(): ComponentSectionPictogram =
    object : ComponentSectionPictogram {
        override val header: SectionHeaderContent? = this@toSectionPictogram.header?.toSectionHeaderContent()
        // Each pictogram entry is mapped by the list converter into component pictogram content.
        override val pictograms: List<SectionPictogramContent> = this@toSectionPictogram.pictograms.toSectionPictogramContent()
    }

/**
 * Ads content is converted, and the numeric id is copied unchanged.
 */
fun SectionAd.toSectionAd(): ComponentSectionAd =
    object : ComponentSectionAd {
        // The ads value is required here and is converted without a null check.
        override val ads: SectionAdsContent = this@toSectionAd.ads.toSectionAdsContent()
        // The id is passed through as is, with no conversion or validation.
        override val id: Int = this@toSectionAd.id
    }

/**
 * Only the location list is carried over, and it is converted unconditionally.
 */
fun SectionLocations.toSectionLocations(): ComponentSectionLocations =
    object : ComponentSectionLocations {
        override val locations: List<SectionLocationsContent> = this@toSectionLocations.locations.toSectionLocationsContent()
    }

/**
 * Unlike most sections, the media list itself is nullable and stays null when absent instead of
 * becoming empty.
 */
fun SectionMedia.toSectionMedia(): ComponentSectionMedia =
    object : ComponentSectionMedia {
        // The footer shares the header-content converter, as in the price section.
        override val footer: SectionFooterContent? = this@toSectionMedia.footer?.toSectionHeaderContent()
        override val header: SectionHeaderContent? = this@toSectionMedia.header?.toSectionHeaderContent()
        // Null media lists propagate as null; consumers must handle both null and empty.
        override val medias: List<SectionMediaContent>? = this@toSectionMedia.medias?.toSectionMediaContent()
    }

/**
 * Rating content is required and is converted directly.
 */
fun SectionRating.toSectionRating(): ComponentSectionRating =
    object : ComponentSectionRating {
        override val rating: SectionRatingContent = this@toSectionRating.rating.toSectionRatingContent()
    }

/**
 * Weather content is mandatory, while the header is optional.
 */
fun SectionWeather.toSectionWeather(): ComponentSectionWeather =
    object : ComponentSectionWeather {
        override val header: SectionHeaderContent? = this@toSectionWeather.header?.toSectionHeaderContent()
        // Weather is converted without a null guard, so this section never has a null weather
        // value.
        override val weather: SectionWeatherContent = this@toSectionWeather.weather.toSectionWeatherContent()
    }

/**
 * Contacts are the only mapped field, and a null list stays null.
 */
fun SectionContact.toSectionContact(): ComponentSectionContact =
    object : ComponentSectionContact {
        // The safe call leaves a missing contact list as null instead of substituting an empty
        // list.
        override val contacts: List<SectionContactContent>? = this@toSectionContact.contacts?.toSectionContactContent()
    }

/**
 * Articles are converted unconditionally, while the header keeps the usual optional handling.
 */
fun SectionArticles.toSectionArticles(): ComponentSectionArticles =
    object : ComponentSectionArticles {
        // The article list is mapped entry by entry into component article content.
        override val articles: List<SectionArticleContent> = this@toSectionArticles.articles.toSectionArticleContent()
        override val header: SectionHeaderContent? = this@toSectionArticles.header?.toSectionHeaderContent()
    }
