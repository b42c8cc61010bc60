package app.bulletin

import com.soltebex.sdk.perf.interstitial.ServiceHolder
import com.zenvitix.marine.data.network.models.editorial.article.list.EditorialArticleListContent

/**
 * The editorial articles from index first to index last (the web service's "first-last" range), or
 * null when the reply has no body.
 */
internal suspend fun ServiceHolder.getArticles(first: Int, last: Int): EditorialArticleListContent? =
    delegate.getEditorialArticles("$first-$last").body()?.content
