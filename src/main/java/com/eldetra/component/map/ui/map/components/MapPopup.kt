/*
 * Shows the map's modal message box: a Dialog window holding a rounded surface, whose column
 * stacks the caller's content and then a right-aligned OK button. Confirming and dismissing go to
 * separate callbacks, and nothing here hides the dialog, so whether OK also closes it is up to the
 * caller.
 */
package com.eldetra.component.map.ui.map.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * Modal message box of the map: the caller's [content] above an OK button that calls
 * [onConfirmClicked]; back or a tap outside calls [onDismissRequest].
 */
@Composable
internal fun MapPopup(
    content: @Composable ColumnScope.() -> Unit,
    onConfirmClicked: () -> Unit,
    onDismissRequest: () -> Unit,
) = Dialog(onDismissRequest = onDismissRequest) {
    Surface(shape = RoundedCornerShape(10.dp), color = MaterialTheme.colorScheme.surface) {
        // The bottom padding is 8dp, against 20dp on the other sides, so the text button sits
        // close to the lower edge.
        Column(modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 8.dp)) {
            content()
            TextButton(onClick = onConfirmClicked, modifier = Modifier.align(Alignment.End)) {
                // The platform's own OK string, which needs no resource of the app.
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}
