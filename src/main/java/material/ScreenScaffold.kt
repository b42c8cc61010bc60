package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/**
 * material3 Scaffold in its compiled form (explicit Composer, changed and default ints). Only the slots that the
 * default mask leaves given are passed on: the modifier, the top bar and the content (a composable lambda of the
 * content's PaddingValues); the others keep Scaffold's defaults.
 */
object ScreenScaffold {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun render(
        modifier: Modifier, topBar: Function2<Composer, Int, Unit>?, bottomBar: Function2<Composer, Int, Unit>?,
        snackbarHost: Function2<Composer, Int, Unit>?, floatingActionButton: Function2<Composer, Int, Unit>?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // A remembered composable lambda (ComposableLambdaImpl) is a Function2 first, which Kotlin's checked cast to
        // Function3 takes for its arity: the content is cast unchecked.
        val body: Function3<PaddingValues, Composer, Int, Unit> = uncheckedCast(content)
        composer.invokeComposable {
            Scaffold(
                modifier = modifier,
                topBar = { topBar?.invoke(currentComposer, 0) },
                content = { padding -> body.invoke(padding, currentComposer, 0) },
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any): T = value as T
}
