/*
 * Draws a wide tide button: a background drawable stretched to fill the whole tile, an icon on the
 * left, and a coloured label box whose text comes from a string resource parsed as HTML. The label
 * is a MaterialTextView hosted through AndroidView, which is configured with uniform auto-sizing,
 * a two-line limit and centred white text. A preview shows one instance inside the app theme.
 */
package com.zenvitix.marine.androidapp.ui.home.components

import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.textview.MaterialTextView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme

/**
 * Wrapping the sample in the theme makes the preview render with the theme's values, just as the
 * app does.
 */
@Preview
@Composable
fun HomeTideItemPreview() {
    MeteoMarineTheme {
        HomeTideItem(
            modifier = Modifier
                .fillMaxWidth(),
            labelId = R.string.next_high_tide,
            iconId = R.drawable.ic_highwater_white_64,
            labelBackgroundColor = colorResource(id = R.color.meteoBlue),
            backgroundId = R.drawable.btn_wide_normal
        )
    }
}

@Composable
fun HomeTideItem(
    modifier: Modifier = Modifier,
    labelId: Int,
    labelBackgroundColor: Color,
    iconId: Int,
    backgroundId: Int,
) {
    // The fixed aspect ratio derives the tile height from its width, so a 320dp-wide tile is about
    // 85dp tall; the caller only needs to constrain width.
    Box(modifier = modifier.aspectRatio(3.764706f)) {
        // Drawn first so the Row paints on top; FillBounds stretches the drawable to the tile even
        // when its own proportions differ.
        Image(
            painter = painterResource(id = backgroundId),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround,
            modifier = Modifier.fillMaxSize()
        ) {
            // The icon keeps its intrinsic size, with 24dp of space on each side.
            Image(
                painter = painterResource(id = iconId),
                contentDescription = "",
                modifier = Modifier.padding(horizontal = 24.dp)
            )
            // weight(1f) gives the label all the row width left after the icon, at a fixed 40dp
            // height.
            Box(
                modifier = Modifier
                    .padding(end = 18.dp)
                    .fillMaxWidth()
                    .height(40.dp)
                    .weight(1f)
                    .background(labelBackgroundColor)
            ) {
                // factory builds and styles the view once, while update sets its text, so a new
                // labelId only replaces the text.
                AndroidView(
                    factory = {
                        MaterialTextView(it).apply {
                            textAlignment = View.TEXT_ALIGNMENT_CENTER
                            setTextColor(Color.White.toArgb())
                            maxLines = 2
                            gravity = android.view.Gravity.CENTER
                            // Text size is set before auto-sizing is enabled, otherwise it would be ignored
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                            // Uniform auto-sizing shrinks the text so long labels fit inside the
                            // box within the two-line limit.
                            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                                this,
                                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                            )
                            TextViewCompat.setLineHeight(this, TypedValue.COMPLEX_UNIT_SP, 21f)
                        }
                    },
                    update = {
                        it.text = HtmlCompat.fromHtml(
                            it.resources.getString(labelId),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    },
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                        .fillMaxSize()
                        .align(Alignment.Center)
                )
            }
        }
    }
}
