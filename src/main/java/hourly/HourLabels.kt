package hourly

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/** The labels of the hourly table, for callers that pass their Composer explicitly. */
object HourLabels {

    /** A row label of the hourly table: [text], centred. */
    @JvmStatic
    fun label(modifier: Modifier?, text: String, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1561287205)
        composer.invokeComposable {
            Text(text, (modifier ?: Modifier).padding(vertical = 2.dp), textAlign = TextAlign.Center)
        }
        composer.endReplaceGroup()
    }
}
