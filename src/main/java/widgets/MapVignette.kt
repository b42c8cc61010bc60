/*
 * Stacks the image and its title in one Box, so that the text is drawn over the picture rather
 * than beside it.
 */
package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * A map thumbnail: the [painter]'s image filling the card, with its [title] on the lower left.
 */
@Composable
fun MapVignette(modifier: Modifier, title: String, painter: Painter) {
    Box(modifier) {
        // Crop fills the full-width 150 dp band and clips any overflow, so pictures of any aspect
        // ratio give the same height. The title also serves as the content description.
        Image(painter, title, Modifier.fillMaxWidth().height(150.dp), contentScale = ContentScale.Crop)
        // Drawn after the image, so it sits on top of it. The 10 dp padding keeps it off the
        // edges.
        Text(title, Modifier.align(Alignment.BottomStart).padding(10.dp), color = Color.White)
    }
}
