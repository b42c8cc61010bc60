/*
 * Draws a bold date header through an explicit Composer, opening a restart group so that the
 * header can be skipped or re-run on its own.
 */
package app.dates

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.compose.invokeComposable
import app.ui3.RoutedLambda
import java.text.DateFormat
import java.util.Date

/** Date composables called with an explicit Composer. */
object DateFormats {

    /** A list's date header: today's date in the full local form, bold (app.ui3.RoutedLambda variant 0 restarts it). */
    @JvmStatic
    fun DateHeader(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1385411265)
        // When changed says nothing about modifier, composer.changed compares it: 4 marks it
        // changed, 2 unchanged.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed
        // The header is skipped only when modifier counts as unchanged and the composer allows
        // skipping.
        if ((dirty and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable {
                Text(
                    DateFormat.getDateInstance(DateFormat.FULL).format(Date()), modifier,
                    style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold
                )
            }
        }
        // endRestartGroup answers null when the group read no state, and then no restart is
        // registered.
        composer.endRestartGroup()?.updateScope(RoutedLambda(modifier, changed, changed, 0) as (Composer, Int) -> Unit)
    }
}
