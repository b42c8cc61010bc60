package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a value-returning composable block (painterResource, a measure policy, a resolved colour) on the explicit
 * Composer of a decompiled composable and returns its value.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.composableValue(content: @Composable () -> T): T =
    (content as Function2<Composer, Int, T>).invoke(this, 0)
