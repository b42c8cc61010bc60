/*
 * Draws an 85 dp top bar whose background fades from an opaque theme colour to fully transparent,
 * with a tinted back arrow at the top start and a bold one-line title centred at the top. The only
 * input is the caller's onClick lambda, which runs when the arrow is tapped. Colours are read from
 * InteractiveMapTheme and MaterialTheme.
 */
package com.eldetra.component.map.ui.map.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eldetra.component.map.R
import com.eldetra.component.map.ui.theme.InteractiveMapTheme

@Composable
fun MapToolbar(
    onClick: () -> Unit
) {
    // The four gradient colours are spread evenly down the 85 dp height: the start colour at full
    // opacity at the top, 71% at one third, the end colour at 31% at two thirds and 0% at the
    // bottom, so whatever lies below shows through the lower edge. Padding comes after background,
    // so the gradient fills the whole box while the children are inset 11 dp at the sides and 9 dp
    // at the top.
    Box(
        modifier = Modifier
            .height(85.dp)
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        InteractiveMapTheme.colorScheme.toolbarBackgroundStartColor,
                        InteractiveMapTheme.colorScheme.toolbarBackgroundStartColor.copy(alpha = 0.71f),
                        InteractiveMapTheme.colorScheme.toolbarBackgroundEndColor.copy(alpha = 0.31f),
                        InteractiveMapTheme.colorScheme.toolbarBackgroundEndColor.copy(alpha = 0f),
                    )
                )
            )
            .padding(start = 11.dp, top = 9.dp, end = 11.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Clip comes before clickable so the ripple is bounded by the rounded shape. Padding comes
        // after clickable, so the tap area is 44 dp (10 + 24 + 10) while the icon itself is drawn
        // at 24 dp.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "",
            modifier = Modifier
                .clip(RoundedCornerShape(24.dp))
                .clickable(
                    onClick = { onClick.invoke() },
                )
                .padding(all = 10.dp)
                .size(size = 24.dp),
            alignment = Alignment.Center,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.background)
        )

        // The title is aligned to the box centre, not placed after the arrow. Its own 9 dp top
        // padding adds to the box's 9 dp, putting it 18 dp below the top edge.
        Text(
            text = stringResource(id = R.string.tootlbar_title),
            modifier = Modifier
                .padding(top = 9.dp)
                .align(
                    alignment = Alignment.TopCenter
                ),
            color = InteractiveMapTheme.colorScheme.onPrimaryContainer,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
