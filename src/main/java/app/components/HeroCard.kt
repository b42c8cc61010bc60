/*
 * Shows a headline string in a full-width Material card, drawn on the Composer the caller passes
 * in through invokeComposable.
 */
package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/** The day's headline under the archive's page tabs: [hero] in a card. */
fun HeroCard(modifier: Modifier, hero: String, composer: Composer, changed: Int) {
    composer.invokeComposable {
        Card(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            // The text has its own 16 dp padding inside the card, apart from the card's outer 16
            // dp horizontal and 8 dp vertical padding.
            Text(hero, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
        }
    }
}
