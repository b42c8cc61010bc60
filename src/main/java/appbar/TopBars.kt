package appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** The app's top bars, called with an explicit Composer. */
object TopBars {
    /**
     * A centre-aligned top bar titled [title], with [navigationIcon] (a composable lambda) at its start and
     * [actions] (a composable RowScope lambda) at its end.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    fun centerAligned(
        title: String,
        modifier: Modifier?,
        navigationIcon: Function2<Composer, Int, Unit>,
        actions: Any,
        composer: Composer,
        changed: Int,
        default: Int
    ) {
        composer.invokeComposable {
            CenterAlignedTopAppBar(
                title = { Text(title) },
                modifier = modifier ?: Modifier,
                navigationIcon = { navigationIcon.invoke(currentComposer, 0) },
                actions = { (actions as ComposableLambda).invoke(this as RowScope, currentComposer, 0) }
            )
        }
    }
}
