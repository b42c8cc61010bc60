/*
 * Lays out a profile section header on an explicit composer: a full-width, vertically centred row
 * holding a 24 dp icon and then the title in the theme's titleMedium style, 8 dp to its right.
 */
package app.profile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/** Composables of the user profile screens, called with an explicit Composer. */
object ComposablesKt {

    /** A profile section header: [icon] before [title], in a full-width row. */
    @JvmStatic
    fun IconHeader(modifier: Modifier?, title: String, icon: ImageVector, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1931780473)
        composer.invokeComposable {
            // A null modifier falls back to the empty Modifier, so the full width and 12 dp
            // vertical padding always apply.
            Row((modifier ?: Modifier).fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, null, Modifier.size(24.dp))
                Text(title, Modifier.padding(start = 8.dp), style = MaterialTheme.typography.titleMedium)
            }
        }
        // Closes the group opened by startReplaceGroup above; without it the composer's group is
        // left open.
        composer.endReplaceGroup()
    }
}
