/*
 * Callback that turns a point into a set-view command. It passes the point's coordinates and the
 * zoom taken from location.
 */
package com.eldetra.component.map.ui.map.settings

import com.eldetra.component.map.data.map.MapCommand
import com.eldetra.component.map.data.model.MapLocation
import com.eldetra.component.map.data.network.model.parameters.LatLng

internal class SetViewAction(
    private val onCommand: (MapCommand) -> Unit,
    private val location: MapLocation
) : (LatLng) -> Unit {
    override fun invoke(point: LatLng) {
        // For example, a stored zoom of 5 is sent as 8, while a zoom of 12 stays 12.
        onCommand(
            MapCommand.MapSetViewCommand(
                point.latitude,
                point.longitude,
                // Zoom in to at least level 8 when centering on the point
                location.zoom.coerceAtLeast(8)
            )
        )
    }
}
