/*
 * Section variant wrapping a single, non-null rating.
 */
package com.eldetra.component.sections.data.model.section

interface SectionRating : Section {
    val rating: SectionRatingContent
}
