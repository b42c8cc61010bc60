/*
 * Draws a titled row of selectable map overlays, each shown as a tinted icon above its name. The
 * caller owns the selection. Taps are reported through onOverlayClicked, and the row redraws only
 * when the caller passes a new selectedOverlays list.
 */
package com.eldetra.component.map.ui.map.settings.overlays

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eldetra.component.map.R
import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.ui.theme.InteractiveMapTheme

/**
 * Stateless: overlays gives the cells in order, selectedOverlays marks which are highlighted, and
 * a null selectedOverlays means none are.
 */
@Composable
internal fun MapOverlays(
    modifier: Modifier = Modifier,
    overlays: List<Overlay>,
    selectedOverlays: List<Overlay>?,
    onOverlayClicked: (Overlay) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.overlay_title),
            modifier = Modifier
                .padding(
                    horizontal = 25.dp,
                ),
            color = InteractiveMapTheme.colorScheme.onPrimaryContainer,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(12.dp))
        // SpaceEvenly spreads the cells across the full width, and Bottom alignment lines up the
        // names even when icons differ in height. An empty overlays list leaves this row empty
        // while the title and spacers still show.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom,
        ) {
            overlays.forEach { overlay ->
                val isSelected = selectedOverlays?.contains(overlay) == true
                Column(
                    modifier = Modifier
                        .clickable { onOverlayClicked(overlay) }
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(overlay.drawableId),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(
                            color = if (isSelected) {
                                InteractiveMapTheme.colorScheme.overlaySelectedImage
                            } else {
                                InteractiveMapTheme.colorScheme.overlayUnselectedImage
                            }
                        )
                    )

                    Spacer(Modifier.height(4.dp))

                    Text(
                        text = overlay.name,
                        color = if (isSelected) {
                            InteractiveMapTheme.colorScheme.overlaySelectedText
                        } else {
                            InteractiveMapTheme.colorScheme.overlayUnselectedText
                        },
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
        // Leaves space below the row before whatever the caller places next.
        Spacer(Modifier.height(20.dp))
    }
}
