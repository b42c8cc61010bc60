/*
 * Lays out two compared entries as one full-width row of three columns on an explicit Composer.
 */
package entries.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import entries.Entry

object EntryViews {
    /** Two entries side by side: the first's label, then both values. */
    @JvmStatic
    fun EntryComparison(first: Entry, second: Entry, composer: Composer, changed: Int) {
        composer.invokeComposable {
            // Each Text has weight 1f, so the three columns split the width equally; the second
            // entry's label is not drawn, only its value.
            Row(Modifier.fillMaxWidth()) {
                Text(first.label, Modifier.weight(1f))
                Text(first.value, Modifier.weight(1f))
                Text(second.value, Modifier.weight(1f))
            }
        }
    }
}
