package coordinates

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import app.map.compose.GoToTopButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The content of the article map screen's AnimatedVisibility: the go-to-top button, whose click scrolls the list
 * back to its first item in [scope].
 */
class ScrollToTopButtonContent(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(visibilityScope: Any?, composer: Composer, changed: Int) {
        GoToTopButton({ scope.launch { listState.animateScrollToItem(0) } }, composer, 0)
    }
}
