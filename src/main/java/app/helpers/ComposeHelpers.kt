package app.helpers

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.invokeComposable
import androidx.compose.material.icons.filled.Star
import app.units.OfferType
import com.eldetra.component.map.ui.theme.InteractiveMapTheme
import com.zenvitix.marine.androidapp.R
import com.eldetra.component.map.utils.capitalized
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Composables shared by the app's screens (the map timeline labels: the app's copy of the map
 * component's timeline item labels).
 */
object ComposeHelpers {

    /**
     * A parameter choice: a row per item of [items] and then of [moreItems], each with a radio button that is on when
     * [selected] holds the item; a tap hands the item to [onSelect].
     */
    @JvmStatic
    fun ParameterSelector(
        modifier: Modifier,
        items: List<*>,
        moreItems: List<*>,
        selected: List<*>,
        onSelect: Function1<*, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val select = onSelect as (Any?) -> Any?
        composer.invokeComposable {
            Column(modifier) {
                (items + moreItems).forEach { item ->
                    Row(
                        Modifier.fillMaxWidth().clickable { select(item) }.padding(horizontal = 16.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        androidx.compose.material3.RadioButton(item in selected, { select(item) })
                        Text(item.toString())
                    }
                }
            }
        }
    }

    /**
     * A confirmation dialog titled [title] with [message]: its confirm button runs [onConfirm], its dismiss button and
     * a dismissal run [onDismiss].
     */
    @JvmStatic
    fun ConfirmDialog(
        onConfirm: Function0<*>,
        onDismiss: Function0<*>,
        title: String,
        message: String,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        composer.invokeComposable {
            androidx.compose.material3.AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = {
                    androidx.compose.material3.TextButton({ onConfirm.invoke() }) { Text(stringResource(android.R.string.ok)) }
                },
                dismissButton = {
                    androidx.compose.material3.TextButton({ onDismiss.invoke() }) { Text(stringResource(android.R.string.cancel)) }
                },
                title = { Text(title) },
                text = { Text(message) },
            )
        }
    }

    /**
     * A list of [items] (a favourite by its name), each a row that hands its item to [onClick]; the items that
     * [favorites] holds are marked with a star.
     */
    @JvmStatic
    fun listContent(
        modifier: Modifier,
        items: List<*>,
        favorites: List<*>,
        onClick: Function1<*, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val click = onClick as (Any?) -> Any?
        composer.invokeComposable {
            LazyColumn(modifier) {
                items(items.size) { index ->
                    val item = items[index]
                    Row(
                        Modifier.fillMaxWidth().clickable { click(item) }.padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            (item as? com.zenvitix.marine.androidapp.data.model.favorite.FavoriteImpl)?.name ?: item.toString(),
                            Modifier.weight(1f)
                        )
                        if (item in favorites) {
                            Icon(androidx.compose.material.icons.Icons.Filled.Star, null)
                        }
                    }
                }
            }
        }
    }

    /** A time label: [label] in the theme's small label style. */
    @JvmStatic
    fun TimeLabel(modifier: androidx.compose.ui.Modifier, label: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startReplaceGroup(-1008455474)
        (@androidx.compose.runtime.Composable {
            androidx.compose.material3.Text(label, modifier, style = androidx.compose.material3.MaterialTheme.typography.labelSmall)
        } as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
        composer.endReplaceGroup()
    }

    /**
     * Parses a server color, "#RRGGBB" or "#AARRGGBB" (the leading # may be left out), into an ARGB
     * color int.
     */
    @JvmStatic
    fun parseHexColor(hex: String): Int =
        android.graphics.Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")

    /**
     * Primary labels of one timeline item: one capitalized label when the item holds two label
     * steps, otherwise a row of labels centred on the step boundaries.
     */
    @JvmStatic
    @JvmName("TimeAxis")
    @Composable
    fun TimeAxis(
        time: LocalDateTime,
        itemWidth: Dp,
        primaryGranularity: Int,
        primaryLabelGranularity: Int,
        primaryLabelTimeGranularity: Int,
        primaryLabelFormat: String,
    ) {
        val iterations = primaryGranularity / primaryLabelGranularity
        val itemWidthPart = itemWidth / iterations
        val formatter = remember(primaryLabelFormat) {
            DateTimeFormatter.ofPattern(primaryLabelFormat, Locale.getDefault())
        }
        when (iterations - 1) {
            1 -> PrimaryLabel(Modifier.width(itemWidth), time.format(formatter).capitalized())
            else -> Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Spacer(modifier = Modifier.width(itemWidthPart / 2))
                repeat(iterations - 1) {
                    val newTime = time.plusMinutes(primaryLabelTimeGranularity.toLong() * (it + 1))
                    PrimaryLabel(Modifier.width(itemWidthPart), newTime.format(formatter))
                }
                Spacer(modifier = Modifier.width(itemWidthPart / 2))
            }
        }
    }

    /**
     * Secondary labels of one timeline item; labels inside the blank start/end zones get the
     * disabled colour.
     */
    @JvmStatic
    @JvmName("ColoredTimeAxis")
    @Composable
    fun ColoredTimeAxis(
        time: LocalDateTime,
        itemWidth: Dp,
        primaryGranularity: Int,
        secondaryLabelGranularity: Int,
        secondaryLabelTimeGranularity: Int,
        secondaryLabelFormat: String,
        startOffset: Dp,
        endOffset: Dp,
    ) {
        val iterations = primaryGranularity / secondaryLabelGranularity
        val itemWidthPart = itemWidth / iterations
        val formatter = remember(secondaryLabelFormat) {
            DateTimeFormatter.ofPattern(secondaryLabelFormat, Locale.getDefault())
        }
        val colors = InteractiveMapTheme.colorScheme
        when (iterations - 1) {
            1 -> SecondaryLabel(Modifier.width(itemWidth), time.format(formatter), colors.timelineItemSecondaryLabelEnable)
            else -> Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Spacer(modifier = Modifier.width(itemWidthPart / 2))
                repeat(iterations - 1) {
                    val newTime = time.plusMinutes(secondaryLabelTimeGranularity.toLong() * (it + 1))
                    val boundary = itemWidthPart * (it + 1)
                    val color = if (boundary >= startOffset && boundary <= itemWidth - endOffset) {
                        colors.timelineItemSecondaryLabelEnable
                    } else {
                        colors.timelineItemSecondaryLabelDisable
                    }
                    SecondaryLabel(Modifier.width(itemWidthPart), newTime.format(formatter), color)
                }
                Spacer(modifier = Modifier.width(itemWidthPart / 2))
            }
        }
    }

    @Composable
    private fun PrimaryLabel(modifier: Modifier, text: String) {
        Text(
            text = text,
            modifier = modifier,
            color = InteractiveMapTheme.colorScheme.onPrimaryContainer,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }

    @Composable
    private fun SecondaryLabel(modifier: Modifier, text: String, color: Color) {
        Text(text = text, modifier = modifier, color = color, fontSize = 9.sp, textAlign = TextAlign.Center)
    }

    /**
     * One cell of the map timeline row (the app's copy of the map component's timeline item): the
     * start and end blank zones in [offsetColor], the content zone in [backgroundColor], then the
     * primary and secondary labels on top. [premiumOffset], when given, is where the premium range
     * begins inside the content zone: the rest of the cell is drawn as a blank zone too. A tap passes
     * its x position in the cell, in pixels, to [onTap].
     */
    @JvmStatic
    @JvmName("TimelineBar")
    @Composable
    fun TimelineBar(
        time: LocalDateTime,
        itemWidth: Dp,
        primaryGranularity: Int,
        primaryLabelGranularity: Int,
        primaryLabelTimeGranularity: Int,
        primaryLabelFormat: String,
        secondaryLabelGranularity: Int,
        secondaryLabelFormat: String,
        secondaryLabelTimeGranularity: Int,
        backgroundColor: Color,
        offsetColor: Color,
        startOffset: Dp,
        endOffset: Dp,
        premiumOffset: Dp?,
        onTap: (Float) -> Unit,
    ) {
        val contentWidth = itemWidth - startOffset - endOffset
        Box(modifier = Modifier.width(itemWidth).pointerInput(onTap) { detectTapGestures { onTap(it.x) } }) {
            Box(Modifier.fillMaxHeight().width(startOffset).background(offsetColor).align(Alignment.TopStart))
            Box(
                Modifier.fillMaxHeight().width(contentWidth).offset(x = startOffset).background(backgroundColor)
                    .align(Alignment.TopStart)
            )
            Box(Modifier.fillMaxHeight().width(endOffset).background(offsetColor).align(Alignment.TopEnd))
            if (premiumOffset != null) {
                val premiumStart = startOffset + premiumOffset
                Box(
                    Modifier.fillMaxHeight().width(maxOf(0.dp, itemWidth - premiumStart)).offset(x = premiumStart)
                        .background(offsetColor).align(Alignment.TopStart)
                )
            }
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(6.dp))
                TimeAxis(
                    time, itemWidth, primaryGranularity, primaryLabelGranularity, primaryLabelTimeGranularity,
                    primaryLabelFormat
                )
                Spacer(modifier = Modifier.height(6.dp))
                ColoredTimeAxis(
                    time, itemWidth, primaryGranularity, secondaryLabelGranularity, secondaryLabelTimeGranularity,
                    secondaryLabelFormat, startOffset, endOffset
                )
                Spacer(modifier = Modifier.height(6.dp))
            }
        }
    }

    /**
     * A "#RRGGBB" or "#AARRGGBB" colour string as an ARGB long (alpha FF when not given), the form
     * Compose's Color(Long) takes. Throws IllegalArgumentException on a malformed string.
     */
    @JvmStatic
    fun parseHexColorLong(hex: String): Long = android.graphics.Color.parseColor(hex).toLong() and 0xFFFFFFFFL

    /**
     * The home drawer's entries, in OfferType order: CURRENT_OFFER only when showCurrentOffer is
     * set, NEWS only when showNews is set, DEBUG_AD_TEST never. A separator is drawn above
     * SECTION_START, the selected entry gets the selected background, and a click passes the entry
     * to onSelect.
     */
    @JvmStatic
    @JvmName("EntryList")
    @Composable
    fun EntryList(
        modifier: Modifier?,
        selected: OfferType?,
        showCurrentOffer: Boolean,
        showNews: Boolean,
        onSelect: (OfferType) -> Unit,
    ) {
        val entries = OfferType.entries
        // The drawer sheet is opaque and as tall as the screen.
        LazyColumn(modifier = (modifier ?: Modifier).fillMaxHeight().background(MaterialTheme.colorScheme.surface)) {
            items(entries.size) { index ->
                val entry = entries[index]
                val hidden = (entry == OfferType.CURRENT_OFFER && !showCurrentOffer) ||
                    (entry == OfferType.NEWS && !showNews) || entry == OfferType.DEBUG_AD_TEST
                if (!hidden) {
                    if (entry == OfferType.SECTION_START) {
                        HorizontalDivider(
                            Modifier.padding(horizontal = 20.dp, vertical = 8.dp).height(2.dp)
                                .background(colorResource(R.color.drawer_separator), RectangleShape)
                        )
                    }
                    val background = if (entry == selected) {
                        colorResource(R.color.drawer_selected_item)
                    } else {
                        colorResource(R.color.transparent)
                    }
                    DrawerEntry(
                        Modifier.fillMaxWidth().background(background, RectangleShape)
                            .clickable { onSelect(entry) },
                        entry.icon, entry.label, entry.contentDescription
                    )
                }
            }
        }
    }

    /** One drawer entry: its icon, then its label. */
    @JvmStatic
    @Composable
    fun DrawerEntry(modifier: Modifier, icon: Int, label: Int, contentDescription: Int) {
        Row(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = stringResource(contentDescription),
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(text = stringResource(label), fontSize = 16.sp)
        }
    }

    /**
     * A home service card: [background] fills the rounded card, and [text] sits at its bottom start
     * in white after the service's [icon] when it has one; a premium service shows the premium badge
     * in the top end corner.
     */
    @JvmStatic
    @Composable
    fun StatusBanner(modifier: Modifier, text: String, isPremium: Boolean, icon: Painter?, background: Painter) {
        Box(modifier.clip(RoundedCornerShape(8.dp))) {
            Image(background, null, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
            Row(Modifier.align(Alignment.BottomStart).padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Image(icon, null, Modifier.padding(end = 8.dp).size(24.dp))
                }
                Text(text, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            if (isPremium) {
                Image(
                    painterResource(R.drawable.ic_circle_zone_premium),
                    null,
                    Modifier.align(Alignment.TopEnd).padding(6.dp).size(24.dp)
                )
            }
        }
    }

    /** A parameter of the map's list (app.map.MapComposeLambda kind 8): a radio button, [selected] or not, and its name; a tap gives [onClick] the parameter. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ParameterItem(
        parameter: com.eldetra.component.map.data.network.model.parameters.Parameter,
        selected: Boolean,
        onClick: (com.eldetra.component.map.data.network.model.parameters.Parameter) -> Unit
    ) {
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.fillMaxWidth().clickable { onClick(parameter) },
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            androidx.compose.material3.RadioButton(selected = selected, onClick = { onClick(parameter) })
            androidx.compose.material3.Text(parameter.name)
        }
    }
}
