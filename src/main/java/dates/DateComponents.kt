package dates

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import java.text.DateFormat
import java.util.Date

object DateComponents {
    /** [text] followed by the date (medium format), at the bottom start of the box. */
    @JvmStatic
    fun dateLabel(scope: BoxScope, date: Date, text: String, composer: Composer, changed: Int) =
        composer.invokeComposable {
            with(scope) { Text("$text ${DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)}", Modifier.align(Alignment.BottomStart)) }
        }
}
