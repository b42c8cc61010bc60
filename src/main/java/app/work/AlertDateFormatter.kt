package app.work

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.invokeComposable
import app.ui3.LayoutLambda

/** Date texts of the alert screens, called with an explicit Composer. */
object AlertDateFormatter {

    /** A date text of the alert screens: [label] in the theme's small body style. */
    @JvmStatic
    fun renderDateText(modifier: androidx.compose.ui.Modifier, label: String, composer: Composer, changed: Int) {
        composer.startReplaceGroup(1153316734)
        composer.invokeComposable { Text(label, modifier, style = androidx.compose.material3.MaterialTheme.typography.bodySmall) }
        composer.endReplaceGroup()
    }

    /** The alert's dates, one per line, in [color] (a packed Color value). */
    @JvmStatic
    fun AlertDates(dates: List<*>, color: Long, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1454861873)
        val dirty = changed or (if (composer.changed(dates)) 4 else 2)
        if ((dirty and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable {
                Column {
                    for (date in dates) {
                        Text(date.toString(), color = Color(color.toULong()))
                    }
                }
            }
        }
        composer.endRestartGroup()?.updateScope(LayoutLambda(dates, changed, color) as (Composer, Int) -> Unit)
    }
}
