package app.ui.state

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.compose.invokeComposable
import app.ui3.LayoutLambda

/** Values handed down to composable content, called with an explicit Composer. */
object StateDelegates {

    /** Runs [content] with [color] (a packed Color value) as its content colour. */
    @JvmStatic
    fun ProvideValue(color: Long, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        composer.startRestartGroup(1209414087)
        composer.invokeComposable {
            CompositionLocalProvider(LocalContentColor provides Color(color.toULong())) {
                content.invoke(currentComposer, 0)
            }
        }
        composer.endRestartGroup()?.updateScope(LayoutLambda(color, content, changed) as (Composer, Int) -> Unit)
    }
}
