/*
 * Serves as a one-argument callback whose action depends on kind and on the stored target. It can
 * store a picked map item in a view state's selection, place a composable below a guideline,
 * cancel a job, push a forecast series' values to a tagged node, or set a toggle's enabled flag.
 * The target, and for most kinds the argument, are cast to the types each kind expects, so a
 * mismatch throws.
 */
package app.layout

import app.graphics.ForecastSeries
import app.map.settings.MapUISettings
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.Visibility
import com.eldetra.component.map.data.model.picker.MapPickerData
import kotlinx.coroutines.Job
import node.TagFactory
import node.TagTarget
import state.ToggleState

class ScrollState(
    var target: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Kind 4 reaches the else branch with a null target, so calling it only casts the argument to
     * Boolean and changes nothing.
     */
    constructor() : this(target = null, kind = 4)

    // The settings are accepted but not used.
    constructor(ref: HorizontalAnchor, options: MapUISettings) : this(target = ref, kind = 1)

    @Override
    override fun invoke(o: Any?) {
        when (this.kind) {
            0 -> {
                val mapPickerData = o as MapPickerData
                val vs = target as ViewState
                (vs.selection as androidx.compose.runtime.MutableState<Any?>).value = mapPickerData
            }
            1 -> {
                val scope = o as ConstrainScope
                scope.top.linkTo(target as HorizontalAnchor)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.visibility = Visibility.Visible
            }
            2 -> {
                val cj = target as Job
                cj.cancel()
            }
            3 -> {
                val series = o as ForecastSeries
                val chart = series.values
                val wrapper = target as TagTarget
                // Values reach the node only while it is attached; otherwise the series is
                // dropped.
                if (wrapper.isAttached()) {
                    TagFactory.ofNode(wrapper).update(wrapper, chart)
                }
            }
            else -> {
                val new = o as Boolean
                val holder = target as ToggleState?
                if (holder != null) {
                    holder.enabled = new
                }
            }
        }
    }
}
