/*
 * Passes each clicked overlay to the update extension on the shared snapshot list, so the caller's
 * overlay selection is edited in place.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.utils.update

internal class OverlayUpdateAction(val currentOverlays: SnapshotStateList<Overlay>) : (Overlay) -> Unit {
    override fun invoke(it: Overlay) {
        currentOverlays.update(it)
    }
}
