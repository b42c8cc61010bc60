/*
 * Draws a catalog as a column of full-width text rows, one per item in list order, each padded 12
 * dp and clickable; a tap hands that same item to the CatalogActions given by the caller.
 */
package catalog.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import catalog.CatalogActions

object CatalogViews {
    /** The catalog's items, one row each; a tap passes the item to [actions]. */
    @JvmStatic
    fun CatalogList(items: List<*>, actions: CatalogActions, composer: Composer, changed: Int) {
        composer.invokeComposable {
            Column {
                // An empty list leaves the column empty; a null item shows as "null" and is still
                // passed on a tap.
                items.forEach { item ->
                    Text(item.toString(), Modifier.fillMaxWidth().clickable { actions.onItemClick(item) }.padding(12.dp))
                }
            }
        }
    }
}
