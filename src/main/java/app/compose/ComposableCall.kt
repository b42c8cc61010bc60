package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable block on the explicit Composer of a decompiled composable: the decompiled code calls library
 * composables with its own Composer, which Kotlin source can only do through the block's compiled form.
 */
@Suppress("UNCHECKED_CAST")
fun Composer.invokeComposable(content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(this, 0)
}

/** Runs a composable block that returns a value (a remember call, a state factory) on an explicit Composer. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.composeValue(content: @Composable () -> T): T =
    (content as Function2<Composer, Int, T>).invoke(this, 0)
