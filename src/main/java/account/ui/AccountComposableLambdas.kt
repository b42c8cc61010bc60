/*
 * Implements one two-argument function whose index picks which of 26 behaviours invoke runs. Most
 * indices are Compose bodies that take a Composer and the changed flags, skip when allowed, and
 * emit an icon, a text, a card, a button or a padded loading column. Two of them build a vector
 * icon on first use and keep it in a static field. Index 13 fails a DataStore update's
 * acknowledgement, 16 runs the saveable state holder's saver, 17 passes a value through unchanged,
 * and every other index turns a path into a single-process coordinator. Instances hold nothing but
 * the index, so bodies 19 and 21 make new ones wherever a nested body is needed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // DataStore's update message and the scatter map's slots are library internals
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package account.ui

import account.fonts.AccountColors
import account.fonts.AccountColorsDefaults
import account.fonts.AccountFontsFamiliesImpl
import account.fonts.TypographyDefaults
import app.subscriptions.verticalSpacer
import com.eldetra.component.account.R
import app.ui6.UiComposables
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.IconButton
import androidx.compose.runtime.currentComposer
import header.HeaderComposables
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import app.design.Shapes as AppShapes
import app.style.LocalShapes
import androidx.datastore.core.createSingleProcessCoordinator
import java.util.concurrent.CancellationException
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.core.Message
import app.compose.composeValue
import app.compose.invokeComposable
import okio.Path.Companion.toPath

// Composable content and helper lambdas for the account screens, selected by index.
class AccountComposableLambdas(val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The arity argument is ignored and only index is kept, so both constructors give the same
     * behaviour for the same index.
     */
    constructor(arity: Int, index: Int) : this(index)

    /**
     * Dispatches on index and casts p1 and p2 to what that branch expects, so a caller passing
     * other types gets a ClassCastException at the cast. Composable bodies return Unit, while 16,
     * 17 and the fallback return a value the caller uses.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The usual Compose skip test: the body runs unless the low two bits of changed
                // equal 2 and the composer is skipping. For example, changed = 6 gives 6 and 3 =
                // 2, so a skipping composer jumps to the group end, while changed = 0 gives 0 and
                // always composes.
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    composer.invokeComposable { Icon(Icons.Filled.Close, "") }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    // The tint reads headerContentColor from the provided AccountColors during
                    // composition and converts it through toULong into a Color, so the arrow
                    // follows whichever colour set is provided above.
                    composer.invokeComposable { Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        "",
                        tint = Color((composer.consume(AccountColorsDefaults.localAccountColors) as AccountColors).headerContentColor.toULong())) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Bodies 2, 6, 18 and 23 emit nothing. The negated skip test calls skipToGroupEnd
                // only when skipping is allowed, and otherwise they return without composing
                // anything.
                if (!(((changed and 3) != 2) || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    // Builds the info icon once and caches it.
                    var infoIcon = infoIconCache
                    // The path below is built only while infoIconCache is null. Later compositions
                    // reuse the same ImageVector.
                    if (infoIcon == null) {
                        val size = 24f
                        // A 24 dp icon whose viewport is also 24 by 24, so path coordinates map
                        // one to one onto dp.
                        val builder = ImageVector.Builder("Info", size.dp, size.dp, 24.0f, 24.0f)
                        val defaultFillType = DefaultFillType
                        // Opens a group with no rotation, its pivot at the origin, scale 1 on both
                        // axes, no translation and no clip path. clearGroup closes it after the
                        // path is added.
                        builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, emptyList<PathNode>())
                        val fill = SolidColor(Color(4278190080L))
                        val pathBuilder = PathBuilder()
                        // The first subpath starts at (12, 2) and, together with the curves below,
                        // traces a closed outline of radius 10 around (12, 12).
                        pathBuilder.moveTo(12.0f, 2.0f)
                        pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                        pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                        // This absolute segment is appended straight into the builder's node list,
                        // after the two relative ones and before close, and brings the outline
                        // back from (22, 12) to (12, 2).
                        val pathNode = PathNode.ReflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                        val pathNodes = pathBuilder.nodes as MutableList<PathNode>
                        pathNodes.add(pathNode)
                        pathBuilder.close()
                        // Second subpath: a 2 by 6 rectangle spanning x 11 to 13 and y 11 to 17.
                        pathBuilder.moveTo(13.0f, 17.0f)
                        pathBuilder.horizontalLineToRelative(-2.0f)
                        pathBuilder.verticalLineToRelative(-6.0f)
                        pathBuilder.horizontalLineToRelative(2.0f)
                        pathBuilder.verticalLineToRelative(6.0f)
                        pathBuilder.close()
                        // Third subpath: a 2 by 2 rectangle spanning x 11 to 13 and y 7 to 9.
                        pathBuilder.moveTo(13.0f, 9.0f)
                        pathBuilder.horizontalLineToRelative(-2.0f)
                        pathBuilder.lineTo(11.0f, 7.0f)
                        pathBuilder.horizontalLineToRelative(2.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.close()
                        // All three subpaths go into one path with the default fill type, so they
                        // share a single solid fill.
                        builder.addPath(pathNodes, defaultFillType, fill = fill)
                        builder.clearGroup()
                        infoIcon = builder.build()
                        infoIconCache = infoIcon
                    }
                    // Icon tints the cached vector with infoBannerTextColor on each composition,
                    // so one cached ImageVector serves any provided colour set.
                    composer.invokeComposable { Icon(
                        infoIcon,
                        "",
                        tint = Color((composer.consume(AccountColorsDefaults.localAccountColors) as AccountColors).infoBannerTextColor.toULong())) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    // The background colour, corner radius and font family all come from
                    // composition locals, so this loading column follows the provided
                    // AccountColors, Shapes and font families.
                    val background = (composer.consume(AccountColorsDefaults.localAccountColors) as AccountColors).primaryContainerColor
                    // The shapes lookup sits in its own replace group with a fixed key, and
                    // endReplaceGroup must follow it so the composer's groups stay balanced.
                    composer.startReplaceGroup(1012164685)
                    val shapes = composer.consume(LocalShapes) as AppShapes
                    composer.endReplaceGroup()
                    // The background is drawn in the rounded shape before padding is applied, so
                    // the 24 dp inset on every side falls inside the coloured area.
                    val shape = RoundedCornerShape(shapes.cornerRadius.dp)
                    val backgroundModifier = Modifier.background(Color(background.toULong()), shape)
                    val padding = 24f
                    val paddedModifier = backgroundModifier.padding(PaddingValues(padding.dp, padding.dp, padding.dp, padding.dp))
                    val horizontalAlignment = Alignment.CenterHorizontally
                    // A column measure policy that stacks children from the top and centres them
                    // horizontally.
                    val measurePolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Top, horizontalAlignment) }
                    // These values, and the materialized modifier, are read before the node is
                    // started and are written into it by the Updater calls below.
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(paddedModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // b0 starts the layout node. A new node is made from nodeFactory only when
                    // composer.inserting is set; otherwise l0 runs. The matching p(true) below closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Each set call applies its value to the node when the node is new or the
                    // value differs from the last composition.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // Children composed between startReusableNode and endNode become children of
                    // this column in call order, so the progress indicator sits above the loading
                    // text.
                    composer.invokeComposable { CircularProgressIndicator() }
                    val loadingText = composer.composeValue { stringResource(R.string.loading) }
                    val textStyle = (composer.consume(TypographyDefaults.localFontFamilies) as AccountFontsFamiliesImpl).regular
                    composer.invokeComposable { Text(loadingText, fontSize = 16.sp,
                        fontFamily = textStyle) }
                    // Closes the node opened by startReusableNode; this branch must reach it for
                    // the composer's node structure to stay balanced.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    // The placeholder uses 13 sp in the light font family, against the 16 sp
                    // regular loading text of body 4.
                    val placeholder = composer.composeValue { stringResource(R.string.password_placeholder) }
                    val textStyle = (composer.consume(TypographyDefaults.localFontFamilies) as AccountFontsFamiliesImpl).light
                    composer.invokeComposable { Text(placeholder, fontSize = 13.sp,
                        fontFamily = textStyle) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!(((changed and 3) != 2) || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                p2 as Int
                // There is no skip test here. p2 is only cast, and Header gets changed flags from
                // updateChangedFlags(1) instead of the incoming value.
                HeaderComposables.Header(androidx.compose.runtime.updateChangedFlags(1), composer)
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                p2 as Int
                // The restart of AccountScreenKt's one composable without arguments, verticalSpacer.
                composer.invokeComposable { verticalSpacer() }
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    // Bodies 9 and 10 show a string from the other R class, named by its full
                    // package, with Text's default styling.
                    composer.invokeComposable { Text(
                        stringResource(com.zenvitix.marine.androidapp.R.string.account_my_subscriptions_cancel_ios_title)
                            ) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    composer.invokeComposable { Text(
                        stringResource(com.zenvitix.marine.androidapp.R.string.account_my_subscriptions_cancel_web)
                            ) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    // Bodies 0, 14 and 20 show the same close icon with an empty description,
                    // while this one passes null.
                    composer.invokeComposable { Icon(Icons.Filled.Close, null) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    // Bodies 12 and 15 are identical: a back arrow tinted with headerContentColor.
                    composer.invokeComposable { Icon(
                        com.bumptech.glide.c_2.arrowBackIcon(),
                        "",
                        tint = Color((composer.consume(AccountColorsDefaults.localAccountColors) as AccountColors).headerContentColor.toULong())) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val message = p1 as Message.Update<*>
                val throwable = p2 as Throwable?
                message.ack.completeExceptionally(
                    throwable
                        ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    composer.invokeComposable { Icon(Icons.Filled.Close, "") }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    composer.invokeComposable { Icon(
                        com.bumptech.glide.c_2.arrowBackIcon(),
                        "",
                        tint = Color((composer.consume(AccountColorsDefaults.localAccountColors) as AccountColors).headerContentColor.toULong())) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val scope = p1 as SaverScope
                // The save of SaveableStateHolderImpl's Saver (R8 copied the library's saveAll here: every registry's
                // performSave, an empty one's key dropped, null when nothing remains): the library's own saver runs it.
                val registry = p2 as androidx.compose.runtime.saveable.SaveableStateHolderImpl
                @Suppress("UNCHECKED_CAST")
                val saver = androidx.compose.runtime.saveable.SaveableStateHolderImpl.Companion.Saver as androidx.compose.runtime.saveable.Saver<androidx.compose.runtime.saveable.SaveableStateHolderImpl, Any>
                // with(saver) brings the Saver's save, an extension on SaverScope, into reach as
                // scope.save(registry), and its possibly null result is returned as the saved
                // value.
                return with(saver) { scope.save(registry) }
            }
            17 -> {
                p1 as SaverScope
                // The SaverScope is only cast, and the value comes back unchanged.
                return p2
            }
            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!(((changed and 3) != 2) || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    // An elevated card (material3 ElevatedCard, its four parameters by default) around body 18.
                    composer.invokeComposable { ElevatedCard { AccountComposableLambdas(18).invoke(currentComposer, 0) } }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    composer.invokeComposable { Icon(Icons.Filled.Close, "") }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    // The click lambda is stored in the composition the first time, when L()
                    // returns the Composer.Empty marker. Later recompositions reuse the same instance.
                    var onClick: Any? = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        // The no-op click of a sample button.
                        onClick = {}
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    // material3 IconButton (modifier, enabled, colors, interaction source by default) around body 20.
                    composer.invokeComposable { IconButton(onClick as Function0<Unit>) { AccountComposableLambdas(20).invoke(currentComposer, 0) } }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    // Builds the menu icon once and caches it.
                    var menuIcon = com.bumptech.glide.c_2.cachedIcon
                    if (menuIcon == null) {
                        // This uses the same 24 dp size and 24 by 24 viewport as the info icon,
                        // but no group wraps the path.
                        val builder = ImageVector.Builder("Filled.Menu", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                        val defaultFillType = DefaultFillType
                        val fill = SolidColor(Color.Black)
                        val pathBuilder = PathBuilder()
                        // Three closed bars, each 18 wide and 2 high from x 3 to 21: y 16 to 18,
                        // then 11 to 13, then 6 to 8.
                        pathBuilder.moveTo(3.0f, 18.0f)
                        pathBuilder.horizontalLineToRelative(18.0f)
                        pathBuilder.verticalLineToRelative(-2.0f)
                        pathBuilder.lineTo(3.0f, 16.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(3.0f, 13.0f)
                        pathBuilder.horizontalLineToRelative(18.0f)
                        pathBuilder.verticalLineToRelative(-2.0f)
                        pathBuilder.lineTo(3.0f, 11.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(3.0f, 6.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(18.0f)
                        pathBuilder.lineTo(21.0f, 6.0f)
                        pathBuilder.lineTo(3.0f, 6.0f)
                        pathBuilder.close()
                        builder.addPath(pathBuilder.nodes, defaultFillType, fill = fill)
                        menuIcon = builder.build()
                        com.bumptech.glide.c_2.cachedIcon = menuIcon
                    }
                    // No tint is passed here, unlike the info icon, so Icon uses its default tint.
                    composer.invokeComposable { Icon(menuIcon, "") }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!(((changed and 3) != 2) || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = p1 as Composer
                p2 as Int
                // The restart of UiComposables' one composable without arguments, ActionButtonSample.
                composer.invokeComposable { UiComposables.ActionButtonSample() }
                return Unit
            }
            else -> {
                // Every index outside 0 to 24, negative ones included, reaches this branch, and p1
                // must be an okio Path.
                val path = p1 as okio.Path
                p2 as okio.FileSystem
                // p2 is only type-checked. The path is normalized, and the text of the result is
                // wrapped in createSingleProcessCoordinator.
                val normalizedPath = path.toString().toPath(true).toString()
                // For example, a path text such as a/./b/../c normalizes to a/c before it is
                // passed on.
                return createSingleProcessCoordinator(normalizedPath)
            }
        }
    }

    companion object {
        /** The info icon of body 3, built once. */
        @JvmStatic
        var infoIconCache: ImageVector? = null
    }
}
