package components

import alerts.model.AlertFilter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import dialogs.DialogState
import editorial.EditorialItem

/** Cards and dialogs shared by several screens, for callers that pass their Composer explicitly. */
object CommonViews {

    /** An editorial entry as a card: its title, then its subtitle when it has one. */
    @JvmStatic
    fun EditorialCard(modifier: Modifier, item: EditorialItem, composer: Composer, changed: Int) {
        composer.invokeComposable {
            Card(modifier) {
                Column(Modifier.padding(12.dp)) {
                    Text(item.title)
                    item.subtitle?.let { Text(it) }
                }
            }
        }
    }

    /** A dialog with the state's title and message and one button per choice; a choice is passed to [onChoice]. */
    @JvmStatic
    fun DialogContent(state: DialogState, onChoice: Function1<Any?, Unit>, composer: Composer, changed: Int) {
        composer.invokeComposable {
            AlertDialog(
                onDismissRequest = { onChoice.invoke(null) },
                confirmButton = {
                    state.choices.forEach { choice -> TextButton(onClick = { onChoice.invoke(choice) }) { Text(choice) } }
                },
                title = state.title?.let { title -> { Text(title) } },
                text = { Text(state.message) },
            )
        }
    }

    /** An alert filter as a card: its name and the name under it. */
    @JvmStatic
    fun AlertFilterCard(modifier: Modifier, filter: AlertFilter, composer: Composer, changed: Int) {
        composer.invokeComposable {
            Card(modifier) {
                Column(Modifier.padding(12.dp)) {
                    Text(filter.name)
                    Text(filter.underName)
                }
            }
        }
    }
}
