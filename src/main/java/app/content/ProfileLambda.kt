/*
 * Implements one three-argument function object whose kind, fixed at construction, picks a body
 * among kinds 0 to 12, with a default branch for any other kind. Most bodies are composable
 * content: they read their captured values from first and second, take the Composer from p2 and a
 * change bitmask from p3, and either compose or skip to the group end. Kind 6 forwards an
 * undelivered channel element, kind 11 applies a typeface span to a Spannable, and kind 10 and the
 * default branch build and return a Modifier. The composable bodies depend on the slot table, so
 * their rememberedValue reads must keep a fixed order, and each startReusableNode or
 * startReplaceGroup needs its matching end call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the layout-node expansion and the library lambdas R8 merged here use compose internals
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class, androidx.compose.ui.text.android.InternalPlatformTextApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)

package app.content

import androidx.compose.runtime.derivedStateOf

import androidx.compose.runtime.mutableStateOf

import androidx.compose.runtime.Composer

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.foundation.text.selection.OffsetDisplacementThreshold
import androidx.compose.foundation.text.selection.UnspecifiedSafeOffsetVectorConverter
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materialize
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.composeValue
import app.compose.invokeComposable
import com.eldetra.component.account.R
import com.eldetra.component.map.data.network.model.parameters.Model
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.contextmenu.ContextMenuColors
import app.ui.contextmenu.ContextMenuState
import com.eldetra.component.map.ui.map.components.MapFallbackPopup
import app.ui.widgets.ComposeWidgets
import app.editorial.IdLabel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.callUndeliveredElement
import androidx.compose.runtime.createCompositionCoroutineScope
import app.ui3.StateModifierLambda
import kotlinx.coroutines.launch
import layout.BoxPolicies
import app.data.dao.LazyListScrollState
import app.map.fallback.MapFallBack
import app.ui.SearchMenuType
import app.ui.TermsOfSaleLambdas
import nodes.NodeOps
import runtime.ComposeSupport
import androidx.compose.runtime.MutableState
import app.map.compose.GoToTopButton
import app.ui7.FormComponents
import forecast.ForecastSeries

// Dispatching Compose lambda; [kind] selects which body runs.
class ProfileLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    // Kind 9: the delete-profile form, bound to the confirmation text state and the delete callback.
    constructor(second: MutableState<*>, first: Function1<*, *>) : this(9, first, second)

    /**
     * Casts first and second to the captured values the kind expects and p1 to p3 to its call
     * arguments, so pairing a kind with the wrong values fails with ClassCastException. The result
     * is Unit unless a branch returns earlier.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val details: List<IdLabel> = first as List<IdLabel>
                val saved: MutableState<Int?> = second as MutableState<Int?>
                val profileComposer: Composer = p2 as Composer
                val changes: Int = p3 as Int
                // The body is skipped only when changes & 0x11 equals exactly 16 and the composer
                // is skipping: for example 16 may skip, while 17 or 0 always run.
                if ((changes and 0x11) != 16 || !profileComposer.skipping) {
                    val label = profileComposer.composeValue { stringResource(R.string.user_profile_coordinate_country) }
                    // indexOfFirst returns -1 when no label id equals the saved value, for example
                    // while saved holds null, so the selector then gets -1 as its selection.
                    val selectedIndex = details.indexOfFirst { it.id == saved.value }
                    // Compose matches remembered values by position, so this read must stay in the
                    // same order on every recomposition. The setter is rebuilt only when the saved
                    // state object itself changes; otherwise the selector keeps getting the same
                    // callback instance.
                    val changed = profileComposer.changed(saved)
                    var onOptionSelected = profileComposer.rememberedValue()
                    if (changed || onOptionSelected === Composer.Empty) {
                        onOptionSelected = StateSetterLambda(saved, 4)
                        profileComposer.updateRememberedValue(onOptionSelected)
                    }
                    FormComponents.ExpandableSelector(
                        label,
                        details,
                        selectedIndex,
                        null,
                        onOptionSelected as Function1<Int, Unit>,
                        profileComposer,
                        0
                    )
                } else {
                    // Skipping keeps the content composed last time, which is valid only because
                    // no input bit reported a change.
                    profileComposer.skipToGroupEnd()
                }
            }

            1 -> {
                val run: (ContextMenuState) -> Unit =
                    first as Function1<ContextMenuState, Unit>
                val colors: ContextMenuColors = second as ContextMenuColors
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int
                // Uses the same skip rule as kind 0.
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    // The menu state is created on the first composition only and then reused from
                    // the slot, so it keeps its identity across recompositions.
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = ContextMenuState()
                        composer.updateRememberedValue(remembered)
                    }
                    val menuState = remembered as ContextMenuState
                    // The items are cleared before run adds them again, so each recomposition
                    // rebuilds the list instead of appending to the previous one. run has to
                    // finish before drawItems reads the items.
                    menuState.items.clear()
                    run.invoke(menuState)
                    menuState.drawItems(colors, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val modes: List<IdLabel> = first as List<IdLabel>
                val selected: MutableIntState = second as MutableIntState
                val composer: Composer = p2 as Composer
                val attempted: Int = p3 as Int
                if ((((attempted and 0x11) != 16) || !composer.skipping)) {
                    val label = composer.composeValue { stringResource(R.string.user_profile_identity_civility) }
                    // When no mode id equals the current int value, idx is -1.
                    val idx = modes.indexOfFirst { it.id == selected.intValue }
                    val changed = composer.changed(selected)
                    var onOptionSelected = composer.rememberedValue()
                    // The callback is rebuilt only when the MutableIntState instance changes. When
                    // it runs, it writes the chosen option's id into selected.
                    if (changed || onOptionSelected === Composer.Empty) {
                        onOptionSelected = { option: Any? -> selected.intValue = (option as IdLabel).id }
                        composer.updateRememberedValue(onOptionSelected)
                    }
                    FormComponents.ExpandableSelector(
                        label,
                        modes,
                        idx,
                        null,
                        onOptionSelected as Function1<Int, Unit>,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val items: List<ForecastSeries> = first as List<ForecastSeries>
                val value: (ForecastSeries) -> Unit = second as Function1<ForecastSeries, Unit>
                val scope: Composer = p2 as Composer
                val changed: Int = p3 as Int
                if ((changed and 0x11) != 16 || !scope.skipping) {
                    val modifierCompanion = Modifier
                    val padded = modifierCompanion.padding(bottom = 16.dp)
                    // The measure policy lays out a column whose children are stacked from the top
                    // and aligned to the start edge.
                    val measurePolicy = scope.composeValue { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    val keyHash = scope.compoundKeyHash.hashCode()
                    val locals = scope.currentCompositionLocalMap
                    val materialized = scope.materialize(padded)
                    val factory = NodeOps.CONSTRUCTOR
                    // Emits a layout node by hand: an existing node is reused when not inserting,
                    // and a new one is created from the factory otherwise. The updaters below then
                    // apply the measure policy, locals, key hash and modifier. The node stays open
                    // until endNode after the loop, so the texts and dividers composed in between
                    // become its children.
                    scope.startReusableNode()
                    if (scope.inserting) {
                        scope.createNode(factory)
                    } else {
                        scope.useNode()
                    }
                    ComposeSupport.setValue(measurePolicy, NodeOps.SET_MEASURE_POLICY, scope)
                    ComposeSupport.setValue(locals, NodeOps.SET_LOCALS, scope)
                    ComposeSupport.setKeyHash(scope, keyHash, NodeOps.SET_KEY_HASH)
                    ComposeSupport.runUpdate(scope, NodeOps.APPLY_CHECK)
                    ComposeSupport.setValue(materialized, NodeOps.SET_MODIFIER, scope)
                    // This group wraps the loop, so the number of items emitted can differ between
                    // recompositions.
                    scope.startReplaceGroup(1459235335)
                    for (item in items) {
                        val itemModifier = modifierCompanion.fillMaxWidth(1f).padding(8.dp)
                        // The click lambda is rebuilt when the callback or this item instance
                        // changes. Each iteration uses its own remembered slot in list order, and
                        // clicking calls value with the item that iteration captured.
                        val itemChanged = scope.changed(value) or scope.changedInstance(item)
                        var onClick = scope.rememberedValue()
                        if (itemChanged || onClick === Composer.Empty) {
                            onClick = { value(item) }
                            scope.updateRememberedValue(onClick)
                        }
                        val clickable = itemModifier.clickable(onClick = onClick as Function0<Unit>)
                        val label = item.label
                        scope.startReplaceGroup(1931536693)
                        // The typography read sits in its own replace group, and bodyLarge from it
                        // styles the bold, centered label.
                        val typography = scope.consume(LocalTypography)
                        scope.endReplaceGroup()
                        val style = typography.bodyLarge
                        scope.invokeComposable {
                            Text(label, clickable, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = style)
                        }
                        // Puts a divider only between items by comparing each one with the last
                        // using equals. For [a, b, c], dividers follow a and b; an earlier item
                        // equal to the last one gets none either.
                        if (item != items.last()) {
                            // Both branches open a group, one of them left empty, so the single
                            // endReplaceGroup below always closes exactly one group.
                            scope.startReplaceGroup(-483793333)
                            scope.invokeComposable { HorizontalDivider() }
                        } else {
                            scope.startReplaceGroup(-487094802)
                        }
                        scope.endReplaceGroup()
                    }
                    scope.endReplaceGroup()
                    scope.endNode()
                } else {
                    scope.skipToGroupEnd()
                }
            }

            4 -> {
                val windUnit: SearchMenuType = first as SearchMenuType
                val onArrowBackClick: () -> Unit = second as () -> Unit
                val aviation: Composer = p2 as Composer
                val altBackStackEntry: Int = p3 as Int
                if ((altBackStackEntry and 0x11) != 16 || !aviation.skipping) {
                    // The back IconButton is shown only for SEARCH_BAR, COMPARATOR and ALERTS.
                    // Other menu types open an empty group, so the shared endReplaceGroup stays
                    // balanced.
                    if (windUnit != SearchMenuType.SEARCH_BAR && windUnit != SearchMenuType.COMPARATOR && windUnit != SearchMenuType.ALERTS) {
                        aviation.startReplaceGroup(-17890867)
                    } else {
                        aviation.startReplaceGroup(-12622572)
                        aviation.invokeComposable {
                            IconButton(onArrowBackClick, content = TermsOfSaleLambdas.buttonContent)
                        }
                    }
                    aviation.endReplaceGroup()
                } else {
                    aviation.skipToGroupEnd()
                }
            }

            5 -> {
                val fallback: MapFallBack = first as MapFallBack
                val onDeleteProfileDismiss: () -> Unit = second as () -> Unit
                val fallbackScope: Composer = p2 as Composer
                // Copies parameter, provider, type and date into the popup's own fallback type.
                val popupFallBack = com.eldetra.component.map.ui.map.settings.MapFallBack(fallback.parameter, fallback.provider, fallback.type, fallback.date)
                // The same callback is passed for both of the popup's callbacks. This kind has no
                // skip check, so it composes the popup on every invocation.
                fallbackScope.invokeComposable { MapFallbackPopup(popupFallBack, onDeleteProfileDismiss, onDeleteProfileDismiss) }
            }

            6 -> {
                val onUndelivered = first as Function1<Any?, Unit>
                // This kind is not composable: the channel's undelivered-element handler for the
                // element in second (BufferedChannel.bindCancellationFun).
                onUndelivered.callUndeliveredElement(second, p3 as CoroutineContext)
                return Unit
            }

            7 -> {
                val scrollTopScope: CoroutineScope = first as CoroutineScope
                val scrollTop: LazyListScrollState = second as LazyListScrollState
                val composer: Composer = p2 as Composer
                // The click lambda is rebuilt when the coroutine scope instance or the scroll
                // state changes.
                val changed = composer.changedInstance(scrollTopScope) or composer.changed(scrollTop)
                var onClick = composer.rememberedValue()
                if (changed || onClick === Composer.Empty) {
                    // Each click launches a new coroutine in scrollTopScope that calls
                    // scheduleKeyed(0, 0). The trailing Unit makes the lambda fit Function0<Unit>.
                    onClick = { scrollTopScope.launch { scrollTop.scheduleKeyed(0, 0) }; Unit }
                    composer.updateRememberedValue(onClick)
                }
                // Kind 7 ignores the change bitmask, so the button is composed on every
                // invocation.
                GoToTopButton(onClick as Function0<Unit>, composer, 0)
            }

            8 -> {
                val previewState: State<*> = first as State<*>
                val screenModel: Model? = second as Model?
                val composer: Composer = p2 as Composer
                val modifierCompanion = Modifier
                val padded = modifierCompanion.fillMaxWidth(1f).padding(bottom = 10.dp)
                // The graphics-layer block is remembered and rebuilt only when the previewState
                // object changes. previewState itself is read only inside that block.
                val changed = composer.changed(previewState)
                var layerBlock = composer.rememberedValue()
                if (changed || layerBlock === Composer.Empty) {
                    layerBlock = StateModifierLambda(previewState, 3)
                    composer.updateRememberedValue(layerBlock)
                }
                val layered = padded.graphicsLayer(layerBlock as Function1<GraphicsLayerScope, Unit>)
                val white = Color.White
                val cornerRadius = 3f
                // background comes after graphicsLayer in the chain, so the white rounded
                // background is drawn inside that layer and gets its effects.
                val shape: Modifier = layered.background(white, RoundedCornerShape(cornerRadius.dp))
                val topStart = Alignment.TopStart
                val outerPolicy = BoxPolicies.measurePolicy(topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(shape)
                val factory = NodeOps.CONSTRUCTOR
                // Opens the outer box node, reusing an existing one when not inserting. It stays
                // open while the inner box is emitted, which makes the inner box its child.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
                ComposeSupport.setValue(outerPolicy, setMeasurePolicy, composer)
                val setLocals = NodeOps.SET_LOCALS
                ComposeSupport.setValue(locals, setLocals, composer)
                val setKeyHash = NodeOps.SET_KEY_HASH
                ComposeSupport.setKeyHash(composer, keyHash, setKeyHash)
                val onInit = NodeOps.APPLY_CHECK
                ComposeSupport.runUpdate(composer, onInit)
                val setModifier = NodeOps.SET_MODIFIER
                ComposeSupport.setValue(materialized, setModifier, composer)
                // The 48dp height includes the 8dp padding on each side, which leaves 32dp of
                // height for the text. The clip uses the same 3dp corner radius as the outer
                // background.
                val innerModifier = modifierCompanion.fillMaxWidth(1f)
                    .clip(RoundedCornerShape(cornerRadius.dp))
                    .height(48.dp)
                    .padding(8.dp)
                val innerPolicy = BoxPolicies.measurePolicy(topStart, false)
                val innerKeyHash = composer.compoundKeyHash.hashCode()
                val innerLocals = composer.currentCompositionLocalMap
                val innerMaterialized = composer.materialize(innerModifier)
                // Opens the inner box node with the same factory and the same updaters as the
                // outer one.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeSupport.setValue(innerPolicy, setMeasurePolicy, composer)
                ComposeSupport.setValue(innerLocals, setLocals, composer)
                ComposeSupport.setKeyHash(composer, innerKeyHash, setKeyHash); ComposeSupport.runUpdate(composer, onInit)
                ComposeSupport.setValue(innerMaterialized, setModifier, composer)
                val center = Alignment.Center
                // Aligns the text to the center of the inner box through the box scope.
                val aligned = with(BoxScopeInstance) { modifierCompanion.align(center) }
                // Empty text when the model has no highlighted text
                val highlightedText = screenModel?.highlightedText
                composer.invokeComposable {
                    Text(
                        highlightedText ?: "", aligned, Color(4294914867L), 14.sp,
                        fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 2
                    )
                }
                // Closes the inner box.
                composer.endNode()
                // Closes the outer box. Removing either endNode would leave the node tree
                // unbalanced.
                composer.endNode()
            }

            9 -> {
                val profileLed: MutableState<String> = second as MutableState<String>
                val profileViewModel: (String) -> Unit = first as Function1<String, Unit>
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    val scrollState = composer.composeValue { rememberScrollState() }
                    val modifierCompanion = Modifier
                    val scrolled = modifierCompanion.verticalScroll(scrollState)
                    val centerHorizontally = Alignment.CenterHorizontally
                    // The column centers its children horizontally, and the verticalScroll
                    // modifier above makes it scroll vertically with the remembered scroll state.
                    val measurePolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Top, centerHorizontally) }
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(scrolled)
                    val factory = NodeOps.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeSupport.setValue(measurePolicy, NodeOps.SET_MEASURE_POLICY, composer)
                    ComposeSupport.setValue(locals, NodeOps.SET_LOCALS, composer)
                    ComposeSupport.setKeyHash(composer, keyHash, NodeOps.SET_KEY_HASH)
                    ComposeSupport.runUpdate(composer, NodeOps.APPLY_CHECK)
                    ComposeSupport.setValue(materialized, NodeOps.SET_MODIFIER, composer)
                    val spacing = 16f
                    composer.invokeComposable { Spacer(modifierCompanion.height(spacing.dp)) }
                    val horizontalPadding = 5f
                    val fieldModifier = modifierCompanion.padding(horizontal = horizontalPadding.dp)
                    val text = profileLed.value
                    // The value-change setter is rebuilt only when the profileLed state object
                    // changes.
                    val fieldChanged = composer.changed(profileLed)
                    var onValueChange = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (fieldChanged || onValueChange === empty) {
                        onValueChange = StateSetterLambda(profileLed, 23)
                        composer.updateRememberedValue(onValueChange)
                    }
                    ComposeWidgets.PasswordField(
                        fieldModifier, text, false, false, onValueChange as Function1<String, Unit>, composer, 6, 4
                    )
                    composer.invokeComposable { Spacer(modifierCompanion.height(20.dp)) }
                    val buttonModifier = modifierCompanion.fillMaxWidth(1f).padding(horizontal = horizontalPadding.dp)
                    val title = composer.composeValue { stringResource(R.string.user_profile_delete_title) }
                    // The button is enabled only when the text is not blank. For example, "" and "
                    // " disable it, while " a" enables it.
                    val enabled = !profileLed.value.isBlank()
                    // The click lambda is rebuilt when the callback or the state object changes.
                    val buttonChanged = composer.changed(profileViewModel) or composer.changed(profileLed)
                    var onClick = composer.rememberedValue()
                    if (buttonChanged || onClick === empty) {
                        // profileLed.value is read when the click happens, not when the lambda is
                        // remembered, so the callback always gets the current text.
                        onClick = { profileViewModel(profileLed.value) }
                        composer.updateRememberedValue(onClick)
                    }
                    ComposeWidgets.PrimaryButton(buttonModifier, onClick as Function0<Unit>, enabled, title, null, composer, 6, 16)
                    composer.invokeComposable { Spacer(modifierCompanion.height(spacing.dp)) }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                val handler: Function1<*, *> = first as Function1<*, *>
                val url: Any? = second
                val composer: Composer = p2 as Composer
                // The group brackets the remembered values of a body that builds and returns a
                // Modifier instead of emitting UI.
                composer.startReplaceGroup(-102778667)
                var rememberedScope = composer.rememberedValue()
                val empty = Composer.Empty
                if (rememberedScope === empty) {
                    // The coroutine scope is created on the first composition only and kept in the
                    // slot, so the same scope is used on every recomposition.
                    rememberedScope = createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as CoroutineScope
                var rememberedState = composer.rememberedValue()
                if (rememberedState === empty) {
                    // This state starts as null. It is created once and shared by the
                    // disposable-effect block and the pointer handler built below.
                    rememberedState = mutableStateOf(null)
                    composer.updateRememberedValue(rememberedState)
                }
                val imagePainterState = rememberedState as MutableState<Any?>
                // rememberUpdatedState keeps one stable State and updates its value to the newest
                // handler on each composition, so code holding it sees the latest handler without
                // being rebuilt.
                val currentLoadImage = composer.composeValue { rememberUpdatedState(handler) }
                val urlChanged = composer.changed(url)
                var disposableBlock = composer.rememberedValue()
                // The disposable block is rebuilt when url changes. Because DisposableEffect is
                // keyed on url, the previous effect is disposed and the new block runs.
                if (urlChanged || disposableBlock === empty) {
                    disposableBlock = StateStoreLambda(imagePainterState, url, 17)
                    composer.updateRememberedValue(disposableBlock)
                }
                composer.invokeComposable { DisposableEffect(url, disposableBlock as StateStoreLambda) }
                val pointerChanged = composer.changedInstance(coroutineScope) or composer.changed(url) or
                    composer.changed(currentLoadImage)
                var pointerBlock = composer.rememberedValue()
                if (pointerChanged || pointerBlock === empty) {
                    // The pointer handler is rebuilt when the scope instance, url or the
                    // updated-state holder changes, and it receives the shared state together with
                    // the current url.
                    pointerBlock = PointerHandler(coroutineScope, imagePainterState, url, currentLoadImage)
                    composer.updateRememberedValue(pointerBlock)
                }
                val pointerHandler = pointerBlock as PointerHandler
                // pointerInput is keyed on url, so a new url restarts the gesture coroutine and
                // the stored handler is called again.
                val modifier = Modifier.pointerInput(url) { pointerHandler.invoke(this) }
                composer.endReplaceGroup()
                // Returns the modifier before the final return Unit is reached.
                return modifier
            }

            11 -> {
                val builder: Spannable = first as Spannable
                val fontContext = second as (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface
                val span: SpanStyle = p1 as SpanStyle
                val start = p2 as Int
                val end = p3 as Int

                val family = span.fontFamily
                // Unset span fields fall back to defaults: FontWeight.Normal for weight, style
                // value 0 and synthesis value 65535.
                val weight = span.fontWeight ?: FontWeight.Normal
                val style = span.fontStyle?.value ?: 0
                val synthesis = span.fontSynthesis?.value ?: 65535
                // The paragraph's typeface resolver uses an immutable result directly; any other result
                // gets a new tracker chained to the previous one, so every tracker created stays
                // reachable from the newest.
                val typeface: Typeface = fontContext(family, weight, FontStyle(style), FontSynthesis(synthesis))
                // The span covers the characters from start up to, but not including, end.
                builder.setSpan(TypefaceSpan(typeface), start, end, 33)
            }

            12 -> {
                val items: List<IdLabel> = first as List<IdLabel>
                val itemContent: ComposableLambda = second as ComposableLambda
                val currentValue: FlowRowScope = p1 as FlowRowScope
                val composer: Composer = p2 as Composer
                var changed: Int = p3 as Int
                // When the caller left the scope bits under mask 6 unset, this call compares
                // currentValue itself and sets 4 if it changed or 2 if it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(currentValue)) 4 else 2)
                }
                // For example, with changed 16 and an unchanged scope the mask becomes 18, and 18
                // and 0x13 is 18, so the body may skip. With a changed scope it becomes 20, and 20
                // and 0x13 is 16, so the body runs.
                if ((((changed and 0x13) != 18) || !composer.skipping)) {
                    for (item in items) {
                        // Each item is composed with the same FlowRowScope, and only the scope
                        // bits are forwarded. For example, 18 and 0xe gives 2.
                        itemContent.invoke(currentValue, item, composer, changed and 0xe)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Runs for any kind outside 0 to 12.
                val sourceCenter: Function0<*> = first as Function0<*>
                val buildModifier: Function1<Any?, Any?> = second as Function1<Any?, Any?>
                val composer: Composer = p2 as Composer
                composer.startReplaceGroup(759876635)
                var rememberedCenter = composer.rememberedValue()
                val empty = Composer.Empty
                if (rememberedCenter === empty) {
                    // The derived state is created once from sourceCenter and then kept. It
                    // recomputes when state read inside sourceCenter changes.
                    rememberedCenter = derivedStateOf(sourceCenter)
                    composer.updateRememberedValue(rememberedCenter)
                }
                val centerState = rememberedCenter as State<*>
                var rememberedAnimatable = composer.rememberedValue()
                if (rememberedAnimatable === empty) {
                    // The Animatable starts at the center value read on the first composition.
                    // Values the center takes later are not applied here.
                    val packed = (centerState.value as Offset).packedValue
                    val initial = Offset(packed)
                    val converter = UnspecifiedSafeOffsetVectorConverter
                    val threshold = OffsetDisplacementThreshold.packedValue
                    val visibilityThreshold = Offset(threshold)
                    rememberedAnimatable = Animatable(initial, converter, visibilityThreshold)
                    composer.updateRememberedValue(rememberedAnimatable)
                }
                val animatable = rememberedAnimatable as Animatable<Offset, *>
                val animatableChanged = composer.changedInstance(animatable)
                var effectBlock = composer.rememberedValue()
                if (animatableChanged || effectBlock === empty) {
                    // The effect block is rebuilt only when the animatable instance differs. Since
                    // the animatable is remembered once, the block normally stays the same.
                    effectBlock = LaunchedLambda(centerState, animatable)
                    composer.updateRememberedValue(effectBlock)
                }
                val function = effectBlock as LaunchedLambda
                // LaunchedEffect keyed on Unit starts the block once when this enters composition
                // and cancels it when it leaves.
                composer.invokeComposable { LaunchedEffect(Unit) { function.invoke(this) } }
                val animationState = animatable.internalState
                val stateChanged = composer.changed(animationState)
                var valueProvider = composer.rememberedValue()
                if (stateChanged || valueProvider === empty) {
                    // The provider reads the animation state only when it is invoked, so the
                    // modifier built from it sees the current animated value instead of one
                    // captured during composition.
                    valueProvider = { animationState.value }
                    composer.updateRememberedValue(valueProvider)
                }
                // buildModifier must return a Modifier, or this cast fails.
                val modifier = buildModifier.invoke(valueProvider as Function0<*>) as Modifier
                composer.endReplaceGroup()
                return modifier
            }
        }
        // Kinds 0 to 5, 7 to 9, 11 and 12 end here. Kind 6 returns Unit itself, and kind 10 and
        // the default branch return their modifier.
        return Unit
    }
}
