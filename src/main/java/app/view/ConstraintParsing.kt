package app.view

import androidx.constraintlayout.compose.State
import androidx.constraintlayout.core.parser.CLElement
import androidx.constraintlayout.core.parser.CLNumber
import androidx.constraintlayout.core.parser.CLString
import androidx.constraintlayout.core.state.ConstraintReference
import androidx.constraintlayout.core.state.CorePixelDp

/**
 * The named values of a constraint set, read by the constraint parsers of [ViewMapUtils]: a number stands for itself,
 * a string for the value [put] under that name, anything else for 0.
 */
class LayoutVariables {
    private val values = HashMap<String, Float>()

    /** Names [value] as [name] for later constraints. */
    fun put(name: String, value: Float) {
        values[name] = value
    }

    /** The value of [element]: its number, the value named by its text, or 0. */
    fun get(element: Any?): Float = when (element) {
        is CLNumber -> element.float
        is CLString -> values[element.content()] ?: 0.0f
        is CLElement -> 0.0f
        else -> 0.0f
    }
}

/** Converts dp to pixels at the density of the constraint state. */
val State.dpToPixel: CorePixelDp
    get() = CorePixelDp { dp -> dp * density.density }

/**
 * Links [widget] to [target]'s baseline through [method] ("topToBaseline" or "bottomToBaseline"), the two
 * ConstraintReference links that constraintlayout-core keeps out of its public API.
 */
fun linkToBaseline(widget: ConstraintReference, target: Any, method: String) {
    val link = ConstraintReference::class.java.getDeclaredMethod(method, Any::class.java)
    link.isAccessible = true
    link.invoke(widget, target)
}

/**
 * Applies the transform of [frame] to a graphics layer: each field that is set (not NaN) replaces the layer's own, the
 * pivot defaulting to the centre and the z translation becoming the shadow elevation.
 */
fun applyFrameTransform(layer: androidx.compose.ui.graphics.GraphicsLayerScope, frame: androidx.constraintlayout.core.state.WidgetFrame) {
    with(layer) {
        if (!frame.pivotX.isNaN() || !frame.pivotY.isNaN()) {
            val pivotX = if (frame.pivotX.isNaN()) 0.5f else frame.pivotX
            val pivotY = if (frame.pivotY.isNaN()) 0.5f else frame.pivotY
            transformOrigin = androidx.compose.ui.graphics.TransformOrigin(pivotX, pivotY)
        }
        if (!frame.rotationX.isNaN()) rotationX = frame.rotationX
        if (!frame.rotationY.isNaN()) rotationY = frame.rotationY
        if (!frame.rotationZ.isNaN()) rotationZ = frame.rotationZ
        if (!frame.translationX.isNaN()) translationX = frame.translationX
        if (!frame.translationY.isNaN()) translationY = frame.translationY
        if (!frame.translationZ.isNaN()) shadowElevation = frame.translationZ
        if (!frame.scaleX.isNaN() || !frame.scaleY.isNaN()) {
            scaleX = if (frame.scaleX.isNaN()) 1.0f else frame.scaleX
            scaleY = if (frame.scaleY.isNaN()) 1.0f else frame.scaleY
        }
        if (!frame.alpha.isNaN()) alpha = frame.alpha
    }
}
