package inputs

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

object InputComponents {
    /** A text field showing [text]; each edit goes to [onChange]. */
    @JvmStatic
    fun textInput(modifier: Modifier, text: String, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
        composer.invokeComposable { OutlinedTextField(text, { onChange(it) }, modifier) }
}
