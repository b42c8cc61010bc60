/*
 * Provides the pieces of an article screen as static composables: a full-width header image sized
 * from the screen width, a centered header with title, divider, author picture and name, and
 * update date, a rubric badge card, and a transparent top bar with white icons and text. Slot
 * lambdas are created once in the companion and passed in as the top bar's default actions and its
 * title. Colors and fonts are read from the LocalArticleColors and LocalArticleFonts composition
 * locals.
 */
package app.article.ui3

import android.text.Html
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.ActionsContent
import app.article.LocalArticleColors
import app.article.LocalArticleFonts
import app.author.Author
import app.compose.CapturedContent
import app.editorial.EditorialArticle
import app.editorial.Rubric
import app.image.NetworkImage
import app.imagecontent.ArticleImageContent
import app.slots.SlotContent
import app.topbar.NavigationIconContent
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.eldetra.component.article.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Composables of the article screen and the slot contents they use.
 */
abstract class ArticleComposables {
    companion object {
        // Default actions of the top bar
        @JvmField
        val headerSlot: @Composable RowScope.() -> Unit = ActionsContent(15)

        // Title of the top bar
        @JvmField
        val dividerSlot: @Composable () -> Unit = SlotContent(7)

        @JvmField
        val spacerSlot: @Composable () -> Unit = SlotContent(8)

        /**
         * Article image spanning the screen width; [large] uses a 64:15 ratio, otherwise 9:5.
         */
        @JvmStatic
        @Composable
        fun ArticleHeaderImage(article: EditorialArticle, large: Boolean) {
            // screenWidthDp is the current configuration's width in dp, so the image follows
            // rotation and window resizes.
            val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
            val imageUrl = article.imageUrl
            val imageWidth = with(LocalDensity.current) { screenWidth.dp.toPx() }.toInt()
            // The width is already in whole pixels, while the height stays in dp until the call
            // converts it. For a 360 dp screen, large gives 360 * 15 / 64 = 84.375 dp and
            // otherwise 360 * 5 / 9 = 200 dp, both then turned into pixels with the current
            // density and truncated to Int.
            val imageHeight = if (large) screenWidth * 15 / 64 else screenWidth * 5 / 9
            NetworkImage(
                null,
                imageUrl,
                null,
                Alignment.Center,
                0f,
                0,
                imageWidth,
                with(LocalDensity.current) { imageHeight.dp.toPx() }.toInt(),
                large,
                null,
                ArticleImageContent(article, 2),
            )
        }

        @JvmStatic
        @Composable
        fun ArticleHeader(author: Author, lastUpdate: Date, title: String) {
            Column(
                modifier = Modifier.padding(horizontal = 15.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title may contain HTML. fromHtml in compact mode parses tags and entities,
                // and toString keeps only the plain text, dropping any styling spans.
                Text(
                    text = Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT).toString(),
                    color = LocalArticleColors.current.titleColor,
                    fontSize = 18.sp,
                    fontFamily = LocalArticleFonts.current.titleFont,
                    textAlign = TextAlign.Center,
                )
                // Equal spacers above and below the divider keep 15 dp between it and both the
                // title and the author row.
                Spacer(Modifier.height(15.dp))
                HorizontalDivider()
                Spacer(Modifier.height(15.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The author picture is clipped to a 35 dp circle; if loading fails, the
                    // bundled drawable is painted instead.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(author.pictureUrl).build(),
                        contentDescription = null,
                        modifier = Modifier.clip(CircleShape).size(35.dp),
                        error = painterResource(R.drawable.ic_equipe_figaro_nautisme),
                    )
                    val name = author.name
                    // With no name, the spacer is skipped as well, so no gap trails the picture.
                    if (name != null) {
                        Spacer(Modifier.width(5.dp))
                        Text(
                            text = name,
                            color = LocalArticleColors.current.authorColor,
                            fontSize = 12.sp,
                            fontFamily = LocalArticleFonts.current.textFont,
                        )
                    }
                }
                Spacer(Modifier.height(5.dp))
                // The formatter is created on each recomposition with the device's default locale,
                // printing a two-digit day, the full localized month name and a four-digit year.
                Text(
                    text = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(lastUpdate),
                    color = LocalArticleColors.current.dateColor,
                    fontSize = 12.sp,
                    fontFamily = LocalArticleFonts.current.textFont,
                )
            }
        }

        @JvmStatic
        @Composable
        fun RubricBadge(rubric: Rubric) {
            // Only the top corners are rounded, leaving the bottom edge square; the container
            // color comes from the rubric and the body from CapturedContent built with the same
            // rubric.
            Card(
                shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
                colors = CardDefaults.cardColors(containerColor = rubric.color),
                content = CapturedContent(rubric, 14),
            )
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun ArticleTopBar(actions: @Composable RowScope.() -> Unit = headerSlot, navigateUp: () -> Unit) {
            // The container is transparent, so whatever is drawn behind the bar shows through, and
            // the navigation icon, title and actions are all tinted white. Callers may replace the
            // actions, but the title is always dividerSlot, and the navigation icon content wraps
            // navigateUp.
            TopAppBar(
                title = dividerSlot,
                navigationIcon = NavigationIconContent(6, navigateUp),
                actions = actions,
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent,
                    navigationIconContentColor = Color.White,
                    titleContentColor = Color.White,
                    actionIconContentColor = Color.White,
                ),
            )
        }
    }
}
