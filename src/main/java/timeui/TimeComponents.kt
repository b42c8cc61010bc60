/*
 * Writes a label and, after one space, the time of day in the default locale's short style: text
 * "Updated" at 14:30 gives "Updated 14:30" or "Updated 2:30 PM".
 */
package timeui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

object TimeComponents {
    /** [text] followed by the time of day (short format). */
    @JvmStatic
    fun timeLabel(modifier: Modifier, time: LocalDateTime, text: String, composer: Composer, changed: Int) =
        composer.invokeComposable { Text("$text ${time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))}", modifier) }
}
