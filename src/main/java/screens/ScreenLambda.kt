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
    private var extra: Any? = null

    /** A screen's slot content (kinds 14 and 15: the alert-spot screen's top bar and snackbar host) over two values. */
    @Suppress("UNCHECKED_CAST")
    constructor(kind: Int, first: Any?, second: Any?) : this(first, 0, kind, (second as? () -> Unit) ?: {}) {
        extra = second
    }

    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            16 -> UserNavigationScreen(viewModel as BoatFilterViewModel, onBack, composer, updateChangedFlags(changed or 1))
            // The alert-spot screen's top bar: its title and a back arrow calling onBack (viewModel holds its status).
            14 -> (@androidx.compose.runtime.Composable {
                @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
                androidx.compose.material3.TopAppBar(
                    title = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.zenvitix.marine.androidapp.R.string.alerts_config_title)) },
                    navigationIcon = { androidx.compose.material3.IconButton(onBack) { content.ComposableContent(12).invoke(androidx.compose.runtime.currentComposer, 0) } },
                )
            } as Function2<Composer, Int, Unit>).invoke(composer, 0)
            // The alert-spot screen's snackbar host (viewModel is its SnackbarHostState; extra its load state).
            15 -> (@androidx.compose.runtime.Composable {
                androidx.compose.material3.SnackbarHost(viewModel as androidx.compose.material3.SnackbarHostState)
            } as Function2<Composer, Int, Unit>).invoke(composer, 0)
            else -> throw IllegalStateException("no screen restarts under kind $kind")
        }
    }
}
