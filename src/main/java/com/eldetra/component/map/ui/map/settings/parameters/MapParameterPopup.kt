/*
 * Shows a full-size popup with a list of map parameters and, only when the selected parameter
 * supports overlays, a footer of overlay toggles under a thin white divider. The layout stacks
 * from the bottom up: the footer is pinned to the parent's bottom, the divider sits above it, and
 * the parameter list fills the space left. Parameter and overlay clicks go straight to the
 * callbacks.
 */
package com.eldetra.component.map.ui.map.settings.parameters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.eldetra.component.map.data.model.Configuration
import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.ui.map.settings.overlays.MapOverlays

@Composable
fun MapParameterPopup(
    configuration: Configuration,
    currentOverlays: SnapshotStateList<Overlay>,
    currentParameter: Parameter,
    onOverlayClicked: (Overlay) -> Unit,
    onParameterSelected: (Parameter) -> Unit
) {
    // Keyed on currentParameter, so the filtered list is rebuilt only when the selected parameter
    // changes. A configuration overlay is kept when its type appears in the parameter's overlay
    // types. For example, overlay types A, B and C with a parameter listing [B] keep only B. A
    // parameter whose overlays are null keeps none.
    val overlays = remember(currentParameter) {
        mutableStateOf(
            configuration.overlays.filter { overlay ->
                currentParameter.overlays?.contains(overlay.type) ?: false
            }
        )
    }
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (parameters, divider, footer) = createRefs()
        MapParameters(
            modifier = Modifier
                .constrainAs(parameters) {
                    top.linkTo(parent.top)
                    if (overlays.value.isNotEmpty()) {
                        bottom.linkTo(divider.top)
                    } else {
                        bottom.linkTo(parent.bottom)
                    }
                    // The parameter list takes whatever height remains between the top and the
                    // divider, or the parent's bottom when no divider is shown.
                    height = Dimension.fillToConstraints
                },
            groups = configuration.groups,
            parameters = configuration.parameters,
            selectedParameter = currentParameter,
            onParameterSelected = onParameterSelected
        )
        // An empty filtered list drops both the divider and the footer, and the list then runs to
        // the parent's bottom.
        if (overlays.value.isNotEmpty()) {
            Box(modifier = Modifier
                .constrainAs(divider) {
                    // The 16 dp margin puts a gap between the divider and the overlay footer.
                    bottom.linkTo(footer.top, 16.dp)
                }
                .height(1.dp)
                .fillMaxWidth()
                .background(Color.White)
            )
            MapOverlays(
                modifier = Modifier
                    .constrainAs(footer) {
                        bottom.linkTo(parent.bottom)
                    },
                overlays = overlays.value,
                selectedOverlays = currentOverlays.toList(),
                onOverlayClicked = onOverlayClicked
            )
        }
    }
}
