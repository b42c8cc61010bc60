/*
 * Lays out one row of text labels, one per option, each clickable, padded 10 dp by 5 dp and
 * coloured with the map theme's onPrimaryContainer.
 */
package options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldetra.component.map.ui.theme.InteractiveMapTheme

/** The options over the map settings (app.map.fallback.MapSettingsScreen), in a row; a tap gives [onSelect] its index. */
@Composable
fun OptionSelector(modifier: Modifier, options: List<String>, onSelect: (Int) -> Unit) {
    Row(modifier) {
        // A click passes the option's position in the list, not its text, so two equal labels can
        // still be told apart. An empty list draws an empty row.
        options.forEachIndexed { index, option ->
            Text(
                option,
                Modifier.clickable { onSelect(index) }.padding(horizontal = 10.dp, vertical = 5.dp),
                color = InteractiveMapTheme.colorScheme.onPrimaryContainer,
            )
        }
    }
}
