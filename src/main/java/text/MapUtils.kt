package text

import app.compose.invokeComposable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.Locale

/** Text composables of the map screens. */
object MapUtils {

    /** [text] as a title, in upper case whatever the device locale. */
    @JvmStatic
    @Composable
    fun UppercaseTitle(modifier: Modifier = Modifier, text: String) {
        Text(text.uppercase(Locale.ROOT), modifier)
    }

    /** The UV index as a label in the item's text colour. */
    @JvmStatic
    fun ValueLabel(modifier: Modifier, item: weather.legend.WeatherUV, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(-2017554812)
        val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(item)) 32 else 16)
        if ((dirty and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val color = item.textColor ?: androidx.compose.ui.graphics.Color.Unspecified
            composer.invokeComposable { Text(Math.round(item.value.value).toString(), modifier, color) }
        }
        composer.endRestartGroup()?.updateScope(app.ui3.ModifierSlot(modifier, item, changed, 0) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}
