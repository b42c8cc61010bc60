/*
 * Compose overlays for a map: a shared rounded card that changes background while loading and, on
 * error, shows a fading model hint and a red info icon, plus wrappers that fill that card, an icon
 * button and a fading dialog. ProviderParamsOverlay resolves provider, provider parameter and
 * model through three lookup maps in a chain. It flags an error when the pin lies inside another
 * highlighted model's footprint. It rotates through its parameters on a timer, and AnimatedContent
 * animates each step with createOverlayTransitionSpec.
 */
package app.summary.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.eldetra.component.map.R
import com.eldetra.component.map.data.network.model.parameters.Model
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider
import com.eldetra.component.map.data.network.model.parameters.ProviderParam
import app.map.settings.MapLocation
import kotlinx.coroutines.delay
import ui.theme.LocalMapColors

/**
 * Card shared by the overlays below: loading picks loadingBackground over background, and error
 * drives both the fading HighlightedModelHint for model and the info icon.
 */
@Composable
fun ModelOverlay(
    modifier: Modifier,
    loading: Boolean,
    error: Boolean = false,
    model: Model? = null,
    content: @Composable (Modifier) -> Unit,
) {
    val displayError = remember { mutableStateOf(false) }
    // The copy is updated in an effect after composition, and alpha below reads this copy so that
    // its target and its animation spec always switch together.
    LaunchedEffect(key1 = error) {
        displayError.value = error
    }
    // Shows instantly, fades out slowly once the error display ends
    val alpha by animateFloatAsState(
        targetValue = if (displayError.value) 1f else 0f,
        animationSpec = if (displayError.value) snap() else tween(
            durationMillis = 1500
        )
    )
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp)
                .background(
                    color = if (loading) LocalMapColors.current.loadingBackground else LocalMapColors.current.background,
                    shape = RoundedCornerShape(3.dp)
                )
        ) {
            // Content gets a modifier fixing it to full width and 48 dp height, clipped to the
            // same 3 dp corners as the background, with 8 dp inner padding; the outer 10 dp bottom
            // padding leaves room below the card.
            content(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(3.dp))
                    .height(48.dp)
                    .padding(8.dp)
            )
        }
        // Visibility needs both the live error flag and a non-zero alpha, so the hint is hidden by
        // fadeOut as soon as error turns false.
        AnimatedVisibility(
            visible = error && alpha > 0f,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            HighlightedModelHint(alpha = alpha, model = model)
        }
        if (error) {
            // Composed after the card and hint and raised with zIndex 2; the 20 dp icon shifted up
            // 10 dp straddles the card's top edge, half above and half over it.
            Box(
                modifier = Modifier
                    .offset(y = (-10).dp)
                    .zIndex(2f)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_info_red),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    }
}

@Composable
fun ParameterOverlay(
    modifier: Modifier,
    loading: Boolean,
    parameterName: String,
    iconRes: Int,
) {
    // No error or model is passed, so the hint and icon never appear; ParameterLabel receives the
    // 48 dp row modifier.
    ModelOverlay(
        modifier = modifier,
        loading = loading,
        content = {
            ParameterLabel(
                modifier = it,
                iconRes = iconRes,
                parameterName = parameterName
            )
        }
    )
}

@Composable
fun ProviderParamsOverlay(
    modifier: Modifier,
    loading: Boolean,
    currentParameters: List<Parameter>,
    currentProvidersByParameterId: Map<Int, Provider>,
    currentProvidersParamsByProviderId: Map<Int, ProviderParam>,
    currentModelsByProviderParamParam: Map<String, Model>,
    forceErrorDisplay: Long,
    pin: MapLocation,
    modelFootprints: ArrayList<Model>,
) {
    val geoPoint = pin.latLng
    val context = LocalContext.current
    // Index of the entry being shown; remember keyed on currentParameters resets it to 0 whenever
    // the list changes, so an index from an older, longer list is not carried over.
    val selectedModelState = remember(currentParameters) { mutableIntStateOf(0) }
    // Recomputed only when the provider map or the parameter list changes. first() throws if currentParameters is empty.
    val provider = remember(currentProvidersByParameterId, currentParameters) {
        currentProvidersByParameterId[currentParameters.first().id]
    }
    // Chain lookup: the first parameter's provider gives the provider parameter, whose param
    // string selects the model currently shown.
    val providerParam = currentProvidersParamsByProviderId[provider?.providerId]
    val currentModel = currentModelsByProviderParamParam[providerParam?.param]
    // Picks the first highlighted model whose bounds contain the pin and that is not the current
    // model; with no current model any such footprint qualifies. Example: pin inside highlighted A
    // and B, current model B, so A is chosen.
    val activeFootprint = modelFootprints.firstOrNull {
        it.highlighted
                && it.bounds.contains(geoPoint)
                && (currentModel == null || it.id != currentModel.id)
    }
    val error = remember { mutableStateOf(value = false) }
    // Re-runs when the matched footprint, the current model or the pin changes, so the error flag
    // given to ModelOverlay follows the pin.
    LaunchedEffect(
        activeFootprint?.id,
        currentModel?.id,
        geoPoint
    ) {
        error.value = activeFootprint != null
    }
    // Cycles through the current parameters
    LaunchedEffect(key1 = currentParameters) {
        // Runs only with two or more parameters; a changed list cancels this loop and starts a new
        // one. forceErrorDisplay is the wait in milliseconds between steps.
        while (currentParameters.size > 1) {
            delay(forceErrorDisplay)
            // Wraps around: with 3 parameters the index goes 0, 1, 2, 0, and each change starts
            // the AnimatedContent transitions below.
            selectedModelState.intValue = (selectedModelState.intValue + 1) % currentParameters.size
        }
    }
    ModelOverlay(
        modifier = modifier,
        loading = loading,
        error = error.value,
        model = activeFootprint,
        content = { rowModifier ->
            Row(
                modifier = rowModifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Logo wins over flag; if the provider or both drawables are missing, the fallback
                // icon is drawn.
                val drawableId = provider?.logo?.drawableId
                    ?: provider?.flag?.drawableId
                    ?: R.drawable.ic_ue060_icon_mc
                Image(
                    painter = painterResource(id = drawableId),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(5.dp))
                // Single parameter: provider name above the model label, with the model looked up
                // again from the provider; if provider or model is null nothing follows the
                // spacer.
                if (currentParameters.size == 1) {
                    if (provider != null) {
                        val param = currentProvidersParamsByProviderId[provider.providerId]
                        val model = currentModelsByProviderParamParam[param?.param]
                        if (model != null) {
                            Column {
                                Text(
                                    text = provider.name,
                                    color = LocalMapColors.current.text,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Bold,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                    maxLines = 1
                                )
                                AnimatedContent(
                                    targetState = selectedModelState.intValue,
                                    transitionSpec = { createOverlayTransitionSpec() },
                                    label = ""
                                ) {
                                    ModelLabel(model = model, context = context)
                                }
                            }
                        }
                    }
                } else {
                    // Several parameters: each index change slides in the label for the new index,
                    // and the outgoing label keeps the index it was composed with while it
                    // animates out.
                    AnimatedContent(
                        targetState = selectedModelState.intValue,
                        transitionSpec = { createOverlayTransitionSpec() },
                        label = ""
                    ) { index ->
                        ParameterProviderLabel(
                            index = index,
                            parameters = currentParameters,
                            providersByParameterId = currentProvidersByParameterId,
                            modelsByProviderParamParam = currentModelsByProviderParamParam,
                            providersParamsByProviderId = currentProvidersParamsByProviderId
                        )
                    }
                }
            }
        }
    )
}

@Composable
fun InfoIconButton(modifier: Modifier, iconRes: Int, onClick: () -> Unit) {
    val infoRoundCorner = RoundedCornerShape(3.dp)
    Box(
        modifier = modifier
            .size(35.dp)
            .background(
                color = LocalMapColors.current.background,
                shape = infoRoundCorner
            )
            .clip(infoRoundCorner)
            .clickable { onClick() }
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center),
            alignment = Alignment.Center
        )
    }
}

@Composable
fun OverlayDialog(
    modifier: Modifier,
    title: String,
    visible: Boolean,
    onCloseClicked: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Because exit is a fade, OverlayDialogContent stays composed while fading out after visible
    // turns false.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        OverlayDialogContent(
            title = title,
            onCloseClicked = onCloseClicked,
            content = content
        )
    }
}

/**
 * Incoming content starts one full height below (offset it) and rises while fading in, outgoing
 * content rises one full height (offset -it) while fading out, all over 800 ms.
 */
fun createOverlayTransitionSpec(): ContentTransform =
    (slideInVertically(animationSpec = tween(durationMillis = 800)) { it } +
            fadeIn(animationSpec = tween(durationMillis = 800))) togetherWith
            (slideOutVertically(animationSpec = tween(durationMillis = 800)) { -it } +
                    fadeOut(animationSpec = tween(durationMillis = 800)))
