package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The app's text styles for Compose content: [body] for running text, [caption] for small labels, [button] for
 * text buttons (the body style unless given).
 */
class AppTypography(val body: TextStyle, val caption: TextStyle, val button: TextStyle = body)

/** The app text styles of the composition; the default is a 14sp body and a 12sp caption. */
val LocalAppTypography = staticCompositionLocalOf {
    AppTypography(body = TextStyle(fontSize = 14.sp), caption = TextStyle(fontSize = 12.sp))
}
