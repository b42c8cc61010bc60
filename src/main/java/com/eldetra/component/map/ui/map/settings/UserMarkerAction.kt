/*
 * Callback that forwards a point's latitude and longitude to onCommand as a user-marker command.
 * Any further handling of the command is left to the receiver.
 */
package com.eldetra.component.map.ui.map.settings

import com.eldetra.component.map.data.map.MapCommand
import com.eldetra.component.map.data.network.model.parameters.LatLng

internal class UserMarkerAction(
    private val onCommand: (MapCommand) -> Unit
) : (LatLng) -> Unit {
    override fun invoke(point: LatLng) {
        onCommand(MapCommand.MapUserMarkerCommand(point.latitude, point.longitude))
    }
}
