package app.work

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

/** A logo drawable ([source]); [tint] is a packed Color value, 0L (unspecified) draws the logo's own colours. */
@Composable
fun LogoImage(source: Int, tint: Long) {
    Image(
        painterResource(source),
        contentDescription = null,
        colorFilter = if (tint == 0L) null else ColorFilter.tint(Color(tint.toULong())),
    )
}
