@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvitix.marine.androidapp.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import app.map.settings.OverlayConfiguration
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.material3.Checkbox
import app.compose.composeValue
import app.searchresult.SearchResultEntry

/**
 * Composables shared by the home sections and the content screens.
 */
object ComposeUtils {

    /**
     * The configuration's overlays by group (an overlay's groupId is its group's serialized id, 1 to 5): a header per
     * group (a tap hands the group to [onGroupClick]); under each group that [expandedGroups] holds, its overlays with a
     * check box, checked when [selectedOverlays] holds it (a tap hands the overlay to [onOverlayClick]).
     */
    @JvmStatic
    fun OverlaySelector(
        configuration: OverlayConfiguration,
        selectedOverlays: SnapshotStateList<*>,
        expandedGroups: SnapshotStateList<*>,
        onOverlayClick: Function1<*, *>,
        onGroupClick: Function1<*, *>,
        composer: Composer,
        changed: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val overlayClick = onOverlayClick as (Any?) -> Any?
        @Suppress("UNCHECKED_CAST")
        val groupClick = onGroupClick as (Any?) -> Any?
        composer.invokeComposable {
            Column {
                configuration.groups.orEmpty().sortedBy { it.order }.forEach { group ->
                    Text(
                        group.name,
                        Modifier.fillMaxWidth().clickable { groupClick(group) }.padding(12.dp),
                        fontWeight = FontWeight.Bold
                    )
                    if (group in expandedGroups) {
                        configuration.overlays.filter { it.groupId == group.type.ordinal + 1 }.forEach { overlay ->
                            Row(
                                Modifier.fillMaxWidth().clickable { overlayClick(overlay) }.padding(horizontal = 12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Checkbox(overlay in selectedOverlays, { overlayClick(overlay) })
                                Text(overlay.name)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A legend list: one clickable row per item of [items], showing the item's text, that calls [onSelect] with the
     * item.
     */
    @JvmStatic
    @Composable
    fun LegendList(modifier: Modifier, items: List<*>, onSelect: (Any?) -> Unit) {
        androidx.compose.foundation.layout.Column(modifier) {
            items.forEach { item ->
                Text(item.toString(), Modifier.clickable { onSelect(item) }.padding(8.dp))
            }
        }
    }

    /**
     * A home category card: [background] fills the rounded card, [title] sits at its bottom start
     * in white, and a premium entry shows the premium badge in the top end corner.
     */
    @JvmStatic
    @Composable
    fun ColoredLabel(modifier: Modifier, title: String, background: Painter, isPremium: Boolean) {
        Box(modifier.clip(RoundedCornerShape(8.dp))) {
            Image(background, null, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
            Text(
                title,
                Modifier.align(Alignment.BottomStart).padding(10.dp),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            if (isPremium) {
                Image(
                    painterResource(R.drawable.ic_circle_zone_premium),
                    null,
                    Modifier.align(Alignment.TopEnd).padding(6.dp).size(24.dp)
                )
            }
        }
    }
    /** A name with its detail: [title] in bold above [subtitle], each shown when present. */
    @JvmStatic
    @Composable
    fun NamedText(title: String?, subtitle: String?) {
        androidx.compose.foundation.layout.Column {
            if (title != null) Text(title, fontWeight = FontWeight.Bold)
            if (subtitle != null) Text(subtitle)
        }
    }

    /**
     * A legend item's value in [unit] through the unit cell: [longFormat] adds the unit label, a disabled value is
     * faded, a [checked] one bold, all in [style].
     */
    @JvmStatic
    fun UnitValue(
        modifier: Modifier,
        item: weather.legend.LegendItemBase,
        unit: kotlin.reflect.KClass<*>,
        longFormat: Boolean,
        enabled: Boolean,
        checked: Boolean,
        style: androidx.compose.ui.text.TextStyle,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        changed1: Int
    ) {
        composer.startRestartGroup(-2107405571)
        val shown = style.copy(
            color = if (enabled) style.color else style.color.copy(alpha = 0.38f),
            fontWeight = if (checked) FontWeight.Bold else style.fontWeight
        )
        androidx.leanback.transition.d_2.n(modifier, item, unit, longFormat, null, shown, composer, 0, 0x10)
        composer.endRestartGroup()?.updateScope(
            app.ui3.ContentLambda(modifier, item, unit, longFormat, enabled, checked, style, changed, changed1) as (androidx.compose.runtime.Composer, Int) -> Unit
        )
    }

    /** A menu row (alerts/ui/ItemListContent's profile rows): [icon], then [label], then the [trailing] slot (a composable lambda) at the end. */
    @JvmStatic
    @Composable
    fun IconTextRow(modifier: Modifier = Modifier, icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, trailing: (androidx.compose.runtime.Composer, Int) -> Any?) {
        androidx.compose.foundation.layout.Row(modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            androidx.compose.material3.Icon(icon, null)
            Text(label, Modifier.weight(1f).padding(horizontal = 16.dp))
            trailing(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /**
     * A search result row: the place's name over its under-name, and its distance from the user (in km, when known)
     * at the end; a tap reports the row to [onClick].
     */
    @JvmStatic
    fun SearchResultItem(item: SearchResultEntry, onClick: (SearchResultEntry) -> Unit, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1479211410)
        composer.invokeComposable {
            Row(
                Modifier.fillMaxWidth().clickable { onClick(item) }.padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.weight(1f)) {
                    Text(item.result.name, fontWeight = FontWeight.Bold, fontSize = 15.sp)
                    if (item.result.underName.isNotEmpty()) Text(item.result.underName, fontSize = 13.sp)
                }
                item.distance?.let { Text("%.1f km".format(it / 1000.0), fontSize = 13.sp) }
            }
        }
        composer.endReplaceGroup()
    }

    /**
     * The app's text styles of the composition for explicit-Composer callers (the alerts' sections): the app
     * typography's [AppTextStyles.body], and Material 3's titleMedium as [AppTextStyles.title].
     */
    @JvmStatic
    fun getAppTextStyle(composer: Composer): AppTextStyles =
        AppTextStyles(
            composer.consume(theme.LocalAppTypography).body,
            composer.composeValue { androidx.compose.material3.MaterialTheme.typography.titleMedium }
        )

    /** The app's dimensions of the composition (its corner radius, in dp) for explicit-Composer callers. */
    @JvmStatic
    fun getAppDimensions(composer: Composer): app.design.Shapes = composer.consume(app.style.LocalShapes)

    /** The app's colours for explicit-Composer callers: its palette is the light scheme of the app's theme colours. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getAppColors(composer: Composer): AppColorSet = AppColorSet(app.ui.localization.ThemeColors.lightScheme)
}

/** The app's text styles: [body] for running text, [title] for headings. */
class AppTextStyles(@JvmField val body: androidx.compose.ui.text.TextStyle, @JvmField val title: androidx.compose.ui.text.TextStyle)

/** The app's colours: [getPalette] holds the accent that fills the main buttons. */
class AppColorSet(private val palette: app.ui.localization.ColorScheme) {
    fun getPalette(): app.ui.localization.ColorScheme = palette
}
