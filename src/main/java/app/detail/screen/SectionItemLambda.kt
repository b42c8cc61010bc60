/*
 * Draws one item, chosen by index, of a list of sections. Type 0 renders items as CodedLabel chips
 * that pass the chip to a callback when clicked. Every other type renders items as ColorSection
 * tiles, each an icon above a text label. Both branches read p2 as the index, p3 as the composer
 * and p4 as changed flags, derive dirty bits for p1 and the index, and skip the item only when
 * those bits allow it. Each item body sits in its own replace group, with nested groups for its
 * optional parts.
 */
package app.detail.screen

import androidx.compose.runtime.Composer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.composableValue
import app.compose.invokeComposable
import app.ui2.ClickLambda
import android.content.Context
import android.util.Log
import app.editorial.CodedLabel
import app.editorial.ColorSection
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.eldetra.component.sections.R
import java.util.Locale

class SectionItemLambda(items: ArrayList<*>, padding: Float, extra: Any?, type: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * 0 selects the chip branch and any other value selects the tile branch, so type and the
     * element class of items must agree or the casts in invoke fail.
     */
    @JvmField
    val type: Int = type

    @JvmField
    val items: List<*> = items

    /**
     * Used only as the side length in dp of each item's square through size, never as spacing.
     */
    @JvmField
    val padding: Float = padding

    /**
     * Its kind depends on type: a one-argument function called with the clicked chip for type 0,
     * and a Context for resources and image loading otherwise.
     */
    @JvmField
    val extra: Any? = extra

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val type = this.type
        val padding = this.padding
        val modifier = Modifier
        val items = this.items
        val extra = this.extra
        val unit = Unit
        when (type) {
            0 -> {
                // p2 may arrive as any Number and is narrowed to Int. It must be a valid index
                // into items, or the lookup throws.
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val onChipClick = extra as Function1<*, *>
                var dirty: Int
                // Bits 0x6 track p1. When the caller left them unset they become 4 if p1 changed
                // since the last composition, or 2 if it did not. Bits 0x30 do the same for index
                // with 32 and 16.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(p1)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skips only when dirty masked with 0x93 equals 146 and the composer is skipping.
                // With a caller flag of 0, dirty holds at most 4|32 or 2|16, so the masked value
                // never reaches 146 and the body always runs.
                if ((dirty and 0x93) != 146 || !composer.skipping) {
                    val chip = items[index] as CodedLabel
                    composer.startReplaceGroup(-1472338364)
                    // Clip comes before background in the chain, so the primary-colour fill is cut
                    // to the 10dp rounded corners.
                    val clipped = modifier.size(padding.dp).clip(RoundedCornerShape(10.dp))
                    // The chip is filled with the theme's primary colour; its label is drawn in the background colour.
                    val background = clipped.background(composer.composableValue { MaterialTheme.colorScheme.primary }, RectangleShape)
                    // The click lambda is rebuilt only when onChipClick or the chip instance
                    // changes, or on first composition when the slot still holds Composer.Empty.
                    val invalid = composer.changed(onChipClick) or composer.changedInstance(chip)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ClickLambda(onChipClick as Function1<Any?, Any?>, 6, chip)
                        composer.updateRememberedValue(onClick)
                    }
                    // Padding follows clickable and background, so the 5dp horizontal inset
                    // narrows only the label area and leaves the touch target and fill unchanged.
                    val chipModifier = background.clickable(onClick = onClick as () -> Unit).padding(
                        horizontal =
                        5f.dp,
                        vertical =
                        0.0f.dp
                    )
                    // The chip is a Box (top-start policy) whose node is emitted on this composer; its label is centred.
                    composer.invokeComposable { Box(chipModifier, contentAlignment = Alignment.TopStart) {
                    val textModifier = modifier.align(Alignment.Center)
                    // The location name: LocationsSection keeps it in the description.
                    val label = chip.description
                    val fontSize = 12.sp
                    // The label is kept to one line with an ellipsis, so a long description is cut
                    // at the chip's width instead of wrapping.
                    Text(
                        label, textModifier, MaterialTheme.colorScheme.background,
                        fontSize, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1,
                        minLines = 1
                    )
                    // The Box's content ends here, closing its node, then endReplaceGroup closes
                    // the replace group. The closings mirror the openings in reverse.
                    } }
                    // Closes the replace group opened with key -1472338364 after the Box has
                    // finished emitting.
                    composer.endReplaceGroup()
                } else {
                    // On a skip, the composer moves past the item's earlier content and leaves it
                    // on screen as it was.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val context = extra as Context
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(p1)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) != 146 || !composer.skipping) {
                    // Items must be ColorSection here. A list of chips combined with a non-zero
                    // type fails this cast.
                    val icon = items[index] as ColorSection
                    composer.startReplaceGroup(438748720)
                    val sized = modifier.size(padding.dp)
                    val alignment = Alignment.CenterHorizontally
                    // A Column (top arrangement, centred horizontally) emitted on this composer: the icon, then the label.
                    composer.invokeComposable { Column(sized, Arrangement.Top, alignment) {
                    val iconName = icon.heading
                    val tint = icon.colorContent
                    val iconDrawn: Unit?
                    if (iconName == null) {
                        // The empty group keeps the no-icon and icon paths in distinct groups. A
                        // null heading leaves iconDrawn null, which sends the tile to the remote
                        // image below.
                        composer.startReplaceGroup(-616802400)
                        composer.endReplaceGroup()
                        iconDrawn = null
                    } else {
                        composer.startReplaceGroup(-616802399)
                        val iconModifier = modifier.size(30f.dp)
                        // Drawable names are "ic_" plus the icon name with '-' turned into '_' and ".svg" removed
                        val resourceName = ("ic_" + (
                            (iconName.replace("-", "_", false)).replace(".svg", "", false)
                        )).lowercase(Locale.ROOT)
                        // For the heading "Sea-State.svg" the resource name becomes
                        // "ic_sea_state". An uppercase ".SVG" is not stripped, because lowercase
                        // runs after the replacements. getIdentifier returns 0 for an unknown
                        // name, and the tile then logs the name and draws ic_section_close. This
                        // means any non-null heading ends on the local-icon path.
                        var identifier = context.resources.getIdentifier(resourceName, "drawable", context.packageName)
                        if (identifier <= 0) {
                            Log.e("Pictogram", "Missing resource : " + resourceName)
                            identifier = R.drawable.ic_section_close
                        }
                        val painter = composer.composableValue { painterResource(identifier) }
                        val color: Color?
                        if (tint == null) {
                            composer.startReplaceGroup(637189897)
                            composer.endReplaceGroup()
                            color = null
                        } else {
                            composer.startReplaceGroup(-810729480)
                            // The tint is resolved inside its own replace group, and a missing
                            // tint uses a different empty group, so the two cases never share
                            // slots.
                            val resolved = composer.composableValue { tint.systemColor() }
                            composer.endReplaceGroup()
                            color = resolved
                        }
                        val colorFilter: ColorFilter?
                        if (color != null) {
                            // SrcIn keeps the drawable's alpha shape and paints every visible
                            // pixel in the tint colour. With no tint the image draws in its own
                            // colours.
                            val value = color.value
                            colorFilter = ColorFilter.tint(Color(value), BlendMode.SrcIn)
                        } else {
                            colorFilter = null
                        }
                        composer.invokeComposable { Image(painter, "", iconModifier, colorFilter = colorFilter) }
                        composer.endReplaceGroup()
                        iconDrawn = unit
                    }
                    // Falls back to loading the remote image when no local icon was drawn
                    if (iconDrawn == null) {
                        composer.startReplaceGroup(-616339817)
                        val imageModifier = modifier.size(30f.dp)
                        // This path runs only for a null heading. icon.footer becomes the Coil
                        // request data, and the image is tinted by the same rule as the local
                        // icon.
                        val builder = ImageRequest.Builder(context)
                        builder.data(icon.footer)
                        val request = builder.build()
                        val color: Color?
                        if (tint == null) {
                            composer.startReplaceGroup(-616031678)
                            composer.endReplaceGroup()
                            color = null
                        } else {
                            composer.startReplaceGroup(672864671)
                            val resolved = composer.composableValue { tint.systemColor() }
                            composer.endReplaceGroup()
                            color = resolved
                        }
                        val colorFilter: ColorFilter?
                        if (color != null) {
                            val value = color.value
                            colorFilter = ColorFilter.tint(Color(value), BlendMode.SrcIn)
                        } else {
                            colorFilter = null
                        }
                        composer.invokeComposable { AsyncImage(request, "", imageModifier, colorFilter = colorFilter) }
                        composer.endReplaceGroup()
                    } else {
                        // The empty group on the local-icon path keeps a group at this position
                        // whichever path was taken.
                        composer.startReplaceGroup(672839758)
                        composer.endReplaceGroup()
                    }
                    val iconLabel = icon.body
                    // A null body becomes an empty string, and the Text is still emitted below the
                    // icon.
                    val label = iconLabel ?: ""
                    val fontSize = 11.5.sp
                    // Line height equals the font size, and up to two lines wrap before the
                    // ellipsis cuts the rest.
                    val lineHeight = 11.5.sp
                    composer.invokeComposable { Text(
                        label, Modifier, Color.Unspecified, fontSize, textAlign = TextAlign.Center, lineHeight = lineHeight,
                        overflow = TextOverflow.Ellipsis, softWrap = true, maxLines = 2
                    ) }
                    } }
                    // Closes the replace group opened with key 438748720 after the Column has
                    // emitted both the icon and the label.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
