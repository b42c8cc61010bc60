/*
 * Handles one pointer gesture. It signals its start, tracks the first press through
 * DispatchLambda, then decides whether the press was short. A short press waits up to the
 * double-tap timeout for another press, then tracks it with SettleStep. Ref holders carry the last
 * change and the short-press flag out of the tracking lambda. onDone runs once on either exit
 * path.
 */
package app.animation2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import app.article.ui.ActionRunner
import app.data.dao.SwitchInvoker
import app.lambdas.DispatchLambda
import app.lambdas.LayoutAction
import app.ui.state.SettleStep
import app.animation2.ImageSupport.processOnMain
import com.eldetra.component.sections.ui.components.TouchSlop
import kotlin.jvm.internal.Ref

// Handles one gesture: waits for a press and follows it; a short press then waits for a second press
// before following the pointer once more.
class FrameSettler(
    private val onStart: SwitchInvoker,
    private val onDone: ActionRunner,
    private val settings: MapLambda
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        // With requireUnconsumed = false, a down already consumed by another handler still starts
        // the gesture.
        val placeable = awaitFirstDown(requireUnconsumed = false)
        onStart.invoke()
        // These Ref cells let the tracking lambda replace the latest change and clear the flag;
        // both are read after processOnMain returns.
        val prevPlaceable = Ref.ObjectRef<PointerInputChange>()
        prevPlaceable.element = placeable
        val result = Ref.BooleanRef()
        result.element = true
        processOnMain(
            DispatchLambda(
                TouchSlop(viewConfiguration.touchSlop),
                settings,
                result,
                prevPlaceable,
                5
            ) as (PointerEvent) -> Unit
        )
        // For example, with a 500 ms timeout, a down at 1000 and a last change at 1600 give 600 >
        // 500, so the press is not short.
        if (prevPlaceable.element.uptimeMillis - placeable.uptimeMillis > viewConfiguration.longPressTimeoutMillis) {
            result.element = false
        }
        if (!result.element) {
            onDone.invoke()
            return
        }
        // This yields null when no result arrives within doubleTapTimeoutMillis.
        val secondDown = withTimeoutOrNull(
            viewConfiguration.doubleTapTimeoutMillis,
            LayoutAction(
                prevPlaceable.element,
                null,
                1
            )
        )
        // Follow-up tracking runs only when the second press arrived in time.
        if (secondDown != null) {
            processOnMain(
                SettleStep(
                    9,
                    TouchSlop(viewConfiguration.touchSlop),
                    settings
                )
            )
        }
        onDone.invoke()
        return
    }
}
