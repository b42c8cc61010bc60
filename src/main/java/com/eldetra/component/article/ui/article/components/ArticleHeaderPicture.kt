/*
 * Draws an article's header image at full screen width and overlays rubric decoration on it.
 * ArticleHeaderPicture turns the screen width into pixel sizes for MCAsyncImage. It also passes a
 * content lambda that gets a loading flag and draws the rubric's placeholder and label over the
 * image. ArticleRubric draws that label as a colored card.
 */
package com.eldetra.component.article.ui.article.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.eldetra.component.article.data.model.article.Article
import com.eldetra.component.article.data.model.article.ArticleRubric
import com.eldetra.component.article.ui.components.MCAsyncImage
import com.eldetra.component.article.utils.ThemePreviews
import com.eldetra.component.article.utils.dpToPx
import com.eldetra.component.sections.utils.dpToPx

/**
 * Preview of the compact, non-expanded layout inside a default MaterialTheme.
 */
@ThemePreviews
@Composable
private fun ArticleHeaderPicturePreview() {
    MaterialTheme {
        ArticleHeaderPicture(
            article = randomArticle(),
            isExpandedScreen = false
        )
    }
}

@Composable
fun ArticleHeaderPicture(
    article: Article,
    isExpandedScreen: Boolean
) {
    // Screen width in dp from the current configuration, reread whenever the configuration
    // changes.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Compact screens get a 5:9 height-to-width ratio, so 360dp wide gives 200dp tall. Expanded
    // screens get 15:64, so 1280dp wide gives 300dp. A null pictureUrl is passed as an empty
    // string.
    MCAsyncImage(
        url = article.pictureUrl.orEmpty(),
        contentDescription = "",
        width = screenWidth.dpToPx().toInt(),
        height = if (!isExpandedScreen) (screenWidth * 5 / 9).dpToPx().toInt()
        else (screenWidth * 15 / 64).dpToPx().toInt(),
        alignment = Alignment.BottomCenter,
        isExpandedScreen = isExpandedScreen
    ) { isLoading ->
        article.rubric?.let { rubric ->
            if (!isLoading) {
                // Drawn only while isLoading is false, and cropped to fill the image bounds.
                Image(
                    painter = painterResource(rubric.placeHolderId),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            // The label is drawn whether or not loading has finished. With no rubric, nothing is
            // overlaid at all.
            ArticleRubric(rubric)
        }
    }
}

@Composable
fun ArticleRubric(rubric: ArticleRubric) {
    // Only the top corners are rounded, and the card's background takes the rubric's color.
    Card(
        shape = RoundedCornerShape(
            topStart = 10.dp,
            topEnd = 10.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = rubric.color
        )
    ) {
        Text(
            text = rubric.name,
            modifier = Modifier
                .padding(
                    horizontal = 10.dp,
                    vertical = 4.dp
                ),
            color = rubric.textColor
        )
    }
}
