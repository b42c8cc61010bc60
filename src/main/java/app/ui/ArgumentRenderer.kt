package app.ui

import androidx.compose.runtime.Composer

/** A holder whose content composes for one argument with an explicit Composer (its restart lambda recomposes it). */
interface ArgumentRenderer {
    fun render(argument: Any?, composer: Composer, changed: Int)
}
