/*
 * Builds an Article from a network EditorialArticle, calling toArticleRubric for the rubric and
 * toSection for the section list.
 */
package com.zenvitix.marine.androidapp.data.network.mappers

import com.zenvitix.marine.data.network.models.editorial.article.EditorialArticle
import app.editorial.RubricItem
import com.eldetra.component.article.data.model.article.Article
import com.eldetra.component.article.data.model.article.ArticleAuthor
import com.eldetra.component.sections.data.model.section.Section
import java.util.Date

fun EditorialArticle.toArticle(): Article {
    return object : Article {
        /**
         * The author gets its own anonymous ArticleAuthor; name stays nullable while pictureUrl is
         * non-null.
         */
        override val author = object : ArticleAuthor {
            override val name: String? = this@toArticle.author.name
            override val pictureUrl: String = this@toArticle.author.pictureUrl
        }
        /**
         * Each property initialiser runs once when the object is created, so toArticleRubric and
         * toSection run here and not on each access.
         */
        override val id: Int = this@toArticle.id
        override val lastUpdate: Date = this@toArticle.lastUpdate
        override val pictureUrl: String = this@toArticle.pictureUrl
        override val rubric: RubricItem = this@toArticle.rubric.toArticleRubric()
        override val sections: List<Section> = this@toArticle.sections.toSection()
        override val title: String = this@toArticle.title
        override val weatherLink: String? = this@toArticle.weatherLink
    }
}
