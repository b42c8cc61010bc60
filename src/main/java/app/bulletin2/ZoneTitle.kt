/*
 * Shows the first model's name in bold as a one-line caption with an asterisk appended. Tapping
 * the row stores that model in the shared state, which bulletinContent reads to open its info
 * dialog. When the table has no model, nothing is drawn and there is nothing to tap.
 */
package app.bulletin2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.color.ZoneTitleColor
import weather.Model2
import weather.ForecastTable
import theme.LocalAppTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight

@Composable
fun ZoneTitle(zoneItem: ForecastTable, padding: Float, selectedTabIndex: MutableState<Model2?>) {
    // The same first-model lookup as ZoneLogo keeps the title and logo rows describing the same
    // model.
    val uZone = zoneItem.model.firstOrNull() as Model2?
    if (uZone != null) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(ZoneRowHeight * padding)
                .clickable { selectedTabIndex.value = uZone },
            contentAlignment = Alignment.CenterStart
        ) {
            // With softWrap off, one line and ellipsis overflow, a long name is cut with an
            // ellipsis, and the trailing asterisk may be cut with it.
            Text(
                text = uZone.name + " *",
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = LocalAppTypography.current.caption.copy(
                    color = ZoneTitleColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
