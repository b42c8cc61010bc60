package optionlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import options.OptionItem

/** Rows of selectable option lists, called with an explicit Composer. */
object OptionList {

    /** An option as a row: a checkbox, checked when [item] is in [selected], and its label; a tap hands it to [onChange]. */
    @JvmStatic
    fun OptionRow(item: OptionItem, selected: List<*>, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1112913722)
        composer.invokeComposable {
            Row(Modifier.fillMaxWidth().clickable { onChange(item) }.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Checkbox(item in selected, { onChange(item) })
                Text(item.label, Modifier.padding(start = 8.dp))
            }
        }
        composer.endReplaceGroup()
    }
}
