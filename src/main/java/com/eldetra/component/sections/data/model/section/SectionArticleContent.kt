/*
 * Article preview data: id, last update date, optional picture URL and summary, rubric and title.
 */
package com.eldetra.component.sections.data.model.section

import com.eldetra.component.sections.data.model.location.SectionArticleRubric
import java.util.Date

interface SectionArticleContent {
    val id: Int
    val lastUpdate: Date
    val pictureUrl: String?
    val rubric: SectionArticleRubric
    val summary: String?
    val title: String
}
