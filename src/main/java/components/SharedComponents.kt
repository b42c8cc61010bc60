package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import filters.FilterModel
import graphics.DrawSpec
import items.ItemModel
import state.PanelState

object SharedComponents {
    /** A clickable row of the item's title. */
    @JvmStatic
    fun itemRow(modifier: Modifier, item: ItemModel, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.invokeComposable { Row(modifier.fillMaxWidth().clickable(onClick = onClick)) { Text(item.title) } }

    /** The filter's options, each a radio row; the selected one is the filter's value, a click selects another. */
    @JvmStatic
    fun optionList(filter: FilterModel, options: List<*>, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) =
        composer.invokeComposable {
            Column {
                Text(filter.name)
                options.forEach { option ->
                    Row(Modifier.clickable { onSelect(option) }) {
                        RadioButton(option == filter.selected, { onSelect(option) })
                        Text(option.toString())
                    }
                }
            }
        }

    /** A panel moved by the panel state's offset, its background drawn as [drawSpec] says, holding [content]. */
    @JvmStatic
    fun panel(panelState: PanelState, drawSpec: DrawSpec, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
        composer.invokeComposable {
            Box(Modifier.offset(y = panelState.offset.dp).drawBehind { drawRect(Color(drawSpec.color.toULong())) }) {
                content.invoke(currentComposer, 0)
            }
        }
}
