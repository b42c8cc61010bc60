@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lambdas

import com.eldetra.component.news.ui.news.components.NewsNoneItem
import app.compose.invokeComposable
import com.eldetra.component.news.data.model.News
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import widgets.ContentBox

class TwoArgLambda(
    val modifier: Modifier,
    val value: Any,
    val changed: Int,
    val index: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // value must be a News when index is 0 and a composable function otherwise; a
        // mismatched type fails the cast at rerun. Setting bit 0 forces recomposition.
        when (index) {
            0 -> {
                val entry = value as News
                val flags = updateChangedFlags(changed or 1)
                composer.invokeComposable { NewsNoneItem(modifier, entry) }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val content = value as Function2<Composer, Int, Unit>
                val flags = updateChangedFlags(changed or 1)
                ContentBox.show(modifier, content, composer, flags)
            }
        }
    }
}
