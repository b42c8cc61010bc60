package app.bulletin.ui2

import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import weather.Section

/**
 * The tabbed bulletin's popup effects (MainContent), launched again each time a popup opens or closes: when the
 * share popup ([kind] 0) or the notification popup ([kind] 1) that [popupState] follows has opened, [callback] (the
 * body's first callback) receives the section the popup belongs to: the bulletin for the share popup, the live tab
 * for the notification popup. [completion] is the compiled lambda's continuation, unused here.
 */
class ShareLink(
    val callback: Function1<*, *>,
    val popupState: State<*>,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (popupState.value == true) {
            (callback as (Any?) -> Any?).invoke(if (kind == 0) Section.BULLETIN else Section.LIVE)
        }
    }
}
