/*
 * A composable content slot that, unless Compose can skip it, shows the paged news list inside the
 * scaffold's padding and opens the article screen for a tapped news item. Its composer and change
 * flags arrive untyped, following the composable-lambda calling form, and are cast before use.
 */
package app.compose

import com.zenvitix.marine.androidapp.ui.article.ArticleActivity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.eldetra.component.news.ui.news.paginated_column.NewsPagingColumn
import com.zenvitix.marine.androidapp.ui.news.NewsViewModelImpl
import news.HiltComposeFragment

/**
 * Scaffold content slots (PaddingValues, Composer, changed). Kind 1 (app.map.MapComposeLambda kind 1, the news
 * section of [fragment]): the paged news list inside the scaffold's padding, wide rows when [expanded]; a tapped news
 * opens ArticleActivity with its id as EXTRA_ARTICLE_ID.
 */
class ComposeSlotLambda(
    @JvmField val expanded: Boolean,
    @JvmField val fragment: HiltComposeFragment,
    @JvmField val context: Context,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(padding: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The body is skipped only when the masked flags equal 16 and the composer is skipping:
        // changed = 0x10 masks to 16 and may skip, while 0x11 masks to 17 and always runs.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            composer.invokeComposable {
                NewsPagingColumn(
                    modifier = Modifier.padding(padding as PaddingValues),
                    isExpandedScreen = expanded,
                    viewModel = viewModel<NewsViewModelImpl>(viewModelStoreOwner = fragment),
                    onArticleClicked = { articleId ->
                        fragment.startActivity(
                            Intent(context, ArticleActivity::class.java)
                                .putExtra("EXTRA_ARTICLE_ID", articleId)
                        )
                    }
                )
            }
        } else {
            // Skipping keeps this group's earlier output unchanged.
            composer.skipToGroupEnd()
        }
        // The untyped function signature requires a returned value, so Unit is returned.
        return Unit
    }
}
