package news

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Composable contents of the news screen's top bar (ComposeLambda 1 and 2). */
object ArticleScreen {

    /** The icon of the top bar's back button. */
    @JvmField
    val screenContent: ComposableLambda = composableLambdaInstance(-1166312468, false) { c: Composer, _: Int ->
        @Suppress("UNCHECKED_CAST")
        (@Composable { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } as Function2<Composer, Int, Unit>).invoke(c, 0)
    }

    /** The top bar's actions: the news screen has none. */
    @JvmField
    val screenPreview: ComposableLambda = composableLambdaInstance(-1166312469, false) { _: RowScope, _: Composer, _: Int -> }
}
