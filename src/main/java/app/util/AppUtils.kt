package app.util

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.compose.invokeComposable
import app.ui3.ListLambda

/** Composables of the app screens called with an explicit Composer. */
object AppUtils {

    /** A section title: [text] in the theme's title style, bold, on at most [maxLines] lines. */
    @JvmStatic
    fun Title(text: String, maxLines: Int, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1137560934)
        val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changed(maxLines)) 32 else 16)
        if ((dirty and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable {
                Text(
                    text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold,
                    maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, overflow = TextOverflow.Ellipsis
                )
            }
        }
        composer.endRestartGroup()?.updateScope(ListLambda(text, maxLines, changed, 1) as (Composer, Int) -> Unit)
    }
}
