/*
 * Applies one callback argument to a MutableState, with kind choosing the form. Most kinds store
 * the argument unchanged; others store a field of it, a new Distance built from its packed value,
 * or one of two values it carries, and some write only when a condition holds. Kinds 12 and 26
 * instead treat the state's value as a function and call it with the argument. Kind 12 is the only
 * kind that returns something other than Unit.
 */
package app.content

import androidx.compose.runtime.MutableState
import app.editorial.IdLabel
import app.media2.VideoMediaEmpty
import app.media2.VideoMediaItem
import app.media2.VideoMediaItemState
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import app.purchase.PurchaseResult
import app.ui.ToggleState
import app.unit.Distance

/** Single-argument callbacks that write their argument, or a value derived from it, into [state]. */
class StateSetterLambda(private val state: MutableState<*>?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0 to 3, 5 to 10, 17 to 20, 23, 27, 28 and any unlisted kind store p1
            // unchanged, and the cast throws if state is null.
            0 -> (state as MutableState<Any?>).value = p1
            1 -> (state as MutableState<Any?>).value = p1
            2 -> (state as MutableState<Any?>).value = p1
            3 -> (state as MutableState<Any?>).value = p1
            // Stores only the id of the IdLabel, not the label itself.
            4 -> (state as MutableState<Any?>).value = (p1 as IdLabel).id
            5 -> (state as MutableState<Any?>).value = p1
            6 -> (state as MutableState<Any?>).value = p1
            7 -> (state as MutableState<Any?>).value = p1
            8 -> (state as MutableState<Any?>).value = p1
            9 -> (state as MutableState<Any?>).value = p1
            10 -> (state as MutableState<Any?>).value = p1
            // Kinds 11, 13, 14 and 16 copy the packed value into a new Distance instead of storing
            // p1.
            11 -> (state as MutableState<Any?>).value =
                Distance((p1 as Distance).packed)
            // Calls the function held in state with p1 and returns its numeric result as a Float,
            // so a result of 3 comes back as 3.0f.
            12 -> return (((state as MutableState<*>).value as (Any?) -> Any?).invoke(p1) as Number).toFloat()
            13 -> (state as MutableState<Any?>).value = Distance((p1 as Distance).packed)
            14 -> (state as MutableState<Any?>).value = Distance((p1 as Distance).packed)
            // State must already hold a Distance; once Distance.same stops matching its packed
            // value against 0L, later values are dropped.
            15 -> {
                val distance = p1 as Distance
                // Only the first measured value is kept.
                if (Distance.same(((state as MutableState<*>).value as Distance).packed, 0L)) {
                    (state as MutableState<Any?>).value = Distance(distance.packed)
                }
            }
            16 -> (state as MutableState<Any?>).value = Distance((p1 as Distance).packed)
            17 -> (state as MutableState<Any?>).value = p1
            18 -> (state as MutableState<Any?>).value = p1
            19 -> (state as MutableState<Any?>).value = p1
            20 -> (state as MutableState<Any?>).value = p1
            21 -> {
                val code = p1 as Int
                // Only codes -1 and -2 set the media to VideoMediaEmpty; any other code leaves it
                // unchanged.
                if (code == -2 || code == -1) {
                    (state as MutableState<Any?>).value = VideoMediaEmpty
                }
            }
            22 -> {
                val result = p1 as PurchaseResult
                // Only a complete purchase from the forecast video list placement, while state
                // holds a VideoMediaItem, replaces it with a VideoMediaItemState that keeps the
                // same video and takes the purchase's subscription flag.
                if (result.isComplete && result.placement == PurchasePlacement.FORECAST_VIDEO_VIDEO_LIST) {
                    val current = (state as MutableState<Any?>).value
                    if (current is VideoMediaItem) {
                        state.value = VideoMediaItemState(current.video, result.hasSubscription)
                    }
                }
            }
            23 -> (state as MutableState<Any?>).value = p1
            // The only kind that accepts a null state, in which case nothing is written.
            24 -> if (state != null) {
                (state as MutableState<Any?>).value = p1
            }
            25 -> {
                val toggle = p1 as ToggleState
                // Stores onValue when the toggle is on and offValue otherwise.
                val current = if (toggle.isOn) toggle.onValue else toggle.offValue
                (state as MutableState<Any?>).value = current
            }
            // Calls the function held in state and drops its result, so this kind returns Unit.
            26 -> {
                ((state as MutableState<*>).value as (Any?) -> Any?).invoke(p1)
            }
            27 -> (state as MutableState<Any?>).value = p1
            28 -> (state as MutableState<Any?>).value = p1
            else -> (state as MutableState<Any?>).value = p1
        }
        return Unit
    }
}
