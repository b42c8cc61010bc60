package app.ui.menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Composable contents of the menu screen. */
object MenuScreen {

    /** The chevron of a menu entry's button (ComposeLambda 8's icon button). */
    @JvmField
    val chevronContent: ComposableLambda = composableLambdaInstance(-1364913202, false) { c: Composer, _: Int ->
        @Suppress("UNCHECKED_CAST")
        (@Composable { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null) } as Function2<Composer, Int, Unit>).invoke(c, 0)
    }
}
