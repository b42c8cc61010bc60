/*
 * Loads legends for kind 0 (null when comparison is off) or, for any other kind, news articles
 * turned into UI models (an empty list when news is off or no articles come back).
 */
package app.bulletin

import com.zenvitix.marine.data.network.models.editorial.article.list.EditorialArticleListContent
import com.zenvitix.marine.data.network.models.locations.LocationContent
import app.news.toArticleUiModels

class LegendNewsLoader(
	val kind: Int,
	val content: LocationContent,
	val viewModel: LocationDetailViewModel
) {
	suspend fun invokeSuspend(): Any? {
		return when(kind) {
			0 -> viewModel.mcmApiRepository.service.getLegends().takeIf { content.configuration.compare }
			else -> {
				// The news flag is checked before the request, so no article call is made when
				// news is off, while the legends branch runs its call before takeIf.
				if (!content.configuration.news) {
					return emptyList<Any>()
				}
				val articleList: EditorialArticleListContent? = viewModel.mcmApiRepository.service.getArticles(0, 4)
				articleList?.articles?.let { toArticleUiModels(it) } ?: emptyList<Any>()
			}
		}
	}
}
