package app.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** The pending search filter that a filter choice edits (the selector passes it on; it reads none of its members). */
class SearchFilter

/** The search filters' choices, called with an explicit Composer. */
object SearchFilterViews {
    /**
     * [label] over a chip per item of [items], the one at [selectedIndex] selected; a tap applies the tapped item:
     * [onApply] gets it (with the [pending] filter left as it is).
     */
    @JvmStatic
    @OptIn(ExperimentalLayoutApi::class)
    fun FilterSelector(
        label: String,
        items: List<*>,
        selectedIndex: Int,
        pending: SearchFilter,
        onApply: Function1<*, *>,
        composer: Composer,
        changed: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val apply = onApply as (Any?) -> Any?
        composer.invokeComposable {
            Column {
                Text(label)
                FlowRow {
                    items.forEachIndexed { index, item ->
                        FilterChip(selected = index == selectedIndex, onClick = { apply(item) }, label = { Text(item.toString()) })
                    }
                }
            }
        }
    }
}
