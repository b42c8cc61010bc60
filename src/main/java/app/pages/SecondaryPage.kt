package app.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bulletin.model.BulletinScreenState
import app.compose.invokeComposable

/**
 * The days page of the archive: the screen's [state] title when [showContent], then its days, a tap handing the
 * day's date to [onSelect].
 */
fun SecondaryPage(modifier: Modifier, state: BulletinScreenState, showContent: Boolean, onSelect: Function1<*, *>, composer: Composer, changed: Int) {
    @Suppress("UNCHECKED_CAST")
    val select = onSelect as (Any?) -> Unit
    composer.invokeComposable {
        Column(modifier) {
            if (showContent) {
                Text(state.header, Modifier.padding(vertical = 4.dp), style = MaterialTheme.typography.titleSmall)
            }
            for (day in state.days) {
                Text(day.info.date.toString(), Modifier.clickable { select(day.info.date) }.padding(vertical = 8.dp))
            }
        }
    }
}
