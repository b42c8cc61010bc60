@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.map.compose.GoToTopButton

/**
 * The restart block of a decompiled composable: recomposes it with the arguments it was last called with. Kind 2 is
 * [GoToTopButton] (argument: its goToTop callback).
 */
class RestartLambda(private val changed: Int, private val kind: Int, private val argument: Any?) :
    Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            2 -> GoToTopButton(argument as () -> Unit, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalStateException("no composable restarts under kind $kind")
        }
    }
}
