/*
 * A small form that keeps its text in remembered state, reports each edit, and hands the current
 * text on when the button is pressed.
 */
package forms

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

object FormComponents {
    /** A text field whose edits go to [onChange], and a button that hands the text to [onSubmit]. */
    @JvmStatic
    fun form(modifier: Modifier, onChange: (Any?) -> Unit, onSubmit: (Any?) -> Unit, composer: Composer, changed: Int) =
        composer.invokeComposable {
            // The text starts empty and survives recomposition; callers learn it only through
            // onChange and onSubmit.
            var text by remember { mutableStateOf("") }
            Column(modifier) {
                OutlinedTextField(text, { text = it; onChange(it) })
                // Submitting does not clear the text, so a second tap sends the same text again.
                Button({ onSubmit(text) }) { Text("OK") }
            }
        }
}
