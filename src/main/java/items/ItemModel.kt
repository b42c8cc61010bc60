package items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** A list item's title. */
class ItemModel(@JvmField val title: String)

/** The items chosen in a list. */
class ItemSelection(@JvmField val selected: Set<Any?>)

object ItemLists {
    /** The items of [list], each with a check box showing whether [selection] holds it; a click toggles it. */
    @JvmStatic
    fun selectableList(list: List<*>, selection: ItemSelection, onToggle: (Any?) -> Unit, composer: Composer, changed: Int) =
        composer.invokeComposable {
            Column {
                list.forEach { item ->
                    Row(Modifier.clickable { onToggle(item) }) {
                        Checkbox(item in selection.selected, { onToggle(item) })
                        Text((item as? ItemModel)?.title ?: item.toString())
                    }
                }
            }
        }
}
