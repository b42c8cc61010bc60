/*
 * Shows a titled settings panel that fades in and out with the visible flag, with a close button
 * and a centered title above content the caller supplies. It holds no state of its own, so the
 * caller must set visible to false, usually in onCloseClicked, for the panel to go away.
 */
package com.eldetra.component.map.ui.map.settings.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eldetra.component.map.R
import com.eldetra.component.map.ui.theme.InteractiveMapTheme

@Composable
fun MapSettingsPopup(
    modifier: Modifier = Modifier,
    title: String,
    visible: Boolean,
    onCloseClicked: () -> Unit,
    content: @Composable () -> Unit
) {
    // Once visible turns false, the panel and its content leave composition after the fade-out
    // ends; the caller's modifier sizes and places this animated wrapper, not the column.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The panel sits 30 dp below the wrapper's top and stretches to the full height its parent
        // allows.
        Column(
            modifier = Modifier
                .padding(top = 30.dp)
                .clip(shape = RoundedCornerShape(3.dp))
                .background(InteractiveMapTheme.colorScheme.containerSelectedBackground, RoundedCornerShape(3.dp))
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

           Box(
               modifier = Modifier
                   .fillMaxWidth()
           ) {
               // A click only reports to the caller; nothing here hides the panel.
               IconButton(modifier = Modifier.align(Alignment.TopEnd), onClick = { onCloseClicked() }) {
                   Icon(painter = painterResource(id = R.drawable.ic_close), contentDescription = "Close")
               }

               // The title shares this Box with the top-right close button, so the 50 dp side
               // padding keeps the centered text clear of that button.
               Text(
                   modifier = Modifier
                       .align(Alignment.Center)
                       .padding(horizontal = 50.dp)
                       .fillMaxWidth(),
                   text = title,
                   fontWeight = FontWeight.Bold,
                   fontSize = 14.sp,
                   textAlign = TextAlign.Center,
                   color = InteractiveMapTheme.colorScheme.onPrimaryContainer
               )
           }

            Spacer(modifier = Modifier.height(21.dp))

            // The caller's content is laid out below the 21 dp gap, aligned to the start edge.
            content()
        }
    }
}
