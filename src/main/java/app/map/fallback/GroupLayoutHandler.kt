/*
 * Writes layout or selection events into a shared MutableState<Any?>, choosing the behaviour by
 * mode. MapSettingsScreen uses mode 0 with onGloballyPositioned, so the models button's centre
 * reaches the tooltip and the press launcher.
 */
package app.map.fallback

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import com.eldetra.component.map.data.network.model.parameters.GroupType

// Mode 0 records the first laid-out position, any other mode toggles the selected group
internal class GroupLayoutHandler(
    val mode: Int,
    private val selected: MutableState<Any?>
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val coordinates = p1 as LayoutCoordinates
                // Writes only while the value is still Offset.Zero, so later layout passes keep
                // the first centre.
                if (selected.value as Offset == Offset.Zero) {
                    selected.value = coordinates.boundsInRoot().center
                }
            }
            else -> {
                val groupParam = p1 as GroupType
                // Picking the group that is already selected clears it to null.
                selected.value = if (selected.value as GroupType? == groupParam) null else groupParam
            }
        }
    }
}
