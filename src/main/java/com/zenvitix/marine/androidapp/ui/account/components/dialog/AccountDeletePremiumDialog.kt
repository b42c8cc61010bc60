/*
 * Shows an alert dialog that back press and outside taps cannot close, so the user can leave it
 * only through the confirm button.
 */
package com.zenvitix.marine.androidapp.ui.account.components.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

@Composable
fun AccountDeletePremiumDialog(onDismissRequest: () -> Unit) {
    // AlertDialog stays on screen until the caller removes it from composition, so
    // onDismissRequest must change the caller's visibility state.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onDismissRequest) {
            }
        },
        text = {
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    )
}
