/*
 * Lays out a full-screen popup that lists the current parameter's providers, with an optional
 * footer describing a model. A ConstraintLayout puts the provider list at the top. When a model is
 * given, a 1 dp white divider sits directly above a MapModel footer pinned to the bottom, and the
 * list ends at that divider. Provider taps go straight to onProviderSelected, and the popup keeps
 * no state of its own.
 */
package com.eldetra.component.map.ui.map.settings.model

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.eldetra.component.map.data.model.Configuration
import com.eldetra.component.map.data.model.MapLocation
import com.eldetra.component.map.data.network.model.parameters.Model
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider
import com.eldetra.component.map.ui.map.settings.providers.MapProviders
import java.time.ZonedDateTime

@Composable
fun MapModelPopup(
    location: MapLocation,
    configuration: Configuration,
    currentDate: ZonedDateTime,
    currentProvider: Provider,
    currentParameter: Parameter,
    model: Model?,
    onProviderSelected: (Provider) -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize(),
    ) {
        // All three references are created even when model is null, but divider and footer are
        // then never placed, so the list must not link to them in that case.
        val (content, divider, footer) = createRefs()

        MapProviders(
            modifier = Modifier.constrainAs(content) {
                top.linkTo(parent.top)
                bottom.linkTo(if (model != null) divider.top else parent.bottom)
                // The list takes only the height left between the top and the divider (or the
                // bottom when there is no model), so the footer is never pushed off screen.
                height = Dimension.fillToConstraints
            },
            providers = currentParameter.providers,
            models = configuration.models,
            currentDate = currentDate,
            currentProvider = currentProvider,
            currentLocation = location,
            onProviderSelected = onProviderSelected,
        )

        // The divider and footer appear only when a model is given, and the footer's source comes
        // from the current provider rather than from the model.
        model?.let {
            Box(
                modifier = Modifier
                    .constrainAs(divider) {
                        // The divider hangs from the footer's top, so the footer's own height
                        // decides where the divider and the list end.
                        bottom.linkTo(footer.top)
                    }
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(Color.White)

            )

            MapModel(
                modifier = Modifier.constrainAs(footer) {
                    bottom.linkTo(parent.bottom)
                },
                model = model,
                source = currentProvider.source
            )
        }
    }
}
