package widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.compose.invokeComposable
import labels.LabelModel

/** Text composables in their compiled form (explicit Composer and changed flags). */
object TextComponents {
    /** A Text of [text] in [style]. */
    @JvmStatic
    fun label(modifier: Modifier, text: String, style: TextStyle, composer: Composer, changed: Int) =
        composer.invokeComposable { Text(text, modifier, style = style) }

    /** A row of the label's name and its [value]. */
    @JvmStatic
    fun labeledValue(modifier: Modifier, label: LabelModel, value: String, composer: Composer, changed: Int) =
        composer.invokeComposable { Row(modifier) { Text(label.name); Text(value) } }
}
