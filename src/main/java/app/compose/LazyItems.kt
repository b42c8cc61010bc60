package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * A lazy list item's content that runs this composable lambda with the item's scope: an item built as a
 * composableLambdaInstance is handed to LazyListScope.item/stickyHeader this way rather than by a cast to the
 * item content's function type, which the build's test runtime refuses.
 */
fun ComposableLambda.lazyItem(): @Composable LazyItemScope.() -> Unit = { this@lazyItem.invoke(this, currentComposer, 0) }
