/*
 * Composes ArticleList with the stored list state, enabled flag, view model and change callback.
 * The incoming changed value is not forwarded; ArticleList always receives the flags that
 * ChangedFlags.update derives from 513.
 */
package app.paging.ui

import app.ui5.ComposeUtils
import app.coroutine.Modifier2
import runtime.ChangedFlags
import runtime.GroupComposer
import news.ArticleViewModel

class PagingListContent(
    val listState: Modifier2,
    val enabled: Boolean,
    val state: ArticleViewModel,
    val onChange: (Int) -> Unit,
    keys: IntArray,
    flags: Int
) : (GroupComposer, Int) -> Unit {

    override fun invoke(composer: GroupComposer, changed: Int) {
        val updatedFlags = ChangedFlags.update(513)
        ComposeUtils.ArticleList(listState, enabled, state, onChange, composer, updatedFlags)
    }
}
