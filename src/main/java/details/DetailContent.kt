package details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * The item content of app.lambdas.BranchLambda kind 7's list of [items] when it has no data (kind 1, with
 * [locationState] and [day] beside it). No file shows what an item draws: the item takes its group and draws nothing.
 */
class DetailContent(
    val items: List<Any?>,
    val locationState: List<Any?>,
    val day: Function1<Any?, Any?>,
    val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        if ((changed and 0x91) == 0x90 && composer.skipping) composer.skipToGroupEnd()
    }
}
