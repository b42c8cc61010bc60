/*
 * Renders a vertical stack of map legend bars, one per MapLegendData, each made of a label panel
 * and a colour strip. MapLegend lays out the list and MapLegendContent draws one bar. A bar keeps
 * a remembered index into its value sets, and a click advances that index when there is more than
 * one set. The unit label and the classic strip both read the value set at that index.
 * MapLegendClassic paints the colours and overlays the numeric stops.
 */
package com.eldetra.component.map.ui.map.settings.legend

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eldetra.component.map.data.model.MapLegendData
import com.eldetra.component.map.data.model.MapLegendValues
import com.eldetra.component.map.data.network.model.legends.LegendTypeId
import com.eldetra.component.map.ui.theme.InteractiveMapTheme

/**
 * Bars keep the list order and are spaced 3dp apart; an empty list yields an empty Column.
 */
@Composable
internal fun MapLegend(modifier: Modifier = Modifier, legends: List<MapLegendData>) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        legends.forEach {
            MapLegendContent(it)
        }
    }
}

/**
 * Each bar is 20dp tall. The label panel takes 30% of the row's width and the type-specific strip
 * gets the rest.
 */
@Composable
private fun MapLegendContent(data: MapLegendData) {

    // This flag enables the click and also underlines the unit, which marks the bar as cyclable.
    val hasSeveralValues = data.data.size > 1

    // Index of the value set shown; a click cycles through them when there are several
    var currentIndex by remember(data) { mutableIntStateOf(0) }
    Row(
        modifier = Modifier
            .height(20.dp)
            .clip(shape = RoundedCornerShape(3.dp))
            .background(Color.Transparent, RoundedCornerShape(3.dp))
            .clickable(enabled = hasSeveralValues) {
                // The index wraps around, so with three value sets it goes 0→1→2→0. Because the
                // state is keyed on data, it resets to 0 when a different data object is passed
                // in.
                currentIndex = if (currentIndex == data.data.size - 1) 0 else currentIndex + 1
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .background(InteractiveMapTheme.colorScheme.containerBackground)
                .padding(horizontal = 5.dp)
                .fillMaxHeight()
                .fillMaxWidth(0.3f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name has weight(1f), so it shrinks and ellipsizes while the unit text after it
            // keeps its full width.
            val name = data.name
            Text(
                modifier = Modifier.weight(1f),
                text = name,
                color = InteractiveMapTheme.colorScheme.onPrimaryContainer,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // data.data must not be empty, because index 0 is read here and again for the classic
            // strip.
            Text(
                text = underlinedString(data.data[currentIndex].unit.name, hasSeveralValues = hasSeveralValues),
                color = InteractiveMapTheme.colorScheme.onPrimaryContainer,
                fontSize = 11.sp,
                maxLines = 1,
            )
        }
        // Chooses the strip drawn to the right of the label by the legend type id. CLASSIC draws
        // the currently selected value set.
        when (data.type.id) {
            LegendTypeId.CLASSIC -> {
                MapLegendClassic(data.data[currentIndex])
            }

            LegendTypeId.SEVERE -> {
                Box {
                }
            }

            LegendTypeId.STEP -> {
                Box {
                }
            }

            LegendTypeId.CLIP -> {
                Box {
                }
            }

            else -> {}
        }
    }
}

/**
 * Produces " (unit)". The underline range starts at the current length, which is 2 after " (", and
 * spans only the unit. For "km/h" that is 2..6, so the parentheses stay plain. The style can be
 * added before the text is appended because its range is given explicitly.
 */
@Composable
private fun underlinedString(s: String, hasSeveralValues: Boolean): AnnotatedString = buildAnnotatedString {
    append(" (")
    if (hasSeveralValues) {
        addStyle(SpanStyle(textDecoration = TextDecoration.Underline), length, length + s.length)
    }
    append(s)
    append(")")
}

/**
 * The strip stacks colour fills and labels in one Box. It reads colors[0], so colors must be
 * non-empty. A single colour fills the whole strip, and its labels are centred.
 */
@Composable
internal fun MapLegendClassic(values: MapLegendValues) {
    Box {
        if (values.legend.colors.size == 1) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(values.legend.colors[0]),
            )
        } else {
            // The 5dp solid end caps keep the first and last colours unblended at the edges, and
            // the gradient fills the width between them. The labels use SpaceBetween, so the first
            // and last sit at the ends.
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.Top,
            ) {
                Box(
                    Modifier
                        .fillMaxHeight()
                        .width(5.dp)
                        .background(values.legend.colors[0]),
                )
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .background(Brush.horizontalGradient(values.legend.colors)),
                )
                Box(
                    Modifier
                        .fillMaxHeight()
                        .width(5.dp)
                        .background(values.legend.colors[values.legend.colors.size - 1]),
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 5.dp),
            horizontalArrangement = if (values.legend.colors.size == 1) Arrangement.Center else Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each value is rounded to a whole number with the default locale's format, so 12.6
            // shows as "13". texts[i] supplies its colour, so texts needs at least as many entries
            // as values.
            values.legend.values.forEachIndexed { i, value ->
                Text(
                    text = String.format("%.0f", value.toDouble()),
                    color = values.legend.texts[i],
                    fontSize = 12.sp,
                )
            }
        }
    }
}
