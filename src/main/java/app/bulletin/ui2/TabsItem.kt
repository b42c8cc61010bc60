/*
 * Shows the content of the selected tab inside one lazy-list item, animating between sections when
 * the selected tab changes. The section is read from selectedTab, and the remaining constructor
 * values go into a TabsItemContent block that AnimatedContent invokes with each target section.
 * The transition spec and the content lambda are both remembered, so recompositions keep the same
 * instances.
 */
package app.bulletin.ui2

import androidx.compose.runtime.Composer

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import app.callbacks.IndexedCallback
import app.compose.composeValue
import app.compose.invokeComposable
import app.ui.gesture.StateHolder
import weather.Forecast2
import weather.Section

class TabsItem(
    val selectedTab: MutableState<*>,
    val content: Forecast2,
    val expandedState: StateHolder,
    val onItemClick: (Section) -> Unit,
    val collapsedState: StateHolder,
    val isLoading: MutableState<*>,
    val lazyState: ComposableLambda,
    val showHeader: Boolean
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override operator fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Skipping needs bit 4 set and bit 0 clear. With changed = 16 the item may skip while the
        // composer is skipping, and with 17 it always rebuilds.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading selectedTab.value ties this item to the selection, and the value must be a
            // Section or the cast throws.
            val section = selectedTab.value as Section
            // IndexedCallback(27) is remembered with no keys, so the transition spec is created
            // once and never rebuilt.
            composer.startReplaceGroup(1899442540)
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Empty) {
                remembered = IndexedCallback(27)
                composer.updateRememberedValue(remembered)
            }
            val transition = remembered as Function1<*, *>
            composer.endReplaceGroup()
            // rememberComposableLambda keeps one lambda instance under the given key and swaps in
            // the freshly built TabsItemContent on each composition. AnimatedContent therefore
            // sees a stable content lambda that still uses the current arguments.
            val tabContent = composer.composeValue {
                rememberComposableLambda(
                    1111925280,
                    true,
                    TabsItemContent(
                        content,
                        expandedState,
                        onItemClick,
                        collapsedState,
                        isLoading,
                        lazyState,
                        showHeader
                    )
                )
            }
            // AnimatedContent compares section with its previous target. On a change, for example
            // from BULLETIN to LIVE, it runs the remembered transition and invokes the content
            // with the new target.
            composer.invokeComposable {
                AnimatedContent(
                    section,
                    transitionSpec = unchecked<AnimatedContentTransitionScope<Section>.() -> ContentTransform>(transition),
                    content = { target: Section -> tabContent.invoke(this, target, currentComposer, 0) }
                )
            }
        }
    }
}

/**
 * The cast is unchecked because T is erased, so a value of the wrong type is not caught here but
 * only where the result is first used as that type.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any?): T = value as T
