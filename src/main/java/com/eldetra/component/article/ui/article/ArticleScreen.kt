/*
 * Shows one article as a single scrolling list: a header item with the picture, a dark gradient
 * and the top bar stacked together, then a text column with the title block and the article's
 * sections. A go-to-top button sits outside the list and fades in or out based on
 * listState.isScrollingUp(). Navigation, click handling, top-bar actions and ad rendering come
 * from the caller and are passed down to the child composables unchanged.
 */
package com.eldetra.component.article.ui.article

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.eldetra.component.article.data.model.article.Article
import com.eldetra.component.article.ui.article.components.ArticleHeaderPicture
import com.eldetra.component.article.ui.article.components.ArticleHeaderTitle
import com.eldetra.component.article.ui.article.components.ArticleTopAppBar
import com.eldetra.component.article.ui.components.GoToTop
import com.eldetra.component.article.utils.getWidthFraction
import com.eldetra.component.article.utils.isScrollingUp
import com.eldetra.component.sections.data.model.section.SectionAdsContent
import com.eldetra.component.sections.data.model.section.SectionLocationsContent
import com.eldetra.component.sections.ui.sections.SectionsView

import kotlinx.coroutines.launch

/**
 * topBarActions and adContent default to empty lambdas, so callers that omit them get nothing
 * drawn in those slots.
 */
@Composable
fun ArticleScreen(
    article: Article,
    isExpandedScreen: Boolean,
    onArticleClicked: (Int) -> Unit,
    onLocationClicked: (SectionLocationsContent) -> Unit,
    navigateUp: () -> Unit,
    topBarActions: @Composable (RowScope.() -> Unit) = {},
    adContent: @Composable (SectionAdsContent) -> Unit = {},
) {

    // Remembered so the scroll position survives recomposition; the same state drives both the
    // LazyColumn and the button's visibility.
    val listState = rememberLazyListState()
    // animateScrollToItem is a suspend function, so the click handler needs a scope; this one is
    // cancelled when ArticleScreen leaves composition, which stops any scroll still in progress.
    val scope = rememberCoroutineScope()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Item 0 is the scroll target of the go-to-top button.
        item {
            // Box draws its children in declaration order, so the picture is at the bottom, the
            // gradient is over it and the top bar is on top; reordering them would cover the bar.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {

                ArticleHeaderPicture(
                    article = article,
                    isExpandedScreen = isExpandedScreen,
                )

                // Dark gradient keeping the top bar readable over the picture
                Box(
                    modifier = Modifier
                        .height(120.dp)
                        .fillMaxWidth()
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    Color.Black.copy(alpha = 0.8f),
                                    Color.Transparent,
                                ),
                            ),
                        ),
                )

                ArticleTopAppBar(
                    actions = topBarActions,
                    navigateUp = navigateUp,
                )
            }
        }

        item {
            // The width fraction narrows the text column, and the list's CenterHorizontally
            // alignment centres it under the full-width header.
            Column(
                modifier = Modifier
                    .fillMaxWidth(getWidthFraction(isExpandedScreen))
                    .padding(top = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ArticleHeaderTitle(
                    author = article.author,
                    lastUpdate = article.lastUpdate,
                    title = article.title,
                )

                // Keeps a fixed 20 dp gap between the title block and the first section.
                Spacer(modifier = Modifier.height(20.dp))

                // Each SectionAdsContent reaches the caller's adContent through the wrapping
                // lambda.
                SectionsView(
                    modifier = Modifier.fillMaxWidth(),
                    sections = article.sections,
                    isExpandedScreen = isExpandedScreen,
                    onArticleClicked = onArticleClicked,
                    onLocationClicked = onLocationClicked,
                    adContent = { adContent(it) },
                )
            }
        }
    }

    // Button scrolling back to the top, shown while the list is not scrolling up
    AnimatedVisibility(
        visible = !listState.isScrollingUp(),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        GoToTop(
            goToTop = {
                scope.launch {
                    // Scrolling to index 0 brings the header picture and top bar back into view.
                    listState.animateScrollToItem(0)
                }
            },
        )
    }
}
