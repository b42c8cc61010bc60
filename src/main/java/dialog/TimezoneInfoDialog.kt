package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenvitix.marine.androidapp.R

/** Explains the time zone of the bulletin's hours: [title] (the zone) over [description]; OK confirms. */
@Composable
fun TimezoneInfoDialog(onDismiss: () -> Unit, onConfirm: () -> Unit, title: String, description: String) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.ok)) } },
        title = { Text(title) },
        text = { Text(description) },
    )
}
