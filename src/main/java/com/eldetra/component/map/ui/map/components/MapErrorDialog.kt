/*
 * Shows a fixed error alert with an OK button; the caller controls whether it is shown and should
 * hide it from onDismissRequest.
 */
package com.eldetra.component.map.ui.map.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eldetra.component.map.R

@Composable
internal fun MapErrorDialog(onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(text = stringResource(R.string.error_title)) },
        text = { Text(text = stringResource(R.string.correlation_error_content)) },
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                // The only button sits in the dismiss slot and calls the same callback as tapping
                // outside, since the confirm slot is empty.
                Text(text = stringResource(R.string.button_ok))
            }
        },
    )
}
