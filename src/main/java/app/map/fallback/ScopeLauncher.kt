/*
 * Runs a simulated tap: a coroutine in the given scope emits a press at the stored offset into the
 * interaction source, releases it, then calls onDone. MapSettingsScreen shares that source with
 * the models button's clickable, so the button's indication shows the press.
 */
package app.map.fallback

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScopeLauncher(
    private val scope: CoroutineScope,
    private val state: MutableState<Offset>,
    private val shape: MutableInteractionSource,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Shows a press on the anchored button before running its action
            val press = PressInteraction.Press(state.value)
            shape.emit(press)
            shape.emit(PressInteraction.Release(press))
            // Runs only after both emits return, so the action follows the visual press.
            onDone()
        }
    }
}
