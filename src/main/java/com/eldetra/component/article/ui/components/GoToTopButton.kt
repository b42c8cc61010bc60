/*
 * Draws a 40 dp outlined, rounded, translucent button with an upward arrow icon in the bottom-end
 * corner of a full-size box, and calls goToTop when tapped. The private preview renders it with an
 * empty callback under the light and dark preview configurations.
 */
package com.eldetra.component.article.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.eldetra.component.article.utils.ThemePreviews

@ThemePreviews
@Composable
private fun GoToTopPreview() {
    MaterialTheme {
        GoToTop {}
    }
}

@Composable
fun GoToTop(goToTop : () -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The child's align(BottomEnd) overrides the box's TopStart content alignment. Padding
        // comes before clip and background, so the 20 dp inset stays transparent and the 60% alpha
        // fill is cut to the same 12 dp corners as the border.
        OutlinedButton(
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
            shape = RoundedCornerShape(12.dp),
            contentPadding = PaddingValues(0.dp),
            onClick = goToTop,
            modifier = Modifier
                .padding(20.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.background.copy(alpha = 0.6f))
                .align(Alignment.BottomEnd)
                .size(40.dp)
        ) {
            Icon(
                imageVector = Icons.Filled.ArrowUpward,
                contentDescription = null,
                modifier = Modifier.padding(0.dp)
            )
        }
    }
}
