/*
 * Shows an article thumbnail as a fixed-size Card whose content is an MCAsyncImage loaded from
 * pictureUrl. Inside the image's trailing content block, a disc in the given color and a white
 * arrow icon are both aligned to the bottom-end corner.
 */
package com.eldetra.component.sections.ui.articles

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.eldetra.component.sections.R
import com.eldetra.component.sections.ui.components.MCAsyncImage
import com.eldetra.component.sections.utils.dpToPx

/**
 * Height-to-width factor: 148 dp wide gives 148 × 0.75 = 111 dp tall.
 */
private const val RATIO = 0.75F

@Composable
fun ArticleImageItem(
    modifier: Modifier = Modifier,
    color: Color,
    pictureUrl: String?,
    isExpandedScreen: Boolean,
) {
    val width = 148.dp
    val height = width * RATIO
    // Only three corners are rounded, so the bottom-end corner, where the disc sits, stays square.
    Card(
        modifier = modifier
            .height(height)
            .width(width),
        shape = RoundedCornerShape(
            topStart = 10.dp,
            topEnd = 10.dp,
            bottomStart = 10.dp
        ),
    ) {
        // A null pictureUrl becomes an empty string. The pixel size passed here comes from the
        // same dp values that size the Card, converted with dpToPx and truncated by toInt.
        MCAsyncImage(
            modifier = Modifier.fillMaxSize(),
            url = pictureUrl.orEmpty(),
            contentDescription = "",
            width = dpToPx(width).toInt(),
            height = dpToPx(height).toInt(),
            isExpandedScreen = isExpandedScreen,
        ) {
            // Colored disc partly clipped in the bottom-end corner, behind the arrow icon
            Canvas(modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(30.dp)
            ) {
                // The 50 dp arc is drawn from the canvas's top-left, so its center lies at 25 dp
                // and it runs 20 dp past the 30 dp canvas on the right and bottom.
                drawArc(
                    color = color,
                    startAngle = 0F,
                    sweepAngle = 360F,
                    useCenter = true,
                    size = Size(
                        width = 50.dp.toPx(),
                        height = 50.dp.toPx()
                    )
                )
            }
            // The 6 dp padding keeps the 12 dp arrow inside the visible part of the disc.
            Image(
                painter = painterResource(id = R.drawable.ic_sections_arrow),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(6.dp)
                    .width(12.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}
