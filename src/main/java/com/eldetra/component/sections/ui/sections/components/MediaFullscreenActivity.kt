/*
 * Shows a list of section media items full screen in a horizontally swipeable pager on a black
 * background, opening at a chosen page. Callers build the launch intent with getIntent, and
 * onCreate reads the list and start index back before setting the Compose content. The outer Box
 * records its own size after the Scaffold padding. Each page draws its zoomable image only once
 * that size is known, and passes the size to the image loader. A caption sits at the bottom end of
 * every page, and a close button at the top end triggers a back press.
 */
package com.eldetra.component.sections.ui.sections.components

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.eldetra.component.sections.data.model.section.SectionMediaContent
import com.eldetra.component.sections.ui.components.CaptionText
import com.eldetra.component.sections.ui.components.MCAsyncImage
import com.eldetra.component.sections.ui.components.rememberZoomState
import com.eldetra.component.sections.ui.components.zoomable
import com.eldetra.component.sections.utils.dpToPx

class MediaFullscreenActivity : ComponentActivity() {
    companion object {
        const val EXTRA_MEDIA_CONTENT = "EXTRA_MEDIA_CONTENT"
        const val EXTRA_START_INDEX = "EXTRA_START_INDEX"

        /**
         * The list is copied into an ArrayList because the extra API takes that type, and each
         * item travels as a Parcelable.
         */
        fun getIntent(context: Context, mediaContent: List<SectionMediaContent>, startIndex: Int) = Intent(
            context,
            MediaFullscreenActivity::class.java
        ).apply {
            putParcelableArrayListExtra(EXTRA_MEDIA_CONTENT, ArrayList(mediaContent))
            putExtra(EXTRA_START_INDEX, startIndex)
        }
    }

    @OptIn(ExperimentalPagerApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the extra is absent, so the activity must be started
        // with an intent carrying this key, such as one from getIntent.
        val mediaContent = intent.getParcelableArrayListExtra<SectionMediaContent>(EXTRA_MEDIA_CONTENT)!!
        // A missing index falls back to 0, the first page.
        val startIndex = intent.getIntExtra(EXTRA_START_INDEX, 0)
        setContent {
            val isTablet = isTablet()
            MaterialTheme {
                Scaffold { innerPadding ->
                    val density = LocalDensity.current

                    // A value of 0.dp means the container has not been measured yet.
                    var containerWidth by remember { mutableStateOf(0.dp) }
                    // The same layout callback sets both values whenever the container's size
                    // changes.
                    var containerHeight by remember { mutableStateOf(0.dp) }

                    // Padding comes before fillMaxSize and the layout callback, so the recorded
                    // size excludes the Scaffold insets. The callback reports pixels, which the
                    // density converts to dp.
                    Box(Modifier.padding(innerPadding).fillMaxSize().onGloballyPositioned {
                        with(density) {
                            containerWidth = it.size.width.toDp()
                            containerHeight = it.size.height.toDp()
                        }
                    }) {
                        val pagerState = rememberPagerState(initialPage = startIndex)
                        HorizontalPager(
                            count = mediaContent.size,
                            modifier = Modifier.fillMaxSize().background(Color.Black),
                            state = pagerState,
                            verticalAlignment = Alignment.CenterVertically
                        ) { index ->
                            val item = mediaContent[index]
                            Box(modifier = Modifier.fillMaxSize()) {
                                // On the first frame both sizes are still zero, so the page shows
                                // only its caption until layout has reported a real size.
                                if (containerWidth != 0.dp && containerHeight != 0.dp) {
                                    // The zoom state is remembered inside the page, so each page
                                    // keeps its own zoom. The width and height reach the loader as
                                    // whole pixel counts.
                                    MCAsyncImage(
                                        url = item.url,
                                        contentDescription = "",
                                        modifier = Modifier.zoomable(rememberZoomState()),
                                        width = containerWidth.dpToPx().toInt(),
                                        height = containerHeight.dpToPx().toInt(),
                                        isExpandedScreen = isTablet,
                                        contentScale = ContentScale.Fit
                                    )
                                }
                                val caption = "${item.title ?: ""} ${item.copyright ?: ""}".trim()
                                CaptionText(
                                    modifier = Modifier.align(Alignment.BottomEnd).padding(10.dp),
                                    text = caption,
                                    color = Color.White,
                                    fontSize = 13.sp
                                )
                            }
                        }
                        // The button is declared after the pager in the same Box, so it draws on
                        // top. Because padding follows clickable, the 10dp margin is also
                        // tappable.
                        Box(
                            Modifier.clickable { onBackPressedDispatcher.onBackPressed() }.padding(10.dp)
                                .align(Alignment.TopEnd)
                        ) {
                            Image(
                                modifier = Modifier.size(20.dp),
                                painter = painterResource(com.eldetra.component.sections.R.drawable.ic_section_close),
                                contentDescription = "",
                                colorFilter = ColorFilter.tint(Color.White)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Treats the current configuration as an expanded screen from its width in dp. A stricter
     * limit applies in landscape.
     */
    @Composable
    fun isTablet(): Boolean {
        val configuration = LocalConfiguration.current
        // For example, a 780dp-wide landscape screen is not counted, while a 700dp-wide portrait
        // screen is.
        return if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            configuration.screenWidthDp > 840
        }else {
            configuration.screenWidthDp > 600
        }
    }
}
