package app.detail.screen

import androidx.compose.runtime.Composer

import app.dispatch.ComposeHelpers
import app.dispatch.FoundationModifiers
import app.ui2.ClickLambda
import android.content.Context
import android.util.Log
import app.coroutine.Alignments
import app.coroutine.ComposedModifiers
import app.coroutine.EmptyModifier
import b3.NodeUpdaters
import app.image.AsyncImages
import com.eldetra.component.sections.R
import f2.Clipping
import g0.Arrangements
import g0.BoxPolicies
import g0.BoxScopeInstance
import g0.ColumnPolicies
import g0.LayoutModifiers
import g0.SizeModifiers
import app.coroutine.ColorScheme
import app.ui4.ColorSchemeLocal
import app.ui4.Texts
import app.ui.theme.Color
import app.ui.theme.ColorFilter
import app.ui.theme.ShapeDefaults
import app.ui.helpers.Painters
import app.ui5.ResourceUtils
import app.coroutine3.ComposerMarkers
import app.coroutine3.ComposerUtils
import mb.ImageRequestBuilder
import app.editorial.SectionChip
import app.editorial.SectionIcon
import n0.Shapes
import wu.StringUtils
import x3.TextAlign
import java.util.Locale

/**
 * Lazy-list item content. Type 0 draws items as SectionChip entries and uses extra as the click
 * handler. Every other type draws SectionIcon entries and uses extra as the Context. items[index]
 * must exist and hold the matching type.
 */
class SectionItemLambda(items: ArrayList<*>, padding: Float, extra: Any?, type: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField
    val type: Int = type

    @JvmField
    val items: List<*> = items

    @JvmField
    val padding: Float = padding

    @JvmField
    val extra: Any? = extra

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val type = this.type
        val padding = this.padding
        val modifier = EmptyModifier.INSTANCE
        val items = this.items
        val extra = this.extra
        val unit = Unit.INSTANCE
        when (type) {
            0 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val onChipClick = extra as Function1<*, *>
                var dirty: Int
                // When the caller gives no state for p1 (bits 2 and 4 clear), p1 is compared here:
                // 4 marks changed and 2 unchanged. The index does the same with bits 32 and 16.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(p1)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                // Mask 0x93 keeps the low bit and the unchanged bits 2, 16 and 128. 146 = 2 + 16 +
                // 128, so the second argument is false only when p1, the index and bit 128 all
                // read unchanged and the low bit is clear.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val chip = items[index] as SectionChip
                    composer.startReplaceGroup(-1472338364)
                    val clipped = Clipping.clip(SizeModifiers.size(modifier, padding), Shapes.rounded(10))
                    val background = FoundationModifiers.background(clipped, Color.BACKGROUND, ShapeDefaults.RECTANGLE)
                    // The click lambda is rebuilt only when the handler or the chip changes, so
                    // recomposing with equal inputs keeps the same instance.
                    val invalid = composer.changed(onChipClick) or composer.changedInstance(chip)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === ComposerMarkers.EMPTY) {
                        onClick = ClickLambda(onChipClick, 6, chip)
                        composer.updateRememberedValue(onClick)
                    }
                    val chipModifier = LayoutModifiers.paddingSymmetric(
                        FoundationModifiers.clickable(background, false, null, onClick as Function0<*>, 15),
                        5f,
                        0.0f,
                        2
                    )
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(chipModifier, composer)
                    val factory = NodeUpdaters.CONSTRUCTOR
                    composer.startReusableNode()
                    // A node is created only while inserting. On recomposition the existing node
                    // is reused and updated below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.applyUpdate(measurePolicy, NodeUpdaters.SET_MEASURE_POLICY, composer)
                    ComposerUtils.applyUpdate(locals, NodeUpdaters.SET_LOCALS, composer)
                    val setKeyHash = NodeUpdaters.SET_KEY_HASH
                    // The key hash is written only for a new node or when the remembered hash
                    // differs, so an unchanged node skips the update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerUtils.applyUpdate(materialized, NodeUpdaters.SET_MODIFIER, composer)
                    val textModifier = BoxScopeInstance.INSTANCE.align(modifier, Alignments.CENTER)
                    val label = chip.label
                    val fontSize = ResourceUtils.spFromInt(12)
                    Texts.text(
                        label, textModifier, (composer.consume(ColorSchemeLocal.local) as ColorScheme).textColor,
                        fontSize, null, null, 0L, TextAlign(3), 0L, 2, false, 1, 0,
                        null, composer, 3072, 3120, 120304
                    )
                    // end(true) closes the node opened by startReusableNode, then end(false)
                    // closes the replace group. The closings mirror the openings in reverse.
                    composer.end(true)
                    composer.end(false)
                } else {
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
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val icon = items[index] as SectionIcon
                    composer.startReplaceGroup(438748720)
                    val sized = SizeModifiers.size(modifier, padding)
                    val alignment = Alignments.CENTER_HORIZONTALLY
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(sized, composer)
                    val factory = NodeUpdaters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.applyUpdate(measurePolicy, NodeUpdaters.SET_MEASURE_POLICY, composer)
                    ComposerUtils.applyUpdate(locals, NodeUpdaters.SET_LOCALS, composer)
                    val setKeyHash = NodeUpdaters.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerUtils.applyUpdate(materialized, NodeUpdaters.SET_MODIFIER, composer)
                    val iconName = icon.iconName
                    val tint = icon.tint
                    val iconDrawn: Unit?
                    if (iconName == null) {
                        composer.startReplaceGroup(-616802400)
                        composer.end(false)
                        iconDrawn = null
                    } else {
                        composer.startReplaceGroup(-616802399)
                        val iconModifier = SizeModifiers.size(modifier, 30f)
                        // Drawable names are "ic_" plus the icon name with '-' turned into '_' and ".svg" removed
                        val resourceName = ("ic_" + StringUtils.replace(
                            StringUtils.replace(iconName, "-", "_", false), ".svg", "", false
                        )).lowercase(Locale.ROOT)
                        // For iconName "Wind-Dir.svg", the lookup name is "ic_wind_dir".
                        var identifier = context.resources.getIdentifier(resourceName, "drawable", context.packageName)
                        // getIdentifier returns 0 for an unknown name. The miss is logged and
                        // ic_section_close is drawn instead.
                        if (identifier <= 0) {
                            Log.e("Pictogram", "Missing resource : " + resourceName)
                            identifier = R.drawable.ic_section_close
                        }
                        val painter = Painters.painterResource(identifier, composer, 0)
                        val color: Color?
                        if (tint == null) {
                            // Null and non-null tint use different group keys because only the
                            // non-null branch calls the composable resolve.
                            composer.startReplaceGroup(637189897)
                            composer.end(false)
                            color = null
                        } else {
                            composer.startReplaceGroup(-810729480)
                            val resolved = tint.resolve(composer)
                            composer.end(false)
                            color = Color(resolved)
                        }
                        val colorFilter: ColorFilter?
                        if (color != null) {
                            val value = color.value
                            colorFilter = ColorFilter(value, 5)
                        } else {
                            colorFilter = null
                        }
                        FoundationModifiers.image(painter, "", iconModifier, null, null, 0.0f, colorFilter, composer, 432, 56)
                        composer.end(false)
                        iconDrawn = unit
                    }
                    // Falls back to loading the remote image when no local icon was drawn
                    if (iconDrawn == null) {
                        composer.startReplaceGroup(-616339817)
                        val imageModifier = SizeModifiers.size(modifier, 30f)
                        val builder = ImageRequestBuilder(context)
                        builder.data = icon.imageUrl
                        val request = builder.build()
                        val color: Color?
                        if (tint == null) {
                            composer.startReplaceGroup(-616031678)
                            composer.end(false)
                            color = null
                        } else {
                            composer.startReplaceGroup(672864671)
                            val resolved = tint.resolve(composer)
                            composer.end(false)
                            color = Color(resolved)
                        }
                        val colorFilter: ColorFilter?
                        if (color != null) {
                            val value = color.value
                            colorFilter = ColorFilter(value, 5)
                        } else {
                            colorFilter = null
                        }
                        AsyncImages.asyncImage(request, "", imageModifier, colorFilter, composer, 432, 3832)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(672839758)
                        composer.end(false)
                    }
                    val iconLabel = icon.label
                    // A missing label becomes empty text, so Text is always composed under the
                    // icon.
                    val label = iconLabel ?: ""
                    val fontSize = ResourceUtils.spFromDouble(11.5)
                    val lineHeight = ResourceUtils.spFromDouble(11.5)
                    Texts.text(
                        label, null, 0L, fontSize, null, null, 0L, TextAlign(3), lineHeight, 2, false, 2, 0, null,
                        composer, 3072, 3126, 119286
                    )
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
