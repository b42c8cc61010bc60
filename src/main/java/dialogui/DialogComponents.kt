/*
 * Draws a DialogModel as a Material AlertDialog on an explicit Composer, putting the model's texts
 * into its title, body and two buttons.
 */
package dialogui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import dialogs.DialogModel

object DialogComponents {
    /** An AlertDialog of the model; its confirm button runs [onConfirm], dismissing runs [onDismiss]. */
    @JvmStatic
    fun dialog(dialog: DialogModel, onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.invokeComposable {
            // The dismiss button and a dismiss request, such as a tap outside, both run onDismiss,
            // so cancelling has one path.
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton(onConfirm) { Text(dialog.confirm) } },
                dismissButton = { TextButton(onDismiss) { Text(dialog.dismiss) } },
                title = { Text(dialog.title) },
                text = { Text(dialog.text) },
            )
        }
}
