package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.lambdas.ComposableSlot

/** The screens that the understand menu hosts in a slot of the window. */
object ScreenKit {
    /**
     * The understand screen in [modifier]'s slot (narrower on tablets, [isTablet]): the list of understand entries,
     * each click handed to [onEntryClicked] with its entry.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun screen(
        modifier: Modifier,
        isTablet: Boolean,
        viewModel: ScreenViewModel,
        onEntryClicked: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int
    ) {
        composer.invokeComposable {
            Box(modifier) {
                ComposableSlot(onEntryClicked).invoke(PaddingValues(), currentComposer, 0)
            }
        }
    }
}
