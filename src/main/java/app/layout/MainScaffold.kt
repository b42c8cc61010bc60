package app.layout

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.window.PopupPositionProvider
import app.compose.invokeComposable

/** material3's TooltipBox on an explicit Composer (its restart lambda calls it so). */
object MainScaffold {
    /** [content] with the [tooltip] that [state] shows, placed by [positionProvider]. */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    fun Content(
        positionProvider: PopupPositionProvider,
        tooltip: ComposableLambda,
        state: TooltipState,
        content: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        composer.invokeComposable {
            TooltipBox(positionProvider, { tooltip.invoke(this, currentComposer, 0) }, state) { content.invoke(currentComposer, 0) }
        }
    }
}
