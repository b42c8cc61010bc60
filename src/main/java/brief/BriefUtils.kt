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
