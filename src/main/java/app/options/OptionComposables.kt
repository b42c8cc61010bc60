package app.options

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Composable contents of the options screens. */
object OptionComposables {

    /** The icon of the options button (ComposeLambda 6's icon button): the settings sliders. */
    @JvmField
    val buttonLabel: ComposableLambda = composableLambdaInstance(1960398163, false) { c: Composer, _: Int ->
        @Suppress("UNCHECKED_CAST")
        (@Composable { Icon(Icons.Filled.Tune, null) } as Function2<Composer, Int, Unit>).invoke(c, 0)
    }
}
