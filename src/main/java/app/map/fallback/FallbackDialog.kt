package app.map.fallback

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The map's fallback notice (app.map.MapComposeLambda kind 5): the parameter and the provider the map fell back to,
 * shown once [fallBack] is set and no longer [loading]; its button and a tap outside run [onDismiss].
 */
@Composable
fun FallbackDialog(fallBack: MapFallBack?, loading: Boolean, onDismiss: () -> Unit) {
    if (fallBack == null || loading) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(android.R.string.ok.let { androidx.compose.ui.res.stringResource(it) }) } },
        title = { Text(fallBack.parameter.name) },
        text = { Text(fallBack.provider.name) }
    )
}
