/*
 * Lets a caller that holds only a Composer run a (Composer, Int) content lambda inside a material3
 * theme built from the given scheme, shapes and typography.
 */
package apptheme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.compose.invokeComposable

/** material3's MaterialTheme on an explicit Composer (its restart lambda calls it so). */
object ThemeWrapper {
    @JvmStatic
    fun provide(
        colorScheme: ColorScheme,
        shapes: Shapes,
        typography: Typography,
        content: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int
    ) {
        composer.invokeComposable {
            // The content gets the theme's currentComposer and 0 as its changed flags. The
            // caller's changed value is not passed on.
            MaterialTheme(colorScheme, shapes, typography) { content.invoke(currentComposer, 0) }
        }
    }
}
