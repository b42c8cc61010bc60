package lambdas

import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import app.editorial.TimedEntry
import kotlin.jvm.internal.Lambda
import rows.TimedEntryRow
import app.coroutine3.Composer
import runtime.Updater
import ui.Modifier

class ThreeArgLambda(
    val modifier: Modifier,
    val entry: TimedEntry,
    val flag: Boolean,
    val changed: Int,
    val index: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // index picks which composable this restart block reruns, and any value other than 0 or 1
        // falls back to TimedEntryRow. Bit 0 is set on the stored flags so the rerun recomposes
        // instead of skipping. The incoming changedFlags are ignored.
        when (index) {
            0 -> {
                val flags = Updater.updateChangedFlags(changed or 1)
                d_2.k(modifier, entry, flag, composer, flags)
            }
            1 -> {
                val flags = Updater.updateChangedFlags(changed or 1)
                e_2.f(modifier, entry, flag, composer, flags)
            }
            else -> {
                val flags = Updater.updateChangedFlags(changed or 1)
                TimedEntryRow.show(modifier, entry, flag, composer, flags)
            }
        }
    }
}
