/*
 * Read-only article data for the header: identity, title, optional picture, optional rubric,
 * author, update time and sections.
 */
package com.eldetra.component.article.data.model.article

import com.eldetra.component.sections.data.model.section.Section
import java.util.Date

interface Article {
    val id: Int
    val title: String
    val pictureUrl: String?
    val author: ArticleAuthor
    val rubric: ArticleRubric?
    val lastUpdate: Date
    val sections: List<Section>
    val weatherLink: String?
}
