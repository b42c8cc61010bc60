/*
 * Draws a 25dp chevron over a filled circle; the caller's modifier is applied before the fixed
 * size, so callers control its position.
 */
package com.zenvitix.marine.androidapp.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.theme.color_bleu_4

@Composable
fun HomeSticker(
    modifier: Modifier = Modifier
) {
    Image(
        painter = painterResource(id = R.drawable.ic_chevron_right),
        contentDescription = "",
        modifier = modifier
            .size(25.dp)
            .drawBehind {
                // drawBehind paints before the image content, so the chevron sits on top; with no
                // radius given, the circle uses half the smaller side (12.5dp), centred.
                drawCircle(color_bleu_4)
            }
    )
}
