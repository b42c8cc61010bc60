/*
 * Builds an editorial article's display model from network data. The author and rubric are
 * wrapped, and each network section is converted to the matching local section object by its
 * runtime type, keeping order. The conversion runs once at construction, so an unrecognized
 * section subtype throws IllegalStateException and no article is created.
 */
package app.editorial

import app.tracking.AdIdTracker
import com.zenvitix.marine.androidapp.data.network.mappers.SectionContent
import com.zenvitix.marine.data.network.models.editorial.article.EditorialArticleAuthor
import com.zenvitix.marine.data.network.models.editorial.article.EditorialArticleRubric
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
import java.util.Date

class EditorialArticle2(
    val id: Int,
    val date: Date?,
    val pictureUrl: String?,
    _rubric: EditorialArticleRubric,
    _sections: List<Section>,
    val summary: String?,
    rawAuthor: EditorialArticleAuthor?
) {

    /**
     * rawAuthor may be null and is passed on as is.
     */
    @Suppress("unused")
    val author = AdIdTracker(rawAuthor)

    @Suppress("unused")
    val rubric = RubricItem(_rubric.id, _rubric.name)
    @Suppress("unused")
    val sections = _sections.mapTo(ArrayList<Any>()) {
        // Branches are tested top to bottom, so the first matching type wins; a new Section
        // subtype needs its own branch, or the else branch throws with the type's class in the
        // message.
        when (it) {
            is SectionParagraph -> HeaderSection(it.header, it.paragraphs)
            is SectionPrice -> PriceSection(it.header, it.prices, it.footer)
            is SectionPictogram -> PictogramSection(it.header, it.pictograms)
            is SectionMedia -> SectionContent(it.header, it.medias, it.footer)
            is SectionRating -> RatingSection(it.rating)
            is SectionContact -> ContactSection(it.contacts)
            is SectionWeather -> WeatherSection(it.header, it.weather)
            is SectionLocations -> LocationsSection(it.locations)
            is SectionArticles -> ArticlesSection(it.header, it.articles)
            is SectionAd -> {
                // Only the ads content is passed on to AdSection.
                it.id
                AdSection(it.ads)
            }
            else -> throw IllegalStateException("Unknown type " + it.javaClass)
        }
    }
}
