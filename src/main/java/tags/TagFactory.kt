package tags

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/**
 * A content slot with a defaulted modifier, as lambdas/FourArgLambda calls it: the content in a Box over the modifier
 * (bit 0 of defaults leaves the modifier at Modifier).
 */
object TagFactory {
    @JvmStatic
    fun show(modifier: Modifier?, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int) {
        val used = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        composer.invokeComposable { Box(used) { content.invoke(composer, 0) } }
    }
}
