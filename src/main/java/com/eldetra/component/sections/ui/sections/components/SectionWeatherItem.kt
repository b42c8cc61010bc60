/*
 * Renders a weather section in Compose as a centred column: the section header, a localized title,
 * then a rounded blue button with a white-tinted icon and bold label. Tapping the button hands the
 * section's weather link to openMarineLink with the current Android context. A private preview
 * renders the first SectionWeather built from preview data inside MaterialTheme.
 */
package com.eldetra.component.sections.ui.sections.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eldetra.component.sections.R
import com.eldetra.component.sections.data.model.section.SectionWeather
import com.eldetra.component.sections.ui.theme.mc_sections_blue
import com.eldetra.component.sections.utils.openMarineLink
import com.eldetra.component.article.utils.ThemePreviews

@Composable
fun SectionWeatherItem(
    modifier: Modifier = Modifier,
    content: SectionWeather
) {
    // The context is read here, during composition, because the clickable lambda runs later as an
    // event handler, where LocalContext.current cannot be read.
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SectionHeaderItem(content = content.header)

        Text(
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(horizontal = 15.dp),
            text = stringResource(R.string.section_weather_title)
        )
        Spacer(Modifier.height(10.dp))
        // Modifier order matters: clip comes before background so the blue fill gets the rounded
        // corners, and clickable comes before padding so the touch area includes the padded space
        // around the icon and label.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(mc_sections_blue)
                .clickable {
                    // Only the link inside content.weather is used; opening it is left to
                    // openMarineLink.
                    context.openMarineLink(content.weather.link)
                }
                .padding(horizontal = 20.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_section_meteo),
                contentDescription = "",
                colorFilter = ColorFilter.tint(Color.White)
            )
            Spacer(Modifier.width(5.dp))
            Text(
                text = stringResource(R.string.section_weather_button_meteo),
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@ThemePreviews
@Composable
private fun SectionWeatherItemPreview() {
    MaterialTheme {
        // The cast assumes the first element of the first preview value is a SectionWeather; any
        // other type makes the preview throw ClassCastException.
        SectionWeatherItem(content = SectionWeatherPreview().values.first().toElements().first() as SectionWeather)
    }
}
