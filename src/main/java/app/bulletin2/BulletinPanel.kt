/*
 * Shows one zone's forecast bulletin, then a divider, and opens an info dialog for the model the
 * user tapped in the title row. The tapped model is kept in remembered state that is handed to
 * ZoneTitle. A non-null value shows the dialog, and either dialog callback sets it back to null to
 * close it.
 */
package app.bulletin2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.eldetra.component.bulletin.R
import app.compose.generated.ForecastBulletin
import java.time.LocalDate
import dialog.TimezoneInfoDialog
import settings.DisplaySettings
import weather.Model2
import weather.ForecastTable
import theme.LocalAppColors

// Base height of the title and logo rows, scaled by the font scale
@get:JvmName("getZoneRowHeight") // read from Java (StateSetter): the getter of a Dp would have a mangled name
val ZoneRowHeight: Dp = 15.dp

@Composable
fun bulletinContent(
    zoneItem: ForecastTable,
    zoneName: String,
    date: LocalDate,
    unitSettings: DisplaySettings,
    expanded: Boolean,
    onDayChanged: (LocalDate) -> Unit
) {
    // The font scale goes into the title and logo slots so their rows grow with the user's text
    // size, e.g. a scale of 1.3 gives 15dp × 1.3 = 19.5dp.
    val scale = LocalDensity.current.fontScale
    val selectedModel = remember { mutableStateOf<Model2?>(null) }

    Column {
        ForecastBulletin(
            Modifier.padding(start = 10.dp),
            stringResource(R.string.bulletin_title),
            zoneItem,
            zoneName,
            date,
            unitSettings,
            expanded,
            { ZoneTitle(zoneItem, scale, selectedModel) },
            { _ -> ZoneLogo(zoneItem, scale) },
            onDayChanged
        )
        HorizontalDivider(color = LocalAppColors.current.borders().primary())
    }

    val metadata = selectedModel.value
    if (metadata != null) {
        val content = metadata.name + " " + metadata.resolution
        val description = metadata.description
        // Both callbacks clear the same state, so any way of leaving the dialog removes it on the
        // next recomposition; while the state is set, the dialog stays composed.
        TimezoneInfoDialog(
            { selectedModel.value = null },
            { selectedModel.value = null },
            content,
            description
        )
    }
}
