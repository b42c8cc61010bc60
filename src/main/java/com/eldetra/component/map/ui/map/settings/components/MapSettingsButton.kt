/*
 * Renders the buttons of the map settings panel. A base composable picks the fill colour from the
 * selection state and hands a styled modifier to caller-supplied content. The parameter variant
 * shows an icon next to a label. The provider variant shows an optional icon, the provider name
 * and a second line that rotates through four facts about the model. The rotation comes from a
 * coroutine tied to the model that advances a remembered counter, and the counter's value keys an
 * animated swap whose transition is built by addAnimation.
 */
package com.eldetra.component.map.ui.map.settings.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldetra.component.map.R
import com.eldetra.component.map.data.network.model.parameters.Model
import com.eldetra.component.map.ui.theme.InteractiveMapTheme
import com.eldetra.component.map.utils.getLastUpdateLabel
import com.eldetra.component.map.utils.getNextUpdateLabel
import kotlinx.coroutines.delay

/**
 * The caller's modifier comes first in the chain, so its size or click handling sits outside the
 * clip and background. Content must apply the modifier it receives, or the button loses its shape,
 * fill, height and padding.
 */
@Composable
fun MapSettingsButton(
    modifier: Modifier,
    isSelected: Boolean,
    content: @Composable (Modifier) -> Unit
) {
    // Selection is the only input here, and only the two theme container colours are ever used.
    val containerColor = when {
        isSelected -> InteractiveMapTheme.colorScheme.containerSelectedBackground
        else -> InteractiveMapTheme.colorScheme.containerBackground
    }

    // Clipping before the background keeps both the fill and anything drawn inside within the 3 dp
    // corners. The fixed 35 dp height constrains whatever the content lays out.
    content(
        modifier
            .clip(RoundedCornerShape(3.dp))
            .background(containerColor, RoundedCornerShape(3.dp))
            .height(35.dp)
            .padding(horizontal = 5.dp)
    )
}


@Composable
fun MapSettingsButtonParameter(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    parameterName: String,
    @DrawableRes parameterDrawableId: Int,
) {
    // contentModifier carries the clip, fill, height and padding, so this Row is the visible
    // button surface.
    MapSettingsButton(modifier = modifier, isSelected = isSelected) { contentModifier ->
        Row(
            modifier = contentModifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(parameterDrawableId),
                modifier = Modifier.size(24.dp),
                contentDescription = "",
                alignment = Alignment.Center,
            )
            Spacer(Modifier.width(5.dp))
            // With softWrap off, a long name is not wrapped onto a second line despite maxLines =
            // 2. Overflow is cut with an ellipsis instead.
            Text(
                text = parameterName,
                color = InteractiveMapTheme.colorScheme.onSecondaryContainer,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = (12.sp),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
            )
        }
    }
}

@Composable
fun MapSettingsButtonProviders(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    @DrawableRes providerIconId: Int?,
    providerName: String,
    model: Model,
    refreshTimeout: Long,
) {
    val context = LocalContext.current
    // Keying remember on model resets the counter to 0, the mesh line, whenever a different model
    // arrives, so each new model starts from its first fact.
    var count by remember(model) { mutableStateOf(0) }

    // Cycles through the four model info lines every refreshTimeout
    LaunchedEffect(model) {
        delay(refreshTimeout)
        while (true) {
            // The modulo keeps count in 0..3, matching the four branches below. The loop ends only
            // when the effect is cancelled, that is when model changes or the button leaves
            // composition.
            count = (count + 1) % 4
            delay(refreshTimeout)
        }
    }

    MapSettingsButton(modifier = modifier, isSelected = isSelected) { contentModifier ->
        Row(
            modifier = contentModifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without an icon id, both the image and its spacer are skipped, so the text starts at
            // the padded edge.
            if (providerIconId != null) {
                Image(
                    painter = painterResource(providerIconId),
                    contentDescription = ""
                )
                Spacer(Modifier.width(5.dp))
            }
            Column {
                Text(
                    text = providerName,
                    color = InteractiveMapTheme.colorScheme.onSecondaryContainer,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
                // Each change of count swaps the old line for the new one using addAnimation. With
                // SizeTransform(clip = false), the sliding lines may draw outside the container's
                // bounds instead of being cropped while the size adjusts.
                AnimatedContent(
                    targetState = count,
                    transitionSpec = {
                        addAnimation().using(
                            SizeTransform(clip = false)
                        )
                    },
                    label = ""
                ) { itemIndex ->
                    val content: String = when (itemIndex) {
                        // The string template passes resolution to the resource through its
                        // toString form, whatever its type.
                        0 -> stringResource(R.string.model_mesh, "${model.resolution}")
                        1 -> stringResource(R.string.model_run, model.getLastRunFormat())
                        2 -> stringResource(
                            R.string.model_last_update_short,
                            getLastUpdateLabel(context, model.lastUpdate)
                        )

                        3 -> stringResource(
                            R.string.model_next_update_short,
                            getNextUpdateLabel(context, model.nextUpdate)
                        )

                        else -> ""
                    }

                    Text(
                        text = content,
                        color = InteractiveMapTheme.colorScheme.onPrimaryContainer,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Light,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/**
 * The incoming text starts one full height below (offset it), slides up and fades in from alpha 0.
 * The outgoing text slides up to minus its height while fading to 0. Both run over duration ms,
 * 800 by default, so the lines appear to scroll upward.
 */
@OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)
fun addAnimation(duration: Int = 800): ContentTransform =
    (slideInVertically(tween(duration)) { it } +
            fadeIn(tween(durationMillis = duration), initialAlpha = 0f))
        .with(slideOutVertically(animationSpec = tween(duration)) { -it } +
                fadeOut(tween(durationMillis = duration), targetAlpha = 0f))
