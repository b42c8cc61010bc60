package app.lambdas

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation

/**
 * A suspend step of a pointer gesture; [kind] picks it, and 1 is the one kind any file shows. Kind 1 (FrameSettler runs
 * it under withTimeoutOrNull with the double-tap timeout) waits for a second press after the first one, whose last
 * change is [firstUp]: a press sooner than the double-tap minimum time after it doesn't count. It returns the press.
 */
class LayoutAction(
    private val firstUp: PointerInputChange,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (AwaitPointerEventScope) -> PointerInputChange {

    private val secondDown: suspend AwaitPointerEventScope.() -> PointerInputChange = {
        val minUptime = firstUp.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
        var change: PointerInputChange
        do {
            change = awaitFirstDown()
        } while (change.uptimeMillis < minUptime)
        change
    }

    override suspend fun invoke(scope: AwaitPointerEventScope): PointerInputChange = secondDown(scope)
}
