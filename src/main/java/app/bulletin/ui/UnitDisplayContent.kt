/*
 * Draws a two-line label for the day row, the temperature unit over the wind speed unit, each
 * resolved from the unit configuration through the current Android context. The label is
 * recomposed only when the composer cannot skip it.
 */
package app.bulletin.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.weather.utils.getUnitLabel
import weather.UnitDisplayConfiguration

/**
 * The label at the start of the day picker's row (kind 0): the units its day cells show, the temperature unit over
 * the wind speed unit.
 */
class UnitDisplayContent(val unitDisplay: UnitDisplayConfiguration, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Low bits 2 mean no argument changed, so a skipping composer reuses the drawn group. For
        // example, changed 6 gives 6 and 3 = 2, which skips, while changed 1 gives 1, which
        // redraws.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.invokeComposable {
            // Read inside composition so getUnitLabel can resolve the localized unit strings.
            val context = LocalContext.current
            Column(Modifier.padding(horizontal = 4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(getUnitLabel(context, unitDisplay.temperature), style = MaterialTheme.typography.labelSmall)
                Text(getUnitLabel(context, unitDisplay.speed), style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
