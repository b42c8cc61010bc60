package banners

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The sponsor's logo under a section; nothing is shown without a [logoUrl]. A null [modifier] is the plain Modifier.
 */
@Composable
fun SponsorBanner(modifier: Modifier?, logoUrl: String?) {
    if (logoUrl.isNullOrEmpty()) return
    AsyncImage(
        model = logoUrl,
        contentDescription = null,
        modifier = (modifier ?: Modifier).fillMaxWidth().height(40.dp).padding(vertical = 5.dp),
        contentScale = ContentScale.Fit
    )
}
