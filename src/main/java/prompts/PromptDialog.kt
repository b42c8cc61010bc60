/*
 * Shows a text prompt dialog whose typed text lives in remembered state and is handed to the
 * caller on OK.
 */
package prompts

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import com.zenvitix.marine.androidapp.R

object PromptDialog {
    /** A dialog asking for a text: OK passes the text to [onResult], dismissing calls [onDismiss]. */
    @JvmStatic
    fun Content(onDismiss: Function0<Unit>, onResult: Function1<Any?, Unit>, composer: Composer, changed: Int) {
        composer.invokeComposable {
            // remember keeps the text across recompositions, and each keystroke in the TextField
            // replaces it.
            var text by remember { mutableStateOf("") }
            // OK only calls onResult with the current text, so closing the dialog after OK is left
            // to whoever stops composing it; a dismiss request calls onDismiss.
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = { TextButton(onClick = { onResult.invoke(text) }) { Text(stringResource(R.string.ok)) } },
                text = { TextField(value = text, onValueChange = { text = it }) },
            )
        }
    }
}
