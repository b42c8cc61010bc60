/*
 * Draws one clickable legend cell of the comparator table: an optional country flag followed by
 * the model name in bold caption text. The flag drawable is looked up from the model's flag code
 * and remembered per model; a null code or an unlisted one gives no image. A click stores the
 * model in the caller's selectedModel state, which the caller uses to open its dialog.
 */
package app.forecast2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.color.ZoneTitleColor
import theme.LocalAppTypography
import com.eldetra.component.bulletin.R
import weather.Legend2
import weather.Model2

@Composable
internal fun LegendFlagRenderer(
    legend: Legend2,
    model: Model2,
    spacing: Float,
    selectedModel: MutableState<Model2?>
) {
    // Flag drawable for the model's country code, if there is one.
    val flag = remember(model) {
        mutableStateOf(
            model.flag?.lowercase()?.let {
                when (it) {
                    "gb" -> R.drawable.ic_flag_en
                    "us" -> R.drawable.ic_flag_us
                    "de" -> R.drawable.ic_flag_de
                    "fr" -> R.drawable.ic_flag_fr
                    "it" -> R.drawable.ic_flag_it
                    "eu" -> R.drawable.ic_flag_eu
                    else -> null
                }
            }
        )
    }
    // A space separates flag and name only when a flag is drawn: name "M" gives " M *" with a flag
    // and "M *" without.
    val prefix = if (flag.value != null) " " else ""

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(itemSpacing * spacing)
            .clickable { selectedModel.value = model },
        verticalAlignment = Alignment.Top
    ) {
        flag.value?.let {
            Image(painter = painterResource(it), contentDescription = "")
        }
        Text(
            text = prefix + model.name + " *",
            maxLines = 1,
            style = LocalAppTypography.current.caption.copy(
                color = ZoneTitleColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
