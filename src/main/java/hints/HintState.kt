package hints

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** A hint shown once over a screen element (tooltip.ModelsTooltip): its [text] and whether it still shows. */
class HintState(val text: String, visible: Boolean) {
    var isVisible: Boolean by mutableStateOf(visible)
}
