/*
 * Draws the app's top bar by layering a transparent Material 3 center-aligned bar over a 64 dp
 * background image inside a full-width Box. The isPremium flag picks which of two background
 * drawables is used. When title is null or blank, the bar's title slot stays empty and two header
 * images are painted over the bar; otherwise the title is shown in white on one line. The
 * navigation icon, actions and scroll behavior are handed straight to the bar. A private preview
 * renders the default, untitled state.
 */
package com.zenvitix.marine.androidapp.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme
import com.zenvitix.marine.androidapp.ui.theme.appBarTitle
import com.zenvitix.marine.core.utils.DevicesPreviews
import com.zenvitix.marine.core.utils.ThemePreviews

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MCCenterAlignedTopAppBar(
    title: String? = null,
    isPremium: Boolean = false,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null
) {
    // Box stacks its children in order, so the background image is drawn first and the bar and
    // header images paint over it.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Height is fixed at 64 dp and FillBounds stretches the drawable to exactly that area,
        // ignoring its aspect ratio; the bar's own height is not tied to this value.
        Image(
            painter = painterResource(id = if (isPremium) R.drawable.report_toolbar_bg else R.drawable.free_report_toolbar_bg),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp),
            contentScale = ContentScale.FillBounds,
        )

        // The transparent container lets the background image show through, and every piece of bar
        // content is drawn in white.
        val appBarColors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            navigationIconContentColor = Color.White,
            titleContentColor = Color.White,
            actionIconContentColor = Color.White,
        )

        // For a blank title the lambda emits nothing, so the slot stays empty rather than being
        // removed.
        CenterAlignedTopAppBar(
            title = {
                if (!title.isNullOrBlank()) {
                    Text(
                        text = title,
                        fontSize = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = appBarTitle
                    )
                }
            },
            navigationIcon = navigationIcon,
            actions = actions,
            colors = appBarColors,
            scrollBehavior = scrollBehavior,
        )
        // Without a title, the logo and sun images are shown instead
        if (title.isNullOrBlank()) {
            Image(
                painter = painterResource(id = R.drawable.header_img_logo),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center)
            )

            Image(
                painter = painterResource(id = R.drawable.header_img_soleil),
                contentDescription = "",
                modifier = Modifier.align(Alignment.TopEnd),
            )
        }
    }
}

@DevicesPreviews
@ThemePreviews
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ArticleItemDevicePreview() {
    MeteoMarineTheme {
        MCCenterAlignedTopAppBar()
    }
}
