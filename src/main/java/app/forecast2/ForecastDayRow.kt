/*
 * Shows one forecast's model comparison table, then a divider, plus a dialog describing a model
 * once one is picked. The table draws its legend and label cells through LegendFlagRenderer and
 * DayLabelContent, passing both the font scale so their heights follow itemSpacing. selectedItem
 * is state shared with the legend cells: a click there stores a model, the dialog shows while it
 * is non-null, and confirming or dismissing resets it to null.
 */
package app.forecast2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.compose.generated.ModelComparatorTable
import dialog.TimezoneInfoDialog
import app.ui.gesture.GestureCallback
import app.theme.dividerColor
import app.settings.LocalThemeSettings
import java.time.LocalDate
import weather.Forecast2
import weather.Model2

// Base height of one legend or day row, scaled by the font scale.
@get:JvmName("getItemSpacing") // read from Java (app.bulletin2.StateSetter): the getter of a Dp would have a mangled name
val itemSpacing = 15.dp

@Composable
internal fun showForecastDay(
    forecast: Forecast2,
    date: LocalDate?,
    gestureCallback: GestureCallback?
) {
    // Font scale from the density, 1.0 by default and larger when the user enlarges text; each
    // cell multiplies itemSpacing by it.
    val size = LocalDensity.current.fontScale

    // Model whose details are shown in the dialog.
    val selectedItem = remember { mutableStateOf<Model2?>(null) }
    Column {

        // date may be null and is passed to the table unchanged.
        ModelComparatorTable(
            modifier = Modifier
                .padding(start = 10.dp)
                .background(MaterialTheme.colorScheme.background),
            forecast.comparator,
            date,
            forecast.configuration.unitDisplay,
            onItemClickCallback = gestureCallback,
            legendRenderer = { legend, model -> LegendFlagRenderer(legend, model, size, selectedItem) },
            labelRenderer = { day, model -> DayLabelContent(day, model, size) },
        )

        HorizontalDivider(color = dividerColor(false, LocalThemeSettings.current))
    }

    // Placed outside the Column so the dialog takes no room in the layout; the title joins the
    // model's name and resolution with a space.
    selectedItem.value?.let { model ->
        TimezoneInfoDialog(
            title = "${model.name} ${model.resolution}",
            description = model.description,
            onConfirm = {
                selectedItem.value = null
            },
            onDismiss = { selectedItem.value = null }
        )
    }
}
