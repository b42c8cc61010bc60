package composelambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda

/** A composable lambda in its compiled form: it takes the Composer and the changed flags. */
typealias ComposableContent = Function2<Composer, Int, Unit>

/** rememberComposableLambda under the name the decompiled lambdas use. */
object ComposableContents {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableContent =
        composableLambda(composer, key, true, block) as ComposableContent
}

/** A compiled composable lambda as a `@Composable () -> Unit` slot (it runs on the current composer). */
fun asComposable(content: ComposableContent): @Composable () -> Unit = { content.invoke(currentComposer, 0) }
