package app.snackbar

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/**
 * The body of a snackbar: the message text of [data]. [id] is the lambda's slot in the merged lambda class its caller
 * names (12: the snackbar host's message); it selects nothing else here.
 */
class SnackbarMessageContent(private val data: SnackbarData, private val id: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable { Text(data.visuals.message) }
        }
    }
}
