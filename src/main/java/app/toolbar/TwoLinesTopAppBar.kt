package app.toolbar

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * Top bar whose title is two lines: [firstLine] (the location name) and, when not null, [secondLine] in a smaller
 * style. [navigationIcon] sits at the start and [trailingIcon] at the end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TwoLinesTopAppBar(
    firstLine: String,
    secondLine: String?,
    navigationIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
) {
    TopAppBar(
        title = {
            Column {
                Text(text = firstLine, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (secondLine != null) {
                    Text(
                        text = secondLine,
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        },
        navigationIcon = navigationIcon,
        actions = { trailingIcon() },
    )
}
