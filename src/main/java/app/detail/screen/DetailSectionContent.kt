/*
 * Lays out an article's image, title and date inside a ConstraintLayout scope. It marks
 * initialized, records helpersHashCode, resets the scope and creates three fresh references. The
 * image is pinned to the parent's top, and the title sits under the image. SpreadConstraints mode
 * 0 places the date under the title with the image's width. The title's HTML is reduced to plain
 * text and capped at two lines. If helpersHashCode at the end differs from its starting value,
 * onClick runs as a SideEffect once this composition is applied.
 */
package app.detail.screen

import android.text.Html
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.editorial.ArticleItem
import java.text.SimpleDateFormat
import java.util.Locale

// helpersHashCode is only published for ConstraintLayout's inline content wrapper
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@Composable
fun ConstraintLayoutScope.DetailSectionContent(
    initialized: MutableState<Unit>,
    onClick: () -> Unit,
    detailData: ArticleItem,
) {
    initialized.value = Unit
    // This is read before reset() so that the final comparison covers everything built in this
    // pass.
    val startingHelpersHashCode = helpersHashCode
    reset()

    val (image, title, date) = createRefs()
    coil.compose.AsyncImage(
        detailData.pictureUrl,
        modifier = Modifier.constrainAs(image, ConstrainTopToBottom),
        contentDescription = detailData.title
    )

    val textModifier = Modifier.constrainAs(title) {
        top.linkTo(image.bottom)
    }
    Text(
        Html.fromHtml(detailData.title, Html.FROM_HTML_MODE_COMPACT).toString(),
        modifier = textModifier,
        color = MaterialTheme.colorScheme.primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )

    val textModifier1 = Modifier.constrainAs(date, SpreadConstraints(title, image, 0))
    Text(
        SimpleDateFormat(
            "dd MMMM yyyy",
            Locale.getDefault()
        )
            .format(detailData.lastUpdate), textModifier1,
        fontSize = 12.sp,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )

    // Helpers changed during this pass: the layout has to be measured again
    if (helpersHashCode != startingHelpersHashCode) {
        SideEffect(onClick)
    }
}
