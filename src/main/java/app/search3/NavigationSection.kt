@file:Suppress("UNCHECKED_CAST")

package app.search3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/**
 * One section of the user-navigation screen: its [title] over its [items], [columns] entries a row, each entry drawn
 * by [itemContent] (scope, item, composer, changed).
 */
fun navigationSection(
    modifier: Modifier?,
    title: String,
    items: List<*>,
    columns: Int,
    itemContent: Function4<Any?, Any?, Composer, Int, Any?>,
    composer: Composer,
    changed: Int,
) {
    composer.invokeComposable {
        Column(
            (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            for (row in items.chunked(columns.coerceAtLeast(1))) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    val scope: RowScope = this
                    for (item in row) {
                        Box(Modifier.weight(1f)) { itemContent.invoke(scope, item, currentComposer, 0) }
                    }
                    // A short last row keeps the entries' width.
                    repeat(columns - row.size) { Box(Modifier.weight(1f)) {} }
                }
            }
        }
    }
}
