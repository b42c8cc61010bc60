package app.layout

import anchors.AdIdTracker
import app.dispatch.MapPickerData
import app.graphics.ForecastSeries
import app.map.settings.MapUISettings
import com.soltebex.sdk.perf.util.h_2
import constraint.ConstraintRef
import constraint.ConstraintScope
import constraint.ConstraintStates
import node.TagFactory
import node.TagTarget
import runtime.CancellableJob
import toggle.ToggleHolder

/**
 * Each kind selects a fixed action, and target is cast to that kind's receiver on every call, so a
 * kind paired with the wrong target throws ClassCastException.
 */
class ScrollState(
    var target: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Kind 4 goes to the else branch, where a null target skips the write but the argument must
     * still be a Boolean.
     */
    constructor() : this(target = null, kind = 4)

    // The settings are accepted but not used.
    constructor(ref: ConstraintRef, options: MapUISettings) : this(target = ref, kind = 1)

    @Override
    override fun invoke(o: Any?) {
        when (this.kind) {
            0 -> {
                val mapPickerData = o as MapPickerData
                val vs = target as ViewState
                vs.item.value = mapPickerData
            }
            1 -> {
                val scope = o as ConstraintScope
                h_2.C(scope.top, target as ConstraintRef, 0f, 6)
                AdIdTracker.link(scope.start, scope.parent.start, 0f, 6)
                AdIdTracker.link(scope.end, scope.parent.end, 0f, 6)
                scope.visibility = ConstraintStates.Hidden
            }
            2 -> {
                val cj = target as CancellableJob
                cj.cancel()
            }
            3 -> {
                val series = o as ForecastSeries
                val chart = series.values
                val wrapper = target as TagTarget
                // A detached target is left alone and that series is dropped.
                if (wrapper.isAttached()) {
                    TagFactory.ofNode(wrapper).update(wrapper, chart)
                }
            }
            else -> {
                val new = o as Boolean
                val holder = target as ToggleHolder?
                if (holder != null) {
                    holder.enabled = new
                }
            }
        }
    }
}
