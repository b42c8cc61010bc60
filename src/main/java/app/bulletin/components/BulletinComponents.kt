package app.bulletin.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zenvitix.marine.androidapp.R
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import weather.Forecast2
import weather.Section

/** Cards of the bulletin screen, for callers that pass their Composer explicitly. */
object BulletinComponents {

    /**
     * The forecast's summary card: the place's name and under-name, and a button for each tab of the forecast
     * screen that [data] fills (live observations, the model comparator); a tap reports the tab to [onClick].
     */
    @JvmStatic
    fun summaryCard(modifier: Modifier, data: Forecast2, onClick: (Section) -> Unit, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-2039116254)
        composer.invokeComposable {
            Card(modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Column(Modifier.padding(16.dp)) {
                    Text(data.location.name, style = MaterialTheme.typography.titleMedium)
                    if (data.location.underName.isNotEmpty()) {
                        Text(data.location.underName, style = MaterialTheme.typography.bodySmall)
                    }
                    Row {
                        if (data.configuration.showLive && data.live.isNotEmpty()) {
                            TextButton(onClick = { onClick(Section.LIVE) }) { Text(stringResource(R.string.bulletin_live)) }
                        }
                        if (data.configuration.showComparator) TextButton(onClick = { onClick(Section.COMPARATOR) }) { Text(stringResource(R.string.compare)) }
                    }
                }
            }
        }
        composer.endReplaceGroup()
    }

    /** The title of a section of the bulletin list. */
    @JvmStatic
    fun sectionTitle(modifier: Modifier?, text: String, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1286553104)
        composer.invokeComposable {
            Text(text, (modifier ?: Modifier).fillMaxWidth().padding(16.dp, 12.dp), style = MaterialTheme.typography.titleMedium)
        }
        composer.endReplaceGroup()
    }
}
