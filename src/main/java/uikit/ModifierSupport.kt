/*
 * Gives Compose names that Java callers can reach: Modifier aliased as ViewModifier, TopStart as a
 * static field, and materialize as a static method.
 */
package uikit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

typealias ViewModifier = Modifier

object Alignments {
    /**
     * JvmField makes TOP_START a plain static field for Java, with no getter.
     */
    @JvmField
    val TOP_START: Alignment = Alignment.TopStart
}

object ModifierSupport {
    /** Resolves the composed elements of [modifier] on [composer] (Composer.materialize). */
    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
