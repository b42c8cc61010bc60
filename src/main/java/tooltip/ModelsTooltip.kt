package tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.eldetra.component.map.ui.theme.InteractiveMapTheme
import hints.HintState
import kotlin.math.roundToInt

/**
 * The hint of the map settings' models button (app.map.fallback.MapSettingsScreen), at [anchor] (the button's centre
 * in the root) while [hintState] shows: a tap on it runs [onClick] (the button's press and action), a tap outside
 * [onDismiss]; either way it is not shown again.
 */
@Composable
fun ModelsTooltip(hintState: HintState, anchor: Offset, onDismiss: () -> Unit, onClick: () -> Unit) {
    if (!hintState.isVisible) return
    Popup(
        offset = IntOffset(anchor.x.roundToInt(), anchor.y.roundToInt()),
        onDismissRequest = {
            hintState.isVisible = false
            onDismiss()
        },
    ) {
        Text(
            hintState.text,
            Modifier
                .background(InteractiveMapTheme.colorScheme.containerSelectedBackground, RoundedCornerShape(3.dp))
                .clickable {
                    hintState.isVisible = false
                    onClick()
                }
                .padding(10.dp),
            color = InteractiveMapTheme.colorScheme.onPrimaryContainer,
        )
    }
}
