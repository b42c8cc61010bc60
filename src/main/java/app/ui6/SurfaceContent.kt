/*
 * Draws a Snackbar for the given SnackbarData with 16 dp padding and the given container and
 * content colors, which are packed Color values stored as Long. Its content is a
 * SnackbarMessageContent for the same data, wrapped as a composable lambda.
 */
package app.ui6

import androidx.compose.runtime.Composer

import app.snackbar.SnackbarMessageContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

class SurfaceContent(val containerColor: Long, val contentColor: Long) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(dataArg: Any?, composerArg: Any?, changedArg: Any?) {
        val data = dataArg as SnackbarData
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // A data object not yet marked by the caller is compared here; 4 means changed and 2 means
        // unchanged, and the test below uses these bits.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(data)) 4 else 2)
        }
        if ((changed and 0x13) != 18 || !composer.skipping) {
            val modifier = Modifier.padding(16.dp)
            val content = composableLambdaInstance(-973060264, true, SnackbarMessageContent(data, 12))
            // Each Long is read as the packed bits of a Color through toULong.
            composer.invokeComposable { Snackbar(modifier, containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()), content = content as @Composable () -> Unit) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
