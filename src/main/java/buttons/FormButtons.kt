package buttons

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** The forms' buttons, called with an explicit Composer. */
object FormButtons {
    /**
     * The primary button labelled [text], calling [onClick]; [enabled] unless the [default] mask leaves it out (then
     * enabled). [colors] is not given by its callers.
     */
    @JvmStatic
    fun primaryButton(
        modifier: Modifier?,
        onClick: Function0<*>,
        enabled: Boolean,
        text: String,
        colors: Any?,
        composer: Composer,
        changed: Int,
        default: Int
    ) {
        composer.invokeComposable {
            Button(
                onClick = { onClick.invoke() },
                modifier = modifier ?: Modifier,
                enabled = if ((default and 4) != 0) true else enabled,
            ) { Text(text) }
        }
    }
}
