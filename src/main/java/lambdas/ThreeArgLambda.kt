@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // updateChangedFlags is the runtime's published-internal helper
package lambdas

import com.bumptech.glide.d_2
import com.eldetra.component.news.ui.news.components.NewsLargeItem
import com.eldetra.component.news.data.model.News
import kotlin.jvm.internal.Lambda
import com.eldetra.component.news.ui.news.components.NewsSmallItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

class ThreeArgLambda(
    val modifier: Modifier,
    val entry: News,
    val flag: Boolean,
    val changed: Int,
    val index: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // index picks which composable this restart block reruns, and any value other than 0 or 1
        // falls back to NewsSmallItem. Bit 0 is set on the stored flags so the rerun recomposes
        // instead of skipping. The incoming changedFlags are ignored.
        when (index) {
            0 -> {
                val flags = updateChangedFlags(changed or 1)
                d_2.NewsItem(modifier, entry, flag, composer, flags)
            }
            1 -> {
                val flags = updateChangedFlags(changed or 1)
                composer.invokeComposable { NewsLargeItem(modifier, entry, flag) }
            }
            else -> {
                val flags = updateChangedFlags(changed or 1)
                composer.invokeComposable { NewsSmallItem(modifier, entry, flag) }
            }
        }
    }
}
