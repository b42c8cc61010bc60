package parameterlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.model.menu.DetailItem

/** Rows of detail lists, called with an explicit Composer. */
object ListRows {

    /** A detail as a row: its title over its subtitle (when it has one). */
    @JvmStatic
    fun DetailRow(item: DetailItem, composer: Composer, changed: Int) {
        composer.startReplaceGroup(1623101374)
        composer.invokeComposable {
            Column(Modifier.fillMaxWidth()) {
                Text(item.title ?: item.label.orEmpty(), style = MaterialTheme.typography.bodyLarge)
                val subtitle = item.subtitle
                if (!subtitle.isNullOrEmpty()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
            }
        }
        composer.endReplaceGroup()
    }
}
