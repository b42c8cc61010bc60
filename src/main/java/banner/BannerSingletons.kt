/*
 * Holds a composable lambda that is created once, when the object is first used, and shared by
 * every banner that reads it.
 */
package banner

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.invokeComposable

/** The banner's shared composable lambdas: [iconContent] is its close button's cross. */
object BannerSingletons {
    /**
     * The cast gives callers the plain (Composer, Int) shape. The close icon's content description
     * is empty.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val iconContent: Function2<Composer, Int, Unit> = composableLambdaInstance(-1430950178, false) { composer: Composer, _: Int ->
        composer.invokeComposable { Icon(Icons.Filled.Close, "") }
    } as Function2<Composer, Int, Unit>
}
