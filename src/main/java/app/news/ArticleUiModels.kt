package app.news

import com.eldetra.component.news.data.model.News
import com.zenvitix.marine.androidapp.data.network.mappers.toNews
import com.zenvitix.marine.data.network.models.editorial.article.list.EditorialArticleListNews

/** The news items a location's bulletin shows, built from the editorial list's articles. */
fun toArticleUiModels(articles: List<EditorialArticleListNews>): List<News> = articles.toNews()
