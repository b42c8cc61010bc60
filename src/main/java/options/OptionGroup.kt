package options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** A group of options: its title and the option chosen. */
class OptionGroup(@JvmField val title: String, @JvmField val selected: Any?)

object OptionGroups {
    /** The group's title over its options, each a radio row; a click chooses it. */
    @JvmStatic
    fun optionGroup(group: OptionGroup, options: List<*>, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) =
        composer.invokeComposable {
            Column {
                Text(group.title)
                options.forEach { option ->
                    Row(Modifier.clickable { onSelect(option) }) {
                        RadioButton(option == group.selected, { onSelect(option) })
                        Text(option.toString())
                    }
                }
            }
        }
}
