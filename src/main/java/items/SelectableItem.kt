/*
 * Draws a single-label selectable tile: a full-width box whose border, fill and text colour all
 * switch on the selected flag. It uses the same shape, padding and colours as IconSelectableItem,
 * without the icon.
 */
package items

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/** A selectable entry: its label in a rounded frame, filled with the theme's primary colour while selected. */
object SelectableItem {
    @JvmStatic
    fun render(modifier: androidx.compose.ui.Modifier, label: String, selected: Boolean, composer: Composer, changed: Int) {
        composer.invokeComposable {
            val colors = MaterialTheme.colorScheme
            val shape = RoundedCornerShape(8.dp)
            // Border and background share one 8 dp shape. Padding comes last in the chain, so it
            // insets the label and not the frame.
            Box(
                modifier.fillMaxWidth()
                    .border(1.dp, if (selected) colors.primary else colors.outline, shape)
                    .background(if (selected) colors.primary else Color.Transparent, shape)
                    .padding(horizontal = 12.dp, vertical = 10.dp)
            ) {
                // The label is onPrimary on the primary fill and onSurface on the transparent one,
                // so it contrasts with whichever background is drawn.
                Text(
                    label,
                    Modifier.fillMaxWidth(),
                    color = if (selected) colors.onPrimary else colors.onSurface,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
