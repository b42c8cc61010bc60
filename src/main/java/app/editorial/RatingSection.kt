/*
 * Builds a Media3 StarRating from the section, with maxRate as the star count and rate, converted
 * to a float, as the value.
 */
package app.editorial

import androidx.media3.common.StarRating
import app.sections.EditorialSection
import com.zenvitix.marine.data.network.models.section.SectionRatingContent

class RatingSection(
    ratingContent: SectionRatingContent
) : EditorialSection {

    @Suppress("unused")
    val rating = StarRating(ratingContent.maxRate, ratingContent.rate.toFloat())

}
