package com.eldetra.component.map.ui.map.settings

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import com.eldetra.component.map.data.map.MapCommand
import com.eldetra.component.map.data.model.MapLocation
import com.eldetra.component.map.data.network.model.parameters.LatLng

// What MapSettings places and does through its settings' layout classes and map actions of this package.

/** The legend button: 15dp in from the top and start. */
internal fun ConstrainScope.legendButtonConstraints() = MapSettingsTopStartConstraints(this)

/** The legends, beside the legend button. */
internal fun ConstrainScope.legendConstraints(
    legendsButton: ConstrainedLayoutReference,
    isExpandedScreen: Boolean,
    guideline: ConstraintLayoutBaseScope.VerticalAnchor,
) = MapLegendButtonConstraints(legendsButton, isExpandedScreen, guideline)(this)

/** The location button: 65dp from the top, 15dp from the start, below the legend button. */
internal fun ConstrainScope.locationButtonConstraints() = TopStartConstraints(this)

/** The timeline, at the bottom on expanded screens, otherwise above the parameter button. */
internal fun ConstrainScope.timelineConstraints(isExpandedScreen: Boolean, parameterButton: ConstrainedLayoutReference) =
    BottomBarConstraints(isExpandedScreen, parameterButton)(this)

/** The "now" marker, over the timeline. */
internal fun ConstrainScope.markerConstraints(timeline: ConstrainedLayoutReference) = TimelineBoundsConstraints(timeline)(this)

/** The settings popup, above the parameter button. */
internal fun ConstrainScope.popupConstraints(parameterButton: ConstrainedLayoutReference, isExpandedScreen: Boolean) =
    PopupConstraints(parameterButton, isExpandedScreen)(this)

/** The parameter button, before the spacer. */
internal fun ConstrainScope.parameterButtonConstraints(
    spacer: ConstrainedLayoutReference,
    isExpandedScreen: Boolean,
    timeline: ConstrainedLayoutReference,
) = TimelineButtonsConstraints(spacer, isExpandedScreen, timeline)(this)

/** The spacer between the parameter and providers buttons. */
internal fun ConstrainScope.spacerConstraints(
    isExpandedScreen: Boolean,
    parameterButton: ConstrainedLayoutReference,
    providersButton: ConstrainedLayoutReference,
) = ButtonsRowConstraints(isExpandedScreen, parameterButton, providersButton)(this)

/** The providers button, after the spacer. */
internal fun ConstrainScope.providersConstraints(
    isExpandedScreen: Boolean,
    timeline: ConstrainedLayoutReference,
    spacer: ConstrainedLayoutReference,
) = ProvidersButtonConstraints(isExpandedScreen, timeline, spacer)(this)

/** Centres the map on [point], zoomed in to at least level 8 from the zoom of [location]. */
internal fun MapLocation.locationSelected(point: LatLng, onCommand: (MapCommand) -> Unit, location: MapLocation) =
    SetViewAction(onCommand, location)(point)

/** Puts the user's marker on this point. */
internal fun LatLng.locationPressed(onCommand: (MapCommand) -> Unit) = UserMarkerAction(onCommand)(this)
