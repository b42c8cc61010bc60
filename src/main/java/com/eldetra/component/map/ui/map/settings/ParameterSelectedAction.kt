/*
 * Applies a new parameter choice and resets the state that depends on it: the date, the provider
 * and the active overlays all follow the new parameter.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider
import java.time.ZonedDateTime

internal class ParameterSelectedAction(private val currentOverlays: SnapshotStateList<Overlay>,
                              private val currentParameter: MutableState<Parameter>,
                              private val currentDate: MutableState<ZonedDateTime>,
                              private val currentProvider: MutableState<Provider>) : (Parameter) -> Unit {
    override fun invoke(it: Parameter) {
        currentParameter.value = it
        // The timeline's display date is converted to a ZonedDateTime in the device's default time
        // zone.
        currentDate.value = currentParameter.value.timeline.displayDate.atZone(java.time.ZoneId.systemDefault())
        // first() throws NoSuchElementException if the parameter lists no providers.
        currentProvider.value = currentParameter.value.providers.first()
        // Removes overlays whose type the new parameter doesn't list. If its overlay list is null,
        // the filter returns false for every overlay and nothing is removed.
        currentOverlays.removeAll(OverlayTypeFilter(it))
    }
}
