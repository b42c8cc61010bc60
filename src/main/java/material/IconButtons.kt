/*
 * Turns a call in compiled Compose form (explicit Composer, changed and default ints) into a plain
 * material3 IconButton call, run through invokeComposable.
 */
package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** material3's IconButton on an explicit Composer; the arguments that the [default] mask leaves out keep its defaults. */
object IconButtons {
    @JvmStatic
    fun iconButton(
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?,
        content: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
        default: Int
    ) {
        composer.invokeComposable {
            // Bit 4 of default marks enabled as left out, so it becomes true: default = 4 with
            // enabled = false still gives an enabled button. The content is called with the
            // composer current inside the button and changed 0.
            IconButton(
                onClick = { onClick.invoke() },
                modifier = modifier ?: Modifier,
                enabled = if ((default and 4) != 0) true else enabled,
                colors = colors ?: IconButtonDefaults.iconButtonColors(),
                interactionSource = interactionSource,
            ) { content.invoke(currentComposer, 0) }
        }
    }
}
