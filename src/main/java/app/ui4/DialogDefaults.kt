package app.ui4

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Width bounds of a dialog, as Material 3 sets them (280 dp to 560 dp). */
object DialogDefaults {
    val minWidth: Dp = 280.dp

    val maxWidth: Dp = 560.dp
}
