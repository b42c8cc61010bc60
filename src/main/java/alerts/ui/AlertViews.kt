/*
 * Renders an alert summary as a Material 3 card for callers that pass the Composer and change
 * flags themselves, running the content through invokeComposable.
 */
package alerts.ui

import alerts.model.AlertSummary
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

object AlertViews {
    /** An alert as a card: its title, then its description when it has one. */
    @JvmStatic
    fun AlertSummaryCard(modifier: Modifier, alert: AlertSummary, composer: Composer, changed: Int) {
        composer.invokeComposable {
            Card(modifier) {
                // The 12 dp padding sits inside the card, around both lines of text.
                Column(Modifier.padding(12.dp)) {
                    Text(alert.title)
                    // A null description adds no second line, so the card shows only the title.
                    alert.description?.let { Text(it) }
                }
            }
        }
    }
}
