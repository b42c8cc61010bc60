/*
 * Provides composable content slots chosen by caseIndex from one Function3 class. Case 0 is a
 * padded, centered column node holding a loader animation and a loading text. Case 1 is an icon
 * button with a remembered click handler. Cases 2 and 3 emit nothing. Case 4 is a lazy-list
 * section header with an e-mail icon. Every other index gives a full-width centered bold title.
 * Each case casts the receiver scope, the composer and the changed flags the same way and skips
 * when the flags allow it. Case 4 shares one icon across all instances through the companion
 * field.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui6

import androidx.compose.runtime.Composer

import account.fonts.AccountFontsFamiliesImpl
import account.fonts.TypographyDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.composeValue
import app.compose.invokeComposable
import app.dispatch.ClickLambdaLarge
import app.ui7.FormComponents
import com.zenvitix.marine.androidapp.R

class ContentSlotRenderer(val caseIndex: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        val modifierCompanion = Modifier
        when (caseIndex) {
            0 -> {
                val cardScope = receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The case renders unless the changed flags mark no change (masked value 16) while
                // the composer is skipping. The receiver scope is not compared, so no extra change
                // bits are computed here.
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    val modifier = modifierCompanion.padding(16.dp)
                    val alignment = Alignment.CenterHorizontally
                    // The column centers its children both vertically, through Arrangement.Center,
                    // and horizontally, through the given alignment.
                    val measurePolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Center, alignment) }
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // On first composition a new layout node is created from
                    // ComposeUiNode.Constructor; on later passes the existing node is reused. This
                    // must happen before the Updater writes below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, composition locals, key hash and modifier are written
                    // onto the current node before any child is emitted.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // These children are emitted between node start and endNode, so they become
                    // children of the column. Emitting them after endNode would attach them to the
                    // parent instead.
                    composer.invokeComposable { UiComposables.LoaderAnimation() }
                    composer.invokeComposable { Text(
                        stringResource(R.string.bulletin_loading)
                    ) }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    // The first composition finds Composer.Empty and stores a new handler, so
                    // later recompositions pass the same handler instance to IconButton.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = ClickLambdaLarge<Unit>(18)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.invokeComposable { IconButton(onClick as () -> Unit, content = UiComposables.topBarIconContent) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Nothing is composed in these row slots; the group end is skipped only when the
                // flags and composer allow skipping.
                if (!((changed and 0x11) != 16 || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (!((changed and 0x11) != 16 || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val itemScope = receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    val title = composer.composeValue { stringResource(
                        com.eldetra.component.account.R.string.user_profile_communication_title
                    ) }
                    // Lazily builds and caches the outlined e-mail icon
                    var icon = emailIcon
                    // The companion field is shared by every instance, so the vector is built only
                    // while it is still null and reused afterwards.
                    if (icon == null) {
                        // The icon is 24 dp square with a 24 by 24 viewport, so each path unit
                        // maps to one dp.
                        val builder = ImageVector.Builder("Outlined.Email", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                        val fillType = PathFillType.NonZero
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        // The outer subpath is a rectangle from (2,4) to (22,20) with corners
                        // rounded by 2 units.
                        path.moveTo(22.0f, 6.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.lineTo(4.0f, 4.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(12.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(22.0f, 6.0f)
                        path.close()
                        // The second subpath is the flap triangle from (20,6) down to (12,11) and
                        // back to (4,6).
                        path.moveTo(20.0f, 6.0f)
                        path.lineToRelative(-8.0f, 5.0f)
                        path.lineToRelative(-8.0f, -5.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.close()
                        // The third subpath is the envelope body below the flap, bounded by (4,8),
                        // (12,13), (20,8) and the line at y 18.
                        path.moveTo(20.0f, 18.0f)
                        path.lineTo(4.0f, 18.0f)
                        path.lineTo(4.0f, 8.0f)
                        path.lineToRelative(8.0f, 5.0f)
                        path.lineToRelative(8.0f, -5.0f)
                        path.verticalLineToRelative(10.0f)
                        path.close()
                        // The outer subpath winds opposite to the two inner ones, so the NonZero
                        // fill leaves the inner shapes as holes and draws only the outline and the
                        // flap edges.
                        builder.addPath(path.nodes, fillType, fill = fill, fillAlpha = 1.0f, strokeAlpha = 1.0f)
                        icon = builder.build()
                        emailIcon = icon
                    }
                    // The header is called directly with the composer and zero changed flags; its
                    // first argument is null.
                    FormComponents.SectionHeader(null, title, icon, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val itemScope = receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    // The title spans the full width, so TextAlign.Center centers it across the
                    // item.
                    val modifier = modifierCompanion.fillMaxWidth(1.0f)
                    val text = composer.composeValue { stringResource(
                        com.eldetra.component.account.R.string.user_profile_communication_content_title
                    ) }
                    // The weight comes from the AccountFontsFamiliesImpl supplied through
                    // localTypography. The cast fails if a different typography type is provided
                    // there.
                    val titleWeight = (composer.consume(TypographyDefaults.localFontFamilies) as AccountFontsFamiliesImpl).bold
                    // It is drawn at 13 sp with the bold family taken from the font families local
                    // and centered.
                    composer.invokeComposable { Text(
                        text, modifier, fontSize = 13.sp, fontFamily = titleWeight, textAlign = TextAlign.Center
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * The holder is shared by all ContentSlotRenderer instances and starts out null.
     */
    companion object {
        /** The outlined e-mail icon, built on first use. */
        @JvmStatic
        var emailIcon: ImageVector? = null
    }
}
