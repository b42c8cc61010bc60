package styledtext

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.compose.invokeComposable

object StyledTextComponents {
    /** An empty text line in [style] at [weight]: it takes the line height of that style. */
    @JvmStatic
    fun styledText(modifier: Modifier, style: TextStyle, weight: FontWeight, composer: Composer, changed: Int) =
        composer.invokeComposable { BasicText("", modifier, style.copy(fontWeight = weight)) }
}
