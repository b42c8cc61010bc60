package sections

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The title above a content section; a null [modifier] is the plain Modifier.
 */
@Composable
fun SectionTitle(modifier: Modifier?, title: String) {
    Text(
        title,
        (modifier ?: Modifier).padding(horizontal = 15.dp, vertical = 10.dp),
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold
    )
}
