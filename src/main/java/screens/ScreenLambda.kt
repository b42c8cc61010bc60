@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.search3.BoatFilterViewModel
import app.search3.UserNavigationScreen

/** The restart block of a screen composable, with its last arguments. Kind 16 is [UserNavigationScreen]. */
class ScreenLambda(
    private val viewModel: Any?,
    private val changed: Int,
    private val kind: Int,
    private val onBack: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            16 -> UserNavigationScreen(viewModel as BoatFilterViewModel, onBack, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalStateException("no screen restarts under kind $kind")
        }
    }
}
