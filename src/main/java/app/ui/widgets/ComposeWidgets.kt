package app.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvitix.marine.androidapp.R

/**
 * The widgets of the account screens (login, sign-up, password recovery, profile deletion).
 */
object ComposeWidgets {

    /** A dialog showing [message] with an OK button; the button or a dismiss request calls [onDismiss]. */
    @JvmStatic
    @Composable
    fun confirmDialog(message: String, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
            text = { Text(message) }
        )
    }

    /** A text button showing [text], after [icon] when there is one. */
    @JvmStatic
    @Composable
    fun textButton(
        modifier: Modifier? = null,
        onClick: () -> Unit,
        enabled: Boolean = true,
        text: String,
        icon: ImageVector? = null
    ) {
        TextButton(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled) {
            if (icon != null) {
                Icon(icon, null, Modifier.padding(end = 8.dp))
            }
            Text(text)
        }
    }

    /**
     * The card of the account forms: a back arrow when [onBack] is given and [showHeader] is set,
     * the [header] title when [showHeader] is set, the [alert] slot, the form [content] and the
     * [bottomContent], in a column across the width; while [isLoading] a progress indicator covers
     * the card.
     */
    @JvmStatic
    @Composable
    fun credentialsCard(
        modifier: Modifier,
        header: String,
        isLoading: Boolean,
        showHeader: Boolean = true,
        alert: (@Composable () -> Unit)? = null,
        onBack: (() -> Unit)? = null,
        bottomContent: (@Composable ColumnScope.() -> Unit)? = null,
        content: @Composable ColumnScope.() -> Unit
    ) {
        Box(modifier) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                if (showHeader) {
                    if (onBack != null) {
                        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "") }
                    }
                    Text(header, Modifier.padding(bottom = 16.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                }
                alert?.invoke()
                content()
                bottomContent?.invoke(this)
            }
            if (isLoading) {
                Box(Modifier.matchParentSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
        }
    }

    /** The brand header: the app logo across the top of a screen. */
    @JvmStatic
    @Composable
    fun brandHeader(modifier: Modifier) {
        androidx.compose.foundation.Image(
            androidx.compose.ui.res.painterResource(R.drawable.header_img_logo), null, modifier.fillMaxWidth().padding(vertical = 8.dp)
        )
    }

    /**
     * A title over a message, with an action button at the end of the row; the button calls [onAction] and is
     * enabled when [actionEnabled] is.
     */
    @JvmStatic
    @Composable
    fun titleWithActionButton(title: String, message: String, actionEnabled: Boolean = true, onAction: () -> Unit) {
        androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.Bold)
                Text(message)
            }
            IconButton(onClick = onAction, enabled = actionEnabled) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
            }
        }
    }
}
