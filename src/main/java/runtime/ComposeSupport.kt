@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the layout-node expansion uses compose internals (ComposeUiNode, updateChangedFlags)
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/** The Compose runtime under the names the decompiled lambdas (app.ui.ScreenContent) use. */
typealias UiComposer = Composer
typealias MutableValue = MutableState<Any?>
typealias ObservableState = State<Any?>
typealias LocalValues = CompositionLocalMap

/** The runtime helpers those lambdas call with an explicit Composer: the inline `Updater` set calls and changed flags. */
object ComposeSupport {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** Updater.set: applies [setter] to the current node when [value] is new (or the node is being inserted). */
    @JvmStatic
    internal fun <T> setValue(value: T, setter: ComposeUiNode.(T) -> Unit, composer: Composer) {
        Updater<ComposeUiNode>(composer).set(value, setter)
    }

    /** The compound key hash is set on the node when inserting or when it changed. */
    @JvmStatic
    internal fun setKeyHash(composer: Composer, hash: Int, setter: ComposeUiNode.(Int) -> Unit) = setValue(hash, setter, composer)

    /** Runs [block] on the current node (Updater.update). */
    @JvmStatic
    internal fun runUpdate(composer: Composer, block: ComposeUiNode.() -> Unit) = Updater<ComposeUiNode>(composer).update(Unit) { block() }
}
