package lambdas

import com.google.ads.interactivemedia.v3.impl.f_2
import app.editorial.TimedEntry
import kotlin.jvm.internal.Lambda
import app.coroutine3.Composer
import runtime.Updater
import ui.Modifier
import widgets.ContentBox

class TwoArgLambda(
    val modifier: Modifier,
    val value: Any,
    val changed: Int,
    val index: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // value must be a TimedEntry when index is 0 and a composable function otherwise; a
        // mismatched type fails the cast at rerun. Setting bit 0 forces recomposition.
        when (index) {
            0 -> {
                val entry = value as TimedEntry
                val flags = Updater.updateChangedFlags(changed or 1)
                f_2.j(modifier, entry, composer, flags)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val content = value as Function2<Composer, Int, Unit>
                val flags = Updater.updateChangedFlags(changed or 1)
                ContentBox.show(modifier, content, composer, flags)
            }
        }
    }
}
