/*
 * Reads the app's colours and typography from composition locals through an explicit Composer, and
 * uses them to draw a favourite as one row. favoriteRow reads both values before it enters
 * invokeComposable. It then lays out an optional tinted icon followed by a text column. The name
 * and the second line share the neutral foreground colour and differ only in text style.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import com.zenvitix.marine.androidapp.data.model.favorite.FavoriteImpl
import theme.AppColors
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.neutral

/** Theme reads and the favourite row of the explicit-Composer composables of [UiHelpers]. */
object UiComponents {

    /**
     * consume reads the value LocalAppColors holds at the current point of composition, so it may
     * be called only while composer is composing.
     */
    @JvmStatic
    fun colors(composer: Composer): AppColors = composer.consume(LocalAppColors)

    /**
     * Same as colors, for LocalAppTypography.
     */
    @JvmStatic
    fun typography(composer: Composer): AppTypography = composer.consume(LocalAppTypography)

    /** One favourite: its icon in its tint, then its name over its second line. */
    @JvmStatic
    fun favoriteRow(modifier: Modifier, favorite: FavoriteImpl, composer: Composer, changed: Int) {
        val colors = colors(composer)
        val typography = typography(composer)
        composer.invokeComposable {
            Row(modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // A drawableId of 0 means no icon: the image and its 8 dp gap are both left out,
                // so the text starts at the row's edge.
                if (favorite.drawableId != 0) {
                    // A drawableTint of 0 leaves the icon in its own colours; any other value is
                    // read by Color(Int) as an ARGB colour int.
                    Image(
                        painterResource(favorite.drawableId), null, Modifier.size(20.dp),
                        colorFilter = if (favorite.drawableTint != 0) ColorFilter.tint(Color(favorite.drawableTint)) else null
                    )
                    Spacer(Modifier.width(8.dp))
                }
                Column {
                    // The Long returned by foreground() is reinterpreted as the packed bits of a
                    // Color.
                    Text(favorite.name, color = Color(colors.neutral().foreground().toULong()), style = typography.body)
                    // An empty underName draws no second line, so the name alone is centred
                    // against the icon.
                    if (favorite.underName.isNotEmpty()) {
                        Text(favorite.underName, color = Color(colors.neutral().foreground().toULong()), style = typography.caption)
                    }
                }
            }
        }
    }
}
