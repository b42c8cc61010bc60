/*
 * Shows media items in a full-screen black pager, with each page holding a zoomable image sized to
 * the screen in pixels and a caption at the bottom right. The close button is declared after the
 * pager, so it is drawn above the pages and gets taps on its area first.
 */
package com.eldetra.component.sections.ui.medias

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldetra.component.sections.R
import com.eldetra.component.sections.ui.components.CaptionText
import com.eldetra.component.sections.ui.components.MCAsyncImage
import com.eldetra.component.sections.ui.components.rememberZoomState
import com.eldetra.component.sections.ui.components.zoomable
import com.eldetra.component.sections.utils.dpToPx

/**
 * Black full-screen pager over [items], opened at [startIndex]: each image fits the screen and can
 * be zoomed, with its title and copyright as caption; the close button calls [onClose].
 */
@Composable
fun MediaFullscreenScreen(startIndex: Int, items: List<MediaFullScreenContent>, onClose: () -> Unit) {
    // Screens wider than 600 dp count as expanded; the flag is passed to the image loader.
    val isExpandedScreen = LocalConfiguration.current.screenWidthDp > 600
    BoxWithConstraints(Modifier.fillMaxSize().background(Color.Black)) {
        // Converts the available size from dp to whole pixels, e.g. 360 dp at density 3 gives
        // 1080.
        val width = dpToPx(maxWidth).toInt()
        val height = dpToPx(maxHeight).toInt()
        // initialPage is used only when the state is first created; the page count is read from
        // items.size.
        val pagerState = rememberPagerState(initialPage = startIndex) { items.size }
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { index ->
            val item = items[index]
            Box(Modifier.fillMaxSize()) {
                // Each page remembers its own zoom state, so zooming one image leaves the others
                // at scale 1. At scale 1 a horizontal drag still reaches the pager.
                MCAsyncImage(
                    url = item.url,
                    contentDescription = item.title ?: "",
                    modifier = Modifier.zoomable(rememberZoomState()),
                    width = width,
                    height = height,
                    isExpandedScreen = isExpandedScreen,
                    contentScale = ContentScale.Fit
                )
                CaptionText(
                    modifier = Modifier.align(Alignment.BottomEnd).padding(10.dp),
                    text = "${item.title ?: ""} ${item.copyright ?: ""}".trim(),
                    color = Color.White,
                    fontSize = 13.sp
                )
            }
        }
        // clickable comes before padding, so the tap area is the 20 dp icon plus 10 dp on every
        // side.
        Box(Modifier.align(Alignment.TopEnd).clickable(onClick = onClose).padding(10.dp)) {
            Image(
                modifier = Modifier.size(20.dp),
                painter = painterResource(R.drawable.ic_section_close),
                contentDescription = "",
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}
