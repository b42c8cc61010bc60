package actions

import app.map.fallback.MapParameterState
import app.map.fallback.SettingsActions
import com.eldetra.component.map.data.network.model.parameters.Parameter

/**
 * A pick on a settings page. Kind 3 (the map settings' parameters page, app.search.compose.SectionContent kind 1):
 * the picked parameter is shown alone on [state] ([MapParameterState.select]), then [listener] is told.
 */
class ScreenAction(private val kind: Int, private val listener: Any?, private val state: Any?) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        when (kind) {
            3 -> {
                val parameter = item as Parameter
                (state as MapParameterState).select(parameter)
                (listener as SettingsActions).onParameterSelected(parameter)
            }
            else -> throw IllegalStateException("no action under kind $kind")
        }
        return Unit
    }
}
