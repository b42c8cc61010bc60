package tables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * A carousel section of reports: its [title], the report [items] and the [sponsor] shown under them (null: none).
 */
data class ReportSection(val title: String, val items: List<ReportItem>, val sponsor: ReportSponsor?)

/** One report of a carousel: its title, text and picture (null: none). */
data class ReportItem(val title: String, val text: String?, val imageUrl: String?)

/** The sponsor of a report section, shown by its logo. */
data class ReportSponsor(val logoUrl: String?)

/**
 * One report card of a carousel: its picture over its title and text, in a rounded frame.
 */
@Composable
fun ReportCard(item: ReportItem) {
    Column(
        Modifier.width(250.dp).border(1.dp, Color(0xFFD9D9D9), RoundedCornerShape(8.dp)).padding(10.dp)
    ) {
        if (item.imageUrl != null) {
            AsyncImage(model = item.imageUrl, contentDescription = item.title, modifier = Modifier.width(230.dp))
        }
        Text(item.title, style = MaterialTheme.typography.titleSmall)
        if (item.text != null) {
            Text(item.text, style = MaterialTheme.typography.bodySmall)
        }
    }
}
