/*
 * Draws a selectable tile in Compose. render stacks an optional 32 dp icon above a centred label
 * in a column. One selected flag switches the border, fill and content colours together, so the
 * three always agree.
 */
package items

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/**
 * A selectable entry with an optional icon over its label, framed and filled with the theme's primary colour while
 * selected. The icon keeps its own colours unless [tintIcon] is set.
 */
object IconSelectableItem {
    @JvmStatic
    fun render(
        modifier: Modifier,
        label: String,
        icon: Painter?,
        tintIcon: Boolean,
        selected: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        composer.invokeComposable {
            val colors = MaterialTheme.colorScheme
            val shape = RoundedCornerShape(8.dp)
            // One colour serves both the label and, when tintIcon is set, the icon. It is
            // onPrimary over the primary fill when selected and onSurface over the transparent one
            // otherwise, so the content stays readable on either background.
            val contentColor = if (selected) colors.onPrimary else colors.onSurface
            // The caller's modifier starts the chain, ahead of fillMaxWidth. Border and background
            // share the 8 dp shape, so the fill stays inside the rounded frame. Padding comes
            // last, so it insets the content rather than the frame.
            Column(
                modifier.fillMaxWidth()
                    .border(1.dp, if (selected) colors.primary else colors.outline, shape)
                    .background(if (selected) colors.primary else Color.Transparent, shape)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With a null icon only the label is left, and the 6 dp spacing then has nothing
                // to separate.
                if (icon != null) {
                    // Color.Unspecified makes Icon draw the painter in its own colours. The null
                    // content description marks the icon as decorative, leaving the label to
                    // describe the entry.
                    Icon(icon, null, Modifier.size(32.dp), tint = if (tintIcon) contentColor else Color.Unspecified)
                }
                // Filling the width with centre alignment centres each wrapped line of the label,
                // not only the text block.
                Text(label, Modifier.fillMaxWidth(), color = contentColor, textAlign = TextAlign.Center)
            }
        }
    }
}
