/*
 * Fills a lazy list for the article map screen with two items. The first is a header that stacks
 * the article picture, a dark gradient and the top app bar. The second is the article body, drawn
 * by ScreenContent with the same compact flag and click callbacks.
 */
package app.article.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.editorial.EditorialArticle2
import com.eldetra.component.article.ui.article.components.ArticleTopAppBar
import com.eldetra.component.article.ui.components.MCAsyncImage

/**
 * The list content of [ArticleMapContent], as the built eldetra ArticleScreen's: a header item (the article's
 * picture, a dark gradient and the top bar over it), then the article body column ([ScreenContent] kind 0).
 */
class ArticleMapListContent(
    private val article: EditorialArticle2?,
    private val compact: Boolean,
    private val navigateUp: Function0<*>,
    private val onArticleClicked: Function1<*, *>,
    private val onLocationClicked: Function1<*, *>,
    private val content: Function2<*, *, *>?,
    private val kind: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The article must be non-null here: a null article makes this cast throw before any item
        // is added.
        val article = article as EditorialArticle2
        scope.item {
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                // Height keeps a 9:5 ratio on compact screens and 64:15 when expanded, as the built header picture.
                val screenWidth = LocalConfiguration.current.screenWidthDp.dp
                val density = LocalDensity.current
                // The picture is sized in pixels from the screen width. On a 360dp-wide screen it
                // is 360dp wide and 200dp tall (360*5/9) when compact is false, or 84.375dp tall
                // (360*15/64) when it is true.
                MCAsyncImage(
                    url = article.pictureUrl.orEmpty(),
                    contentDescription = "",
                    width = with(density) { screenWidth.roundToPx() },
                    height = with(density) { (if (!compact) screenWidth * 5 / 9 else screenWidth * 15 / 64).roundToPx() },
                    alignment = Alignment.BottomCenter,
                    isExpandedScreen = compact,
                )
                // Box children draw in order, so this 120dp band, fading from 80% black to
                // transparent, lies over the top of the picture and under the bar.
                Box(
                    modifier = Modifier.height(120.dp).fillMaxWidth()
                        .background(brush = Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.8f), Color.Transparent))),
                )
                ArticleTopAppBar(navigateUp = { navigateUp() })
            }
        }
        scope.item {
            // content must be non-null, since the cast throws on null; ScreenContent is invoked
            // directly with this item scope and the current composer.
            ScreenContent(compact, article, onArticleClicked, onLocationClicked, content as Function2<*, *, *>)
                .invoke(this, currentComposer, 0)
        }
    }
}
