package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's shapes for Compose content: [button] is the corner radius of its buttons. */
class AppShapes(val button: Dp)

/** The app shapes of the composition; the default rounds buttons by 8dp. */
val LocalAppShapes = staticCompositionLocalOf { AppShapes(button = 8.dp) }
