package lambdas

import app.editorial.TimedEntry
import kotlin.jvm.internal.Lambda
import maps.MapUtils
import app.coroutine3.Composer
import runtime.Updater
import tags.TagFactory
import ui.Modifier

class FourArgLambda(
    val modifier: Modifier,
    val value: Any,
    val changed: Int,
    val defaults: Int,
    val index: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // value must be a TimedEntry when index is 0 and a composable function otherwise. defaults
        // is passed through unchanged, and bit 0 of changed forces recomposition.
        when (index) {
            0 -> {
                val entry = value as TimedEntry
                val flags = Updater.updateChangedFlags(changed or 1)
                MapUtils.show(modifier, entry, composer, flags, defaults)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val content = value as Function2<Composer, Int, Unit>
                val flags = Updater.updateChangedFlags(changed or 1)
                TagFactory.show(modifier, content, composer, flags, defaults)
            }
        }
    }
}
