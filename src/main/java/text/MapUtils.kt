package text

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
}
