/*
 * Renders one section of articles: a header above a horizontally scrolling row of article cards
 * that snaps to items, or nothing visible when the section has no articles. SectionArticlesItem
 * owns the scroll state and sends each card's taps to onArticleClicked with that article's id.
 * ArticleArrayItem lays out one card as an image with a title and a date stacked beneath it, both
 * as wide as the image. isExpandedScreen is passed unchanged down to the image item.
 */
package com.eldetra.component.sections.ui.sections.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.text.HtmlCompat
import com.eldetra.component.sections.data.model.section.SectionArticleContent
import com.eldetra.component.sections.data.model.section.SectionArticles
import com.eldetra.component.sections.ui.articles.ArticleImageItem
import com.eldetra.component.sections.utils.format

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SectionArticlesItem(
    modifier: Modifier = Modifier,
    content: SectionArticles,
    isExpandedScreen: Boolean,
    onArticleClicked: (Int) -> Unit
) {
    // The same list state drives both the LazyRow and its snap fling behavior, so snapping lines
    // up with the row's actual item positions.
    val state = rememberLazyListState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With an empty article list the header is skipped too, leaving only an empty Column that
        // still applies the caller's modifier.
        if (content.articles.isNotEmpty()) {
            SectionHeaderItem(content = content.header)

            val fling = rememberSnapFlingBehavior(state)

            LazyRow(
                state = state,
                contentPadding = PaddingValues(horizontal = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                flingBehavior = fling
            ) {
                // The clickable sits on the card's outer modifier, so a tap anywhere on the image,
                // title or date reports the same item.id.
                items(content.articles) { item ->
                    ArticleArrayItem(
                        modifier = Modifier
                            .clickable { onArticleClicked(item.id) },
                        article = item,
                        isExpandedScreen =  isExpandedScreen
                    )
                }
            }
        }
    }
}

@Composable
internal fun ArticleArrayItem(
    modifier: Modifier = Modifier,
    article: SectionArticleContent,
    isExpandedScreen: Boolean,
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        val (image, title, date) = createRefs()

        ArticleImageItem(
            modifier = Modifier
                .constrainAs(image) {
                    // Only the image's top is pinned; its width comes from ArticleImageItem
                    // itself, and the texts below borrow that width.
                    top.linkTo(parent.top)
                }
            , color =  article.rubric.color
            , pictureUrl = article.pictureUrl
            , isExpandedScreen =  isExpandedScreen
        )

            // The title is parsed as HTML and then flattened with toString, so markup and entities
            // show as plain text without styling, cut to two lines with an ellipsis.
            Text(
                text = HtmlCompat.fromHtml(
                    article.title,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                ).toString(),
                modifier = Modifier
                    .constrainAs(title) {
                        // Linking start and end to the image with fillToConstraints makes the
                        // title exactly as wide as the image, so long titles wrap instead of
                        // widening the card.
                        top.linkTo(image.bottom, margin = 5.dp)
                        start.linkTo(image.start)
                        end.linkTo(image.end)
                        width = Dimension.fillToConstraints
                    },
                color = MaterialTheme.colorScheme.primary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // The last-update date sits 5dp below the title, matches the image width the same way,
            // and is formatted with the pattern dd MMMM yyyy through the format extension on one
            // line.
            Text(
                text = article.lastUpdate.format("dd MMMM yyyy"),
                modifier = Modifier
                    .constrainAs(date) {
                        top.linkTo(title.bottom, margin = 5.dp)
                        start.linkTo(image.start)
                        end.linkTo(image.end)
                        width = Dimension.fillToConstraints
                    },
                fontSize = 12.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
    }
}
