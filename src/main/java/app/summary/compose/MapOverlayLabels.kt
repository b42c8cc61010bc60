/*
 * Composables for the labels and dialog body of the map overlay. Every text goes through the
 * private OverlayText, which takes its colour from LocalMapColors and sets the size, weight and
 * wrapping. ParameterProviderLabel resolves a parameter's provider and model through three lookup
 * maps, and skips whatever part is missing. HighlightedModelHint and OverlayDialogContent draw the
 * same rounded box in the LocalMapColors background. None of these functions keep state, so they
 * can be called in any order.
 */
package app.summary.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldetra.component.map.R
import com.eldetra.component.map.data.network.model.parameters.Model
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider
import com.eldetra.component.map.data.network.model.parameters.ProviderParam
import com.eldetra.component.map.utils.getLastUpdateLabel
import ui.theme.LocalMapColors

/** One-line label of a parameter overlay: the parameter's icon, then its name. */
@Composable
fun ParameterLabel(modifier: Modifier, iconRes: Int, parameterName: String) {
    // The icon and name are centred vertically, so an icon taller than the 11 sp bold text does
    // not push the name to the top.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(id = iconRes), contentDescription = null)
        Spacer(modifier = Modifier.width(5.dp))
        OverlayText(text = parameterName, bold = true)
    }
}

/** The model's name and how long ago it was updated. */
@Composable
fun ModelLabel(model: Model, context: Context) {
    // The short last-update string resource is filled with getLastUpdateLabel's text for
    // model.lastUpdate, so the line reads as the model name, " - ", then that formatted label, in
    // the small 10 sp size.
    OverlayText(
        text = model.name + " - " + stringResource(R.string.model_last_update_short, getLastUpdateLabel(context, model.lastUpdate)),
        small = true
    )
}

/**
 * The parameter at [index] with the provider and model that serve it; the provider or model part is
 * left out when the maps hold none for it.
 */
@Composable
fun ParameterProviderLabel(
    index: Int,
    parameters: List<Parameter>,
    providersByParameterId: Map<Int, Provider>,
    modelsByProviderParamParam: Map<String, Model>,
    providersParamsByProviderId: Map<Int, ProviderParam>,
) {
    // An index outside the list, negative or too large, makes getOrNull return null, and the
    // function returns before composing anything.
    val parameter = parameters.getOrNull(index) ?: return
    val provider = providersByParameterId[parameter.id]
    // The model is found through two lookups. The provider's providerId gives a ProviderParam, and
    // its param gives the Model. For example, providerId 3 maps to a ProviderParam whose param is
    // "p", and "p" maps to the model. A missing provider or a missing map entry leaves model null.
    val model = provider?.let { providersParamsByProviderId[it.providerId] }?.let { modelsByProviderParamParam[it.param] }
    Column {
        OverlayText(text = parameter.name, bold = true)
        // Only names that exist are joined. Both give "Provider - Model", one gives that name
        // alone with no separator, and none gives an empty string, so the second line is skipped.
        val source = listOfNotNull(provider?.name, model?.name).joinToString(" - ")
        if (source.isNotEmpty()) {
            OverlayText(text = source, small = true)
        }
    }
}

/**
 * Shown under the overlay bar when a highlighted model covers the pin: the model's highlight text
 * (its name when it has none), faded by [alpha].
 */
@Composable
fun HighlightedModelHint(alpha: Float, model: Model?) {
    // highlightedText is used first and name is the fallback. A null model, or one where both are
    // null, returns before the Box is composed.
    val text = model?.highlightedText ?: model?.name ?: return
    // The modifier order matters. The 58 dp top padding comes before background, so that gap stays
    // transparent. The 8 dp padding after the background sits inside the coloured rounded box.
    Box(
        modifier = Modifier
            .padding(top = 58.dp)
            .alpha(alpha)
            .fillMaxWidth()
            .background(color = LocalMapColors.current.background, shape = RoundedCornerShape(3.dp))
            .padding(8.dp)
    ) {
        OverlayText(text = text, maxLines = 3)
    }
}

/** Body of an overlay dialog: a title row with a close button, then the content. */
@Composable
fun OverlayDialogContent(title: String, onCloseClicked: () -> Unit, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = LocalMapColors.current.background, shape = RoundedCornerShape(3.dp))
            .padding(8.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width the 20 dp close icon leaves free, so a long
            // title is cut with an ellipsis instead of pushing the icon out of the row.
            Box(modifier = Modifier.weight(1f)) {
                OverlayText(text = title, bold = true)
            }
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clickable { onCloseClicked() }
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        content()
    }
}

/**
 * softWrap is on only when maxLines is above 1. With the default of 1, the text stays on one line
 * and ends with an ellipsis. HighlightedModelHint passes 3, so its text can wrap up to three
 * lines.
 */
@Composable
private fun OverlayText(text: String, bold: Boolean = false, small: Boolean = false, maxLines: Int = 1) {
    Text(
        text = text,
        color = LocalMapColors.current.text,
        fontSize = if (small) 10.sp else 11.sp,
        fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
        overflow = TextOverflow.Ellipsis,
        softWrap = maxLines > 1,
        maxLines = maxLines
    )
}
