package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The times of a map card's forecasts ([forecasts], epoch milliseconds) as hours in the location's [timeZone]; a
 * selected card shows them bold in the primary colour. A null [modifier] is the plain Modifier.
 */
@Composable
fun ForecastTimeline(modifier: Modifier?, forecasts: List<Long>, timeZone: String, isSelected: Boolean) {
    val format = SimpleDateFormat("HH:mm", Locale.getDefault())
    format.timeZone = TimeZone.getTimeZone(timeZone)
    LazyRow(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        items(forecasts) { time ->
            Text(
                format.format(Date(time)),
                Modifier.padding(vertical = 4.dp),
                color = if (isSelected) MaterialTheme.colorScheme.primary else LocalContentColor.current,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}
