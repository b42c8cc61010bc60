package app.legend

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.map.fallback.ColorsHolder
import app.map.fallback.MapParameterState
import app.map.settings.OverlayConfiguration
import com.eldetra.component.map.R
import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.ui.map.settings.PopupSettingsState
import kotlinx.coroutines.CoroutineScope

/**
 * The map's legend panel (WeatherUtils.showLegendOverlay), between [topAnchor] and [bottomAnchor]: a tap beside it
 * runs [onClose]; a progress indicator while [isLoading]; the legend button, which opens the settings
 * ([onOpenSettings]); when [isExpanded], the overlays of [configuration] to pick from ([overlays] are the selected
 * ones, a pick goes to [onOverlaySelected]); the parameters popup of [state] while [options] is the parameters page
 * (closed through [onDismiss]); the toolbar's back runs [onBack].
 */
@Composable
fun ConstraintLayoutScope.LegendPanel(
    overlays: List<Any?>,
    isExpanded: Boolean,
    state: MapParameterState,
    onOverlaySelected: (Any?) -> Unit,
    onDismiss: () -> Unit,
    isLoading: Boolean,
    onOpenSettings: () -> Unit,
    configuration: OverlayConfiguration,
    interactionSource: MutableInteractionSource,
    onClose: () -> Unit,
    topAnchor: ConstrainedLayoutReference,
    bottomAnchor: ConstrainedLayoutReference,
    options: PopupSettingsState?,
    onBack: () -> Unit,
    scope: CoroutineScope,
    colors: ColorsHolder,
) {
    Box(Modifier.fillMaxSize().clickable(interactionSource, null, onClick = onClose))
    val panel = createRef()
    Column(Modifier.constrainAs(panel) {
        top.linkTo(topAnchor.bottom)
        bottom.linkTo(bottomAnchor.top)
        start.linkTo(parent.start)
    }) {
        com.eldetra.component.map.ui.map.components.MapToolbar(onBack)
        if (isLoading) CircularProgressIndicator()
        com.eldetra.component.map.ui.map.settings.components.MapSettingsImageButton(
            drawableId = R.drawable.ic_ue092_legende,
            onClick = onOpenSettings,
        )
        if (isExpanded) {
            com.eldetra.component.map.ui.map.settings.overlays.MapOverlays(
                overlays = configuration.overlays,
                selectedOverlays = overlays.filterIsInstance<Overlay>(),
                onOverlayClicked = { onOverlaySelected(it) },
            )
        }
        com.eldetra.component.map.ui.map.settings.components.MapSettingsPopup(
            title = stringResource(R.string.settings_title_map),
            visible = options == PopupSettingsState.Parameters,
            onCloseClicked = onDismiss,
        ) {
            com.eldetra.component.map.ui.map.settings.parameters.MapParameters(
                groups = configuration.groups.orEmpty(),
                parameters = configuration.parameters,
                selectedParameter = state.parameters.firstOrNull() ?: configuration.parameters.first(),
                onParameterSelected = { onOverlaySelected(it) },
            )
        }
    }
}
