/*
 * Shows a forecast model's name after a caller-given text, as one Compose Text.
 */
package maps

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import com.eldetra.component.map.data.network.model.parameters.Model

/**
 * The caller's modifier is passed to that Text unchanged.
 */
object ModelComponents {
    /** [text] with the forecast model's name. */
    @JvmStatic
    fun modelLabel(modifier: Modifier, model: Model, text: String, composer: Composer, changed: Int) =
        composer.invokeComposable { Text("$text ${model.name}", modifier) }
}
