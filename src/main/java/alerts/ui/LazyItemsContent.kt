package alerts.ui

import app.editorial.EntityInfo
import app.ui2.IndexGetter
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

class LazyItemsContent(
    private val items: List<Any?>,
    private val onSelected: (Any?) -> Unit,
    private val branch: Int
) : Function1<Any?, Unit> {

    /**
     * Defaults to branch 2.
     */
    constructor(items: List<Any?>, onSelected: (Any?) -> Unit) : this(items, onSelected, 2)

    override fun invoke(arg: Any?) {
        when (branch) {
            0 -> {

            val scope = arg as LazyListScope

            // Branch 0 and the else branch differ only in the IndexGetter and ItemListContent
            // arguments.
            scope.items(items.size, null, IndexGetter(items, 1) as (Int) -> Any?, m_2(802480018, ItemListContent(items, onSelected, 0), true))
            }
            1 -> {

                val position = arg as Float

                // Position 2.7 gives index 2, and -1.0 gives 0. Values past the end clamp to the
                // last index. An empty list makes coerceIn throw.
                val selectedIndex = position.toInt().coerceIn(0, items.lastIndex)

                onSelected(items[selectedIndex])
            }
            2 -> {

                        val newItems = arg as List<Any?>

                        // Keep the current items that are not flagged, after the new ones
                        val filteredItems = items.filterNot {

                            (it as EntityInfo).enabled
                        }
                        // New items come first. Every current item must be an EntityInfo or the
                        // cast throws.
                        onSelected(newItems + filteredItems)
            }
            else -> {

                val scope = arg as LazyListScope

                scope.items(items.size, null, IndexGetter(items, 11) as (Int) -> Any?, m_2(802480018, ItemListContent(items, onSelected, 1), true))
            }
        }
    }
}

/**
 * The item content of a lazy list built from the decompiled ItemListContent (a Function4 over scope, index, composer,
 * changed), handed on through an unchecked cast: `as` to a function type of arity 4 checks the arity, and a
 * ComposableLambda reports arity 2 to that check.
 */
private fun m_2(key: Int, block: Any, tracked: Boolean): @androidx.compose.runtime.Composable LazyItemScope.(Int) -> Unit =
    unchecked(composableLambdaInstance(key, tracked, block))

@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any?): T = value as T
