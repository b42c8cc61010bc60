package app.home2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Section layouts of the home and comparator screens.
 */
object ComparatorScreens {

    /**
     * A home section: its [title] (and [subtitle] when given) above the section's [content], which
     * is laid out in a column across the width.
     */
    @JvmStatic
    @Composable
    fun SectionColumn(
        modifier: Modifier,
        title: String,
        subtitle: String?,
        content: @Composable ColumnScope.() -> Unit
    ) {
        Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(title, Modifier.padding(bottom = 8.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            if (subtitle != null) {
                Text(subtitle, Modifier.padding(bottom = 8.dp), fontSize = 14.sp)
            }
            content()
        }
    }
}
