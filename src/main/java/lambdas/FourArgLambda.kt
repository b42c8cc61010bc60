/*
 * Restart block that reruns one of two composables with stored arguments: index 0 shows
 * NewsTextContent for a News, and any other index passes a stored composable to TagFactory.show.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lambdas

import com.eldetra.component.news.data.model.News
import com.eldetra.component.news.ui.news.components.NewsTextContent
import app.compose.invokeComposable
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import tags.TagFactory
import androidx.compose.ui.Modifier

class FourArgLambda(
    val modifier: Modifier,
    val value: Any,
    val changed: Int,
    val defaults: Int,
    val index: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // value must be a News when index is 0 and a composable function otherwise. defaults
        // is passed through unchanged, and bit 0 of changed forces recomposition.
        when (index) {
            0 -> {
                val entry = value as News
                val flags = updateChangedFlags(changed or 1)
                // With bit 0 of defaults set, the stored modifier is replaced by a plain Modifier;
                // for example, defaults 1 falls back even when a modifier was given.
                composer.invokeComposable { NewsTextContent(if (defaults and 1 != 0) Modifier else modifier, entry) }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val content = value as Function2<Composer, Int, Unit>
                val flags = updateChangedFlags(changed or 1)
                // The rerun flags, with bit 0 forced on, go to TagFactory.show together with the
                // unchanged defaults.
                TagFactory.show(modifier, content, composer, flags, defaults)
            }
        }
    }
}
