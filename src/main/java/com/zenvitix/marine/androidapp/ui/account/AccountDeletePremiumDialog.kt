/*
 * Shows a modal alert with one message and an OK button. Both the button and dismiss requests call
 * onDismissRequest. Because back presses and outside taps are turned off, the caller must hide the
 * dialog in that callback.
 */
package com.zenvitix.marine.androidapp.ui.account

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.zenvitix.marine.androidapp.R

@Composable
fun AccountDeletePremiumDialog(
    onDismissRequest: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(id = R.string.ok_button))
            }
        },
        text = {
            Text(text = stringResource(R.string.account_my_subscription_apple_store_shift_content))
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
    )
}
