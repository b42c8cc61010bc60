/*
 * Renders a detail map as a column of label and value rows on an explicit Composer, showing only
 * the labels the settings allow.
 */
package detailui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import details.DetailData
import details.DetailSettings

object DetailComponents {
    /** A column of the entries' label and value rows, kept to the settings' labels. */
    @JvmStatic
    fun details(modifier: Modifier, data: DetailData, settings: DetailSettings, composer: Composer, changed: Int) =
        composer.invokeComposable {
            Column(modifier) {
                // An empty shownLabels shows every entry; otherwise only matching labels pass, so
                // shownLabels {"a"} over entries a and b gives one row, in map order.
                data.entries.filterKeys { settings.shownLabels.isEmpty() || it in settings.shownLabels }.forEach { (label, value) ->
                    Row { Text(label); Text(value) }
                }
            }
        }
}
