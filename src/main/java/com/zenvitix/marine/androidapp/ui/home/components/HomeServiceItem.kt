/*
 * Draws a home-screen service tile in Jetpack Compose. A background drawable is stretched over a
 * box with a fixed 64:17 shape. An optional icon sits at the start edge, and a colored label panel
 * sits at the end edge. The label is a MaterialTextView embedded through AndroidView, so it can
 * use View text autosizing and HTML parsing of a string resource. The preview shows one tile
 * inside the app theme with sample resources.
 */
package com.zenvitix.marine.androidapp.ui.home.components

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.textview.MaterialTextView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme

@Preview(showBackground = true, name = "HomeServiceItem")
@Composable
fun HomeServiceItemPreview() {
    MeteoMarineTheme(darkTheme = false) {
        HomeServiceItem(
            labelBackgroundColor = Color.Blue,
            labelColor = Color.White,
            backgroundId = R.drawable.ic_home_service_background_1,
            iconId = R.drawable.ic_icon_cap,
            labelId = R.string.app_name,
        )
    }
}

@Composable
fun HomeServiceItem(
    modifier: Modifier = Modifier,
    @StringRes labelId: Int,
    labelColor: Color,
    labelBackgroundColor: Color,
    @DrawableRes iconId: Int? = null,
    @DrawableRes backgroundId: Int,
) {
    // Height is derived from the width given by the caller: for example, 320dp wide gives 320 * 17
    // / 64 = 85dp tall.
    Box(
        modifier = modifier.aspectRatio(64f / 17f),
    ) {
        // FillBounds stretches the background to the box without keeping the drawable's own
        // proportions, so every tile width is fully covered.
        Image(
            painter = painterResource(id = backgroundId),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )

        // When iconId is null, no icon is composed and the label panel keeps its position.
        iconId?.let { iconId ->
            Image(
                painter = painterResource(id = iconId),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 24.dp)
                    .align(Alignment.CenterStart),
            )
        }

        // Padding comes before the size fractions, so the 54% width and 65% height are taken from
        // the space left inside the 18dp horizontal padding. The background comes after sizing, so
        // it colors only the panel.
        Box(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .fillMaxWidth(0.54f)
                .fillMaxHeight(0.65f)
                .align(Alignment.CenterEnd)
                .background(labelBackgroundColor),
        ) {
            // The factory sets fixed styling once, when the view is created. The update block sets
            // the text and runs again on recomposition.
            AndroidView(
                factory = { context ->
                    MaterialTextView(context).apply {
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                        setTextColor(labelColor.toArgb())
                        maxLines = 2
                        gravity = Gravity.CENTER
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        // Uniform autosize with default bounds scales the text to fit the view,
                        // taking the place of the fixed size set above.
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                        TextViewCompat.setLineHeight(this, TypedValue.COMPLEX_UNIT_SP, 21f)
                    }
                },
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .fillMaxSize()
                    .align(Alignment.Center),
                update = {
                    it.text = HtmlCompat.fromHtml(it.resources.getString(labelId), HtmlCompat.FROM_HTML_MODE_COMPACT)
                },
            )
        }
    }
}
