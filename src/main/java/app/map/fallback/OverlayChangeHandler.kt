/*
 * Applies option and overlay changes to a MapParameterState. MapSettingsScreen gives mode 1 to
 * OptionSelector, so a chosen option index lands in selectedOption.
 */
package app.map.fallback

import com.eldetra.component.map.data.network.model.parameters.Overlay

// Mode 0 toggles an overlay, any other mode stores the selected option index
internal class OverlayChangeHandler(
    val mode: Int,
    private val state: MapParameterState
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val overlay = p1 as Overlay
                // Removing an equal overlay toggles it off; only when none was present is it
                // appended, so each call flips membership.
                if (!state.overlays.remove(overlay)) {
                    state.overlays.removeIf { it == overlay }
                    state.overlays.add(overlay)
                }
            }
            else -> {
                val optionIndex = p1 as Int
                state.selectedOption.value = optionIndex
            }
        }
    }
}
