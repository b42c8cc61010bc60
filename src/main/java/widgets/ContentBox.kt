package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** A content slot, as lambdas/TwoArgLambda calls it: the content in a Box over the modifier. */
object ContentBox {
    @JvmStatic
    fun show(modifier: Modifier, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        composer.invokeComposable { Box(modifier) { content.invoke(composer, 0) } }
    }
}
