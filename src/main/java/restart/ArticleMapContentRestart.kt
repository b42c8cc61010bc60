/*
 * Recomposes ArticleMapContent when Compose restarts its group, passing again the nine arguments
 * captured at its last call plus the stored changed flags. The file-level suppression lets it call
 * Compose's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.article.ui.ArticleMapContent
import app.editorial.EditorialArticle2

/** The restart block of [ArticleMapContent]: recomposes it with the arguments it was last called with. */
class ArticleMapContentRestart(
    private val modifier: Modifier,
    private val article: EditorialArticle2?,
    private val compact: Boolean,
    private val onArticleClicked: Function1<*, *>,
    private val onLocationClicked: Function1<*, *>,
    private val navigateUp: Function0<*>,
    private val placeholderContentSlot: Function3<*, *, *, *>?,
    private val emptyContentSlot: Function3<*, *, *, *>?,
    private val content: Function2<*, *, *>?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The Int the runtime passes in is not used; the flags come from the changed value stored at
     * construction.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // The or 1 sets the lowest changed bit, which forces the restarted call instead of letting
        // it skip.
        ArticleMapContent(
            modifier, article, compact, onArticleClicked, onLocationClicked, navigateUp, placeholderContentSlot,
            emptyContentSlot, content, composer, updateChangedFlags(changed or 1),
        )
    }
}
