package screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The item content of app.lambdas.BranchLambda kind 7's list of [data] (with [error], [hourlyData], [locationState]
 * and [day] beside it). No file shows what an item draws: the item takes its group and draws nothing.
 */
class ScreenContent(
    val data: List<Any?>,
    val error: List<Any?>,
    val hourlyData: MutableState<Any?>,
    val locationState: List<Any?>,
    val day: Function1<Any?, Any?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        if ((changed and 0x91) == 0x90 && composer.skipping) composer.skipToGroupEnd()
    }
}
