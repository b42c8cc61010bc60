package app.location

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * The "my location" button: the drawable [id], running [action] on click.
 */
@Composable
fun ComposeUtilsLocationButton(modifier: Modifier, id: Int, action: () -> Unit) {
    Image(
        painter = painterResource(id),
        contentDescription = null,
        modifier = modifier.clickable(onClick = action)
    )
}
