@file:Suppress("UNCHECKED_CAST")

package app.map.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.compose.invokeComposable
import app.layout.SectionRenderer
import app.layout.StateUpdateCoroutine
import app.map.settings.GeolocationSettings
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.fallback.ContentComposable
import app.map.fallback.MapFallBack
import app.map.settings.MapContextInfo
import app.map.settings.OverlayConfiguration
import com.eldetra.component.map.R
import com.eldetra.component.map.data.model.picker.MapPickerData
import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.ui.map.settings.PopupSettingsState

/** Composables of the interactive map screen, in the explicit-Composer form of their callers. */
object MapUtils {

    /**
     * Reports the user's geolocation to the map: once the location is [available] and its permission [granted], each
     * change of [active] sends an active or inactive event to [onEvent] ([StateUpdateCoroutine]).
     */
    @JvmStatic
    fun GeolocationState(
        available: Boolean,
        granted: Boolean,
        active: Boolean,
        geolocation: GeolocationSettings?,
        onEvent: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1208145187)
        var dirty = changed
        if ((changed and 6) == 0) dirty = dirty or (if (composer.changed(available)) 4 else 2)
        if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(granted)) 32 else 16)
        if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(active)) 256 else 128)
        if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changed(geolocation)) 2048 else 1024)
        if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changedInstance(onEvent)) 16384 else 8192)
        if ((dirty and 0x2493) != 9362 || !composer.skipping) {
            composer.invokeComposable {
                LaunchedEffect(available, granted, active) {
                    (StateUpdateCoroutine(available, granted, geolocation, active, onEvent, null)
                        as suspend CoroutineScope.() -> Unit).invoke(this)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope(SectionRenderer(available, granted, active, geolocation, onEvent, changed) as Function2<Composer, Int, Unit>)
    }

    /**
     * The map's settings and legends panel over [configuration]: a progress indicator while [isLoading]; the
     * fallback notice of [fallBack] (closed through [onDismiss]); the legend button (it tells [onLegendToggled] the
     * new expanded state) and, when [isExpanded], the overlays to pick from ([overlays] are the selected ones,
     * [onOverlaySelected]); the parameters popup while [options] is the parameters page (closed through
     * [onDismiss], a pick goes to [onParameterSelected]); the picked value of [pickerData] while [isPickerVisible]
     * (a tap gives it to [onPickerChanged]); the parameter button of the selected parameter ([contextInfo]'s, else
     * the first), which opens the settings ([onOpenSettings]), with its name unless [isCompact]. It restarts through
     * [ContentComposable].
     */
    @JvmStatic
    fun MapLegendsPanel(
        configuration: OverlayConfiguration,
        overlays: List<*>,
        contextInfo: MapContextInfo?,
        fallBack: MapFallBack?,
        onOverlaySelected: Function1<Any?, Any?>,
        onDismiss: () -> Unit,
        isExpanded: Boolean,
        isLoading: Boolean,
        options: PopupSettingsState?,
        onOpenSettings: () -> Unit,
        onParameterSelected: Function1<Any?, Any?>,
        onBack: () -> Unit,
        pickerData: MapPickerData?,
        isPickerVisible: Boolean,
        isCompact: Boolean,
        onPickerChanged: Function1<Any?, Any?>,
        onLegendToggled: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1087545093)
        val selected: Parameter = configuration.parameters.firstOrNull { it.id.toString() == contextInfo?.parameterId }
            ?: configuration.parameters.first()
        composer.invokeComposable {
            Column(Modifier.padding(8.dp)) {
                com.eldetra.component.map.ui.map.components.MapToolbar(onBack)
                if (isLoading) CircularProgressIndicator()
                fallBack?.let {
                    com.eldetra.component.map.ui.map.components.MapFallbackPopup(
                        com.eldetra.component.map.ui.map.settings.MapFallBack(it.parameter, it.provider, it.type, it.date),
                        onDismiss,
                        onDismiss,
                    )
                }
                com.eldetra.component.map.ui.map.settings.components.MapSettingsImageButton(
                    drawableId = R.drawable.ic_ue092_legende,
                    onClick = { onLegendToggled(!isExpanded) },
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
                        selectedParameter = selected,
                        onParameterSelected = { onParameterSelected(it) },
                    )
                }
                if (isPickerVisible && pickerData != null) {
                    Text(pickerData.value.toString(), Modifier.clickable { onPickerChanged(pickerData) })
                }
                com.eldetra.component.map.ui.map.settings.components.MapSettingsButtonParameter(
                    modifier = Modifier.clickable(onClick = onOpenSettings),
                    isSelected = options == PopupSettingsState.Parameters,
                    parameterName = if (isCompact) "" else selected.name,
                    parameterDrawableId = selected.groupType.drawableId,
                )
            }
        }
        composer.endRestartGroup()?.updateScope(
            ContentComposable(configuration, overlays, contextInfo, fallBack, onOverlaySelected, onDismiss, isExpanded, isLoading, options, onOpenSettings, onParameterSelected, onBack, pickerData, isPickerVisible, isCompact, onPickerChanged, onLegendToggled, changed) as Function2<Composer, Int, Unit>
        )
    }
}
