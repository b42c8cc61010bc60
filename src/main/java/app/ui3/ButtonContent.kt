/*
 * Wraps one ComposableLambda as a three-argument function, and mode picks how the arguments are
 * read and passed on. Mode 0 reads them as a RowScope receiver, a Composer and change flags. Mode
 * 1 drops the first argument. Other modes forward the first argument as the receiver. Each branch
 * either skips the group or calls content, then returns Unit.
 */
package app.ui3

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.internal.ComposableLambda

class ButtonContent(
    private val content: ComposableLambda,
    private val mode: Int
) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(param1: Any?, param2: Any?, param3: Any?): Any {
        when (mode) {
            0 -> {
                val scope = param1 as RowScope
                val composer = param2 as Composer
                var flags = (param3 as Number).toInt()

                // When the scope's state bits under mask 6 are unset, the composer is asked
                // whether scope differs from last time. It records bit 4 if it differs and bit 2
                // if it is the same.
                if ((flags and 6) == 0) {
                    val changed = composer.changed(scope)
                    val bit = if (changed) 4 else 2
                    flags = flags or bit
                }
                // Skipping needs bit 0 clear and bits 1 and 4 set. For example, flags 16 becomes
                // 18 above and skips while the composer is skipping, but a changed scope gives 20,
                // and 20 and 19 is 16, so content runs.
                if ((flags and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only bits 1 to 3 are passed on; for example, 18 becomes 2.
                    val slotFlag = flags and 14
                    content.invoke(scope, composer, slotFlag)
                }
                return Unit
            }
            1 -> {
                val composer = param2 as Composer
                val flags = (param3 as Number).toInt()
                // Same test with bits 0 and 4 only: flags 16 skips, while 0 or 17 always runs
                // content, which then gets flags 0 and never sees param1.
                if ((flags and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
                return Unit
            }
            else -> {
                val composer = param2 as Composer
                val flags = (param3 as Number).toInt()
                if ((flags and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This mode always passes the item's own scope on as the receiver, with fixed flags
                    // 6.
                    val navEditor = param1
                    content.invoke(navEditor, composer, 6)
                }
                return Unit
            }
        }
    }
}
