package brief

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zenvitix.marine.androidapp.R

/** Small composables of the brief (bulletin summary) screens. */
object BriefUtils {

    /** A section's heading: [title] in the theme's medium title style, bold. */
    @JvmStatic
    fun SectionHeading(modifier: androidx.compose.ui.Modifier, title: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startReplaceGroup(-1791432960)
        (@androidx.compose.runtime.Composable {
            androidx.compose.material3.Text(title, modifier, style = androidx.compose.material3.MaterialTheme.typography.titleMedium, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
        } as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
        composer.endReplaceGroup()
    }

    /** The chevron that ends a row leading to a detail screen. */
    @JvmStatic
    @Composable
    fun ChevronIcon(modifier: Modifier) {
        Icon(painterResource(R.drawable.ic_chevron_right), null, modifier)
    }

    /** The brief's header: the app logo across the top. */
    @JvmStatic
    @Composable
    fun BriefHeader(modifier: Modifier) {
        Image(painterResource(R.drawable.header_img_logo), null, modifier.fillMaxWidth().height(48.dp).padding(vertical = 8.dp))
    }
}
