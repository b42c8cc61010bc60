package app.news

import com.zenvitix.marine.data.network.models.editorial.article.list.EditorialArticleListNews
import java.util.Date

/** A news article as a bulletin lists it: id (to open it), title, summary, picture and last update. */
data class ArticleUiModel(
    val id: Int,
    val title: String,
    val summary: String?,
    val pictureUrl: String?,
    val lastUpdate: Date,
)

/** The articles of an editorial list, in list order. */
fun toArticleUiModels(articles: List<EditorialArticleListNews>): List<ArticleUiModel> =
    articles.map { ArticleUiModel(it.id, it.title, it.summary, it.pictureUrl, it.lastUpdate) }
