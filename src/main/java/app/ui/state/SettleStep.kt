@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // eldetra's TouchSlop is internal to the module

package app.ui.state

import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import app.animation2.ImageSupport
import app.animation2.MapLambda
import com.eldetra.component.sections.ui.components.TouchSlop

/**
 * A pointer-event step of a gesture; [kind] picks it, and 9 is the one kind any file shows. Kind 9 is the zoom/pan
 * tracking after a second press (FrameSettler): once the pointers have moved past [tracker]'s slop, an event with a
 * real zoom or pan goes to [onGesture] with its centroid, pan, zoom and uptime, and when that answers true the
 * event's moved changes are consumed.
 */
internal class SettleStep(
    private val kind: Int,
    private val tracker: TouchSlop,
    private val onGesture: MapLambda
) : (PointerEvent) -> Unit {

    override fun invoke(event: PointerEvent) {
        if (tracker.isPast(event)) {
            val zoom = event.calculateZoom()
            val pan = event.calculatePan()
            if (zoom != 1f || pan != Offset.Zero) {
                val centroid = event.calculateCentroid(false)
                if (onGesture(centroid, pan, zoom, event.changes[0].uptimeMillis)) {
                    ImageSupport.runPendingActions(event)
                }
            }
        }
    }
}
