package header

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import app.tracking.AdIdTracker
import com.eldetra.component.article.data.model.article.ArticleAuthor
import com.eldetra.component.article.ui.article.components.ArticleHeaderTitle
import java.util.Date

/**
 * The title block of an article's body over the display article (app.article.ui.ScreenContent kind 0): the built
 * ArticleHeaderTitle (title, author's picture and name, date) with [author]'s network author. An article without a
 * date or title draws no title block.
 */
fun ArticleHeader(author: AdIdTracker, lastUpdate: Date?, title: String?, composer: Composer, changed: Int) {
    if (lastUpdate == null || title == null) return
    val network = author.author
    val articleAuthor = object : ArticleAuthor {
        override val name: String? = network?.name
        override val pictureUrl: String = network?.pictureUrl.orEmpty()
    }
    composer.invokeComposable { ArticleHeaderTitle(articleAuthor, lastUpdate, title) }
}
