package app.style

import androidx.compose.runtime.staticCompositionLocalOf
import app.design.Shapes

/** The Shapes of the composition; by default corners are rounded by 8dp. */
val LocalShapes = staticCompositionLocalOf { Shapes(cornerRadius = 8f) }
