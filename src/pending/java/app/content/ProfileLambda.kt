package app.content

import androidx.compose.runtime.derivedStateOf

import androidx.compose.runtime.mutableStateOf

import androidx.compose.runtime.Composer

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import animation.Animatable
import com.eldetra.component.account.R
import com.eldetra.component.map.data.network.model.parameters.Model
import composable.ComposableLambda
import app.ui.contextmenu.ContextMenuColors
import app.ui.contextmenu.ContextMenuState
import draw.Clipping
import fallback.MapFallbackDialog
import fields.FormFields
import font.FontFamilyResolver
import font.FontWeight
import font.ImmutableTypefaceResult
import forecast.ForecastSeries
import app.editorial.IdLabel
import foundation.Foundation
import foundation.ItemClickLambda
import foundation.NodeUpdates
import foundation.StateCallback
import geometry.Offset
import gesture.PointerHandler
import graphics.ColorValues
import graphics.Graphics
import input.ImageSource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferedChannel
import layout.Arrangements
import layout.BoxLayout
import layout.BoxScopeInstance
import layout.ColumnLayout
import layout.FlowRowScope
import layout.Paddings
import layout.SizeModifiers
import app.data.dao.DraggableState
import magnifier.MagnifierAnimation
import app.map.fallback.MapFallBack
import material.MaterialComponents
import material.TextComposables
import menu.SearchMenuType
import node.UiNodeCompanion
import paint.TypefaceResolverState
import pointer.PointerInput
import app.ui3.StateModifierLambda
import profile.ProfileActionLambda
import resources.UiResources
import runtime.ComposerConstants
import runtime.Effects
import runtime.IntState
import runtime.LaunchedLambda
import androidx.compose.runtime.MutableState
import app.coroutine3.MutableStateHolder
import runtime.NodeUpdater
import app.article.ui.ActionRunner
import app.map.compose.PhotoComposablesKt
import app.search.SearchScreens
import app.ui7.FormComponents
import shape.RoundedCorners
import span.CustomTypefaceSpan
import spans.SpanFontContext
import app.ui.state.StateLambda
import state.StateStoreLambda
import app.channel.codec.FontSpec
import textstyle.TextAlignment
import theme.TypographyLocal
import theme.TypographyTokens
import typeface.TypefaceTracker
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier
import app.coroutine.ModifierCompanion

// Dispatching Compose lambda; [kind] selects which body runs.
class ProfileLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    // Kind 9: the delete-profile form, bound to the confirmation text state and the delete callback.
    constructor(second: MutableState<*>, first: Function1<*, *>) : this(9, first, second)

    /**
     * Each kind reads p1, p2 and p3 differently. Kind 6 takes a Throwable, an element and a
     * CoroutineContext. Kind 11 takes a font span and a start and end index. Every other kind gets
     * the Composer in p2, and all except 5, 7, 8, 10 and the default kind also read a
     * changed-flags Int from p3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val details: List<IdLabel> = first as List<IdLabel>
                val saved: MutableState<Int?> = second as MutableState<Int?>
                val profileComposer: Composer = p2 as Composer
                val changes: Int = p3 as Int
                // Bit 0 of changes is passed on as its own argument. The second argument is false
                // only when changes & 0x11 equals exactly 16: for example 16 gives false, while 17
                // or 0 give true.
                if (profileComposer.shouldExecute(changes and 1, (changes and 0x11) != 16)) {
                    val label = UiResources.string(R.string.user_profile_coordinate_country, profileComposer)
                    // If no detail id matches the saved value, including when it is null, the
                    // index is -1.
                    val selectedIndex = details.indexOfFirst { it.id == saved.value }
                    val changed = profileComposer.changed(saved)
                    var onOptionSelected = profileComposer.rememberedValue()
                    // A new setter is built only when the saved state object itself changes.
                    // Otherwise EntryList receives the same callback instance on every
                    // recomposition.
                    if (changed || onOptionSelected === ComposerConstants.empty) {
                        onOptionSelected = SetterLambda(saved, 4)
                        profileComposer.updateRememberedValue(onOptionSelected)
                    }
                    FormComponents.EntryList(
                        label,
                        details,
                        selectedIndex,
                        null,
                        onOptionSelected as Function1<Int, Unit>,
                        profileComposer,
                        0
                    )
                } else {
                    profileComposer.skipToGroupEnd()
                }
            }

            1 -> {
                val run: (ContextMenuState) -> Unit =
                    first as Function1<ContextMenuState, Unit>
                val colors: ContextMenuColors = second as ContextMenuColors
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    var remembered = composer.rememberedValue()
                    // The menu state is created once per composition slot and never replaced, even
                    // if run or colors change.
                    if (remembered === ComposerConstants.empty) {
                        remembered = ContextMenuState()
                        composer.updateRememberedValue(remembered)
                    }
                    val menuState = remembered as ContextMenuState
                    // Items are cleared before run refills them. Without this, each recomposition
                    // would append a second copy of every entry.
                    menuState.items.clear()
                    run.invoke(menuState)
                    menuState.drawItems(colors, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val modes: List<IdLabel> = first as List<IdLabel>
                val selected: IntState = second as IntState
                val composer: Composer = p2 as Composer
                val attempted: Int = p3 as Int
                if ((((attempted and 0x11) != 16) || !composer.skipping)) {
                    val label = UiResources.string(R.string.user_profile_identity_civility, composer)
                    val idx = modes.indexOfFirst { it.id == selected.intValue }
                    val changed = composer.changed(selected)
                    var onOptionSelected = composer.rememberedValue()
                    if (changed || onOptionSelected === ComposerConstants.empty) {
                        // This follows the same rule as kind 0, keyed on the IntState instance
                        // instead of a MutableState.
                        onOptionSelected = StateCallback(selected, 5)
                        composer.updateRememberedValue(onOptionSelected)
                    }
                    FormComponents.EntryList(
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
                if (scope.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifierCompanion = ModifierCompanion.instance
                    val padded = Paddings.paddingDefault(modifierCompanion, 0f, 0f, 0f, 16f, 7)
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, scope, 0)
                    val keyHash = scope.compoundKeyHash.hashCode()
                    val locals = scope.currentLocals()
                    val materialized = ComposedModifiers.materialize(padded, scope)
                    val factory = UiNodeCompanion.create
                    // A node is created on first insertion and reused on recomposition. The
                    // setters that follow apply in both cases.
                    scope.startReusableNode()
                    if (scope.inserting) {
                        scope.createNode(factory)
                    } else {
                        scope.useNode()
                    }
                    NodeUpdater.set(measurePolicy, UiNodeCompanion.setMeasurePolicy, scope)
                    NodeUpdater.set(locals, UiNodeCompanion.setLocals, scope)
                    NodeUpdater.setKeyHash(scope, keyHash, UiNodeCompanion.setKeyHash)
                    NodeUpdater.init(scope, UiNodeCompanion.onInit)
                    NodeUpdater.set(materialized, UiNodeCompanion.setModifier, scope)
                    // This group wraps the whole item loop. It is closed at 219, and the end(true)
                    // after it closes the column node.
                    scope.startReplaceGroup(1459235335)
                    for (item in items) {
                        val itemModifier = Paddings.padding(SizeModifiers.fillMaxWidth(modifierCompanion, 1f), 8f)
                        // The click lambda is rebuilt per item when either the shared callback or
                        // that item's instance changes.
                        val itemChanged = scope.changed(value) or scope.changedInstance(item)
                        var onClick = scope.rememberedValue()
                        if (itemChanged || onClick === ComposerConstants.empty) {
                            onClick = ItemClickLambda(13, value, item)
                            scope.updateRememberedValue(onClick)
                        }
                        val clickable = Foundation.clickable(itemModifier, false, null, onClick as Function0<Unit>, 15)
                        val label = item.label
                        scope.startReplaceGroup(1931536693)
                        // The typography read is wrapped in its own replace group, closed on the
                        // next line.
                        val typography = scope.consume(TypographyLocal.local) as TypographyTokens
                        scope.end(false)
                        val style = typography.body
                        TextComposables.text(
                            label, clickable, 0L, 0L, FontWeight.bold, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0,
                            style, scope, 1572864, 0, 129980
                        )
                        // A divider goes between items but not after the last one. last() is only
                        // reached inside the loop, so an empty list never calls it.
                        if (item != items.last()) {
                            // Each branch opens a group with a different key, so the slot table
                            // can tell whether a divider was emitted. The end after the branches
                            // closes whichever one was opened.
                            scope.startReplaceGroup(-483793333)
                            MaterialComponents.divider(null, 0f, 0L, scope, 0, 7)
                        } else {
                            scope.startReplaceGroup(-487094802)
                        }
                        scope.end(false)
                    }
                    scope.end(false)
                    scope.end(true)
                } else {
                    scope.skipToGroupEnd()
                }
            }

            4 -> {
                val windUnit: SearchMenuType = first as SearchMenuType
                val onArrowBackClick: () -> Unit = second as () -> Unit
                val aviation: Composer = p2 as Composer
                val altBackStackEntry: Int = p3 as Int
                if (aviation.shouldExecute(altBackStackEntry and 1, (altBackStackEntry and 0x11) != 16)) {
                    // Only SEARCH_BAR, COMPARATOR and ALERTS show the back button. Every other
                    // menu type emits an empty group with its own key.
                    if (windUnit != SearchMenuType.SEARCH_BAR && windUnit != SearchMenuType.COMPARATOR && windUnit != SearchMenuType.ALERTS) {
                        aviation.startReplaceGroup(-17890867)
                    } else {
                        aviation.startReplaceGroup(-12622572)
                        MaterialComponents.iconButton(
                            onArrowBackClick, null, false, null, null, null, SearchScreens.backIcon, aviation,
                            805306368, 510
                        )
                    }
                    aviation.end(false)
                } else {
                    aviation.skipToGroupEnd()
                }
            }

            5 -> {
                val fallback: MapFallBack = first as MapFallBack
                val onDeleteProfileDismiss: () -> Unit = second as () -> Unit
                val fallbackScope: Composer = p2 as Composer
                // The same dismiss callback is passed for both callback parameters of the dialog.
                MapFallbackDialog(fallback, onDeleteProfileDismiss, onDeleteProfileDismiss, fallbackScope, 0)
            }

            6 -> {
                val onUndelivered = first as Function1<*, *>
                // This kind is not composable, and its return value is that of BufferedChannel.c
                // rather than Unit.
                return BufferedChannel.c(onUndelivered, second, p1 as Throwable, p2, p3 as CoroutineContext)
            }

            7 -> {
                val scrollTopScope: CoroutineScope = first as CoroutineScope
                val scrollTop: DraggableState = second as DraggableState
                val composer: Composer = p2 as Composer
                // The scroll action is rebuilt when either the coroutine scope instance or the
                // draggable state changes.
                val changed = composer.changedInstance(scrollTopScope) or composer.changed(scrollTop)
                var onClick = composer.rememberedValue()
                if (changed || onClick === ComposerConstants.empty) {
                    onClick = ActionRunner(0, scrollTopScope, scrollTop)
                    composer.updateRememberedValue(onClick)
                }
                PhotoComposablesKt.scrollToTop(onClick as Function0<Unit>, composer, 0)
            }

            8 -> {
                val previewState: MutableStateHolder = first as MutableStateHolder
                val screenModel: Model? = second as Model?
                val composer: Composer = p2 as Composer
                val modifierCompanion = ModifierCompanion.instance
                val padded = Paddings.paddingDefault(
                    SizeModifiers.fillMaxWidth(modifierCompanion, 1f), 0f, 0f, 0f, 10f, 7
                )
                val changed = composer.changed(previewState)
                var layerBlock = composer.rememberedValue()
                if (changed || layerBlock === ComposerConstants.empty) {
                    // The layer block is keyed on the preview state holder, so a new holder
                    // rebuilds it.
                    layerBlock = StateModifierLambda(previewState, 3)
                    composer.updateRememberedValue(layerBlock)
                }
                val layered = Graphics.layer(padded, layerBlock as Function1<*, *>)
                val white = ColorValues.white
                // The same radius is used for the outer background and the inner clip, so the two
                // corners line up.
                val cornerRadius = 3f
                val shape: Modifier = Foundation.background(layered, white, RoundedCorners.shape(cornerRadius))
                val topStart = Alignments.topStart
                val outerPolicy = BoxLayout.measurePolicy(topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposedModifiers.materialize(shape, composer)
                val factory = UiNodeCompanion.create
                // This is the outer box node. It is closed by the second end(true) below, after
                // the inner node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeCompanion.setMeasurePolicy
                NodeUpdater.set(outerPolicy, setMeasurePolicy, composer)
                val setLocals = UiNodeCompanion.setLocals
                NodeUpdater.set(locals, setLocals, composer)
                val setKeyHash = UiNodeCompanion.setKeyHash
                NodeUpdater.setKeyHash(composer, keyHash, setKeyHash)
                val onInit = UiNodeCompanion.onInit
                NodeUpdater.init(composer, onInit)
                val setModifier = UiNodeCompanion.setModifier
                NodeUpdater.set(materialized, setModifier, composer)
                val innerModifier = Paddings.padding(
                    SizeModifiers.height(
                        Clipping.clip(
                            SizeModifiers.fillMaxWidth(modifierCompanion, 1f),
                            RoundedCorners.shape(cornerRadius)
                        ),
                        48f
                    ),
                    8f
                )
                val innerPolicy = BoxLayout.measurePolicy(topStart, false)
                val innerKeyHash = composer.compoundKeyHash.hashCode()
                val innerLocals = composer.currentLocals()
                val innerMaterialized = ComposedModifiers.materialize(innerModifier, composer)
                // The inner box is a child of the outer one and reuses the factory and setters
                // fetched for the outer node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(innerPolicy, setMeasurePolicy, composer)
                NodeUpdater.set(innerLocals, setLocals, composer)
                // This applies the key hash and also runs the onInit step for the inner node.
                NodeUpdates.applyKeyHash(innerKeyHash, composer, setKeyHash, composer, onInit)
                NodeUpdater.set(innerMaterialized, setModifier, composer)
                val center = Alignments.center
                val aligned = BoxScopeInstance.instance.align(modifierCompanion, center)
                // Empty text when the model has no highlighted text
                val highlightedText = screenModel?.highlightedText
                TextComposables.text(
                    highlightedText ?: "", aligned, Graphics.color(4294914867L), UiResources.sp(14),
                    FontWeight.bold, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 1597824, 24960, 241576
                )
                // Closes the inner box. The next line closes the outer one.
                composer.endNode()
                composer.endNode()
            }

            9 -> {
                val profileLed: MutableState<String> = second as MutableState<String>
                val profileViewModel: (String) -> Unit = first as Function1<String, Unit>
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    val scrollState = Foundation.rememberScrollState(composer)
                    val modifierCompanion = ModifierCompanion.instance
                    val scrolled = Foundation.verticalScroll(modifierCompanion, scrollState)
                    val centerHorizontally = Alignments.centerHorizontally
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ComposedModifiers.materialize(scrolled, composer)
                    val factory = UiNodeCompanion.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(measurePolicy, UiNodeCompanion.setMeasurePolicy, composer)
                    NodeUpdater.set(locals, UiNodeCompanion.setLocals, composer)
                    NodeUpdater.setKeyHash(composer, keyHash, UiNodeCompanion.setKeyHash)
                    NodeUpdater.init(composer, UiNodeCompanion.onInit)
                    NodeUpdater.set(materialized, UiNodeCompanion.setModifier, composer)
                    val spacing = 16f
                    Paddings.spacer(SizeModifiers.height(modifierCompanion, spacing), composer)
                    // The field and the button share the same horizontal padding so their edges
                    // align.
                    val horizontalPadding = 5f
                    val fieldModifier = Paddings.paddingSymmetric(modifierCompanion, horizontalPadding, 0f, 2)
                    val text = profileLed.value
                    val fieldChanged = composer.changed(profileLed)
                    var onValueChange = composer.rememberedValue()
                    val empty = ComposerConstants.empty
                    if (fieldChanged || onValueChange === empty) {
                        // The text setter is rebuilt only when the text state object changes, not
                        // when its value changes.
                        onValueChange = SetterLambda(profileLed, 23)
                        composer.updateRememberedValue(onValueChange)
                    }
                    FormFields.textField(
                        fieldModifier, text, false, false, onValueChange as Function1<String, Unit>, composer, 6, 4
                    )
                    Paddings.spacer(SizeModifiers.height(modifierCompanion, 20f), composer)
                    val buttonModifier = Paddings.paddingSymmetric(
                        SizeModifiers.fillMaxWidth(modifierCompanion, 1f), horizontalPadding, 0f, 2
                    )
                    val title = UiResources.string(R.string.user_profile_delete_title, composer)
                    // Whitespace-only input keeps the delete button disabled, the same as empty
                    // input.
                    val enabled = !profileLed.value.isBlank()
                    // The click action is rebuilt if either the delete callback or the text state
                    // object changes.
                    val buttonChanged = composer.changed(profileViewModel) or composer.changed(profileLed)
                    var onClick = composer.rememberedValue()
                    if (buttonChanged || onClick === empty) {
                        onClick = ProfileActionLambda(profileViewModel, profileLed, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    FormFields.button(buttonModifier, onClick as Function0<Unit>, enabled, title, null, composer, 6, 16)
                    Paddings.spacer(SizeModifiers.height(modifierCompanion, spacing), composer)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                // This kind returns a Modifier, and its group is opened and closed here.
                val handler: Function1<*, *> = first as Function1<*, *>
                val url: ImageSource = second as ImageSource
                val composer: Composer = p2 as Composer
                composer.startReplaceGroup(-102778667)
                var rememberedScope = composer.rememberedValue()
                val empty = ComposerConstants.empty
                // The coroutine scope is created once and kept for as long as this slot stays in
                // the composition.
                if (rememberedScope === empty) {
                    rememberedScope = Effects.createCompositionScope(composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as CoroutineScope
                var rememberedState = composer.rememberedValue()
                if (rememberedState === empty) {
                    // The stored image state starts as null until something fills it.
                    rememberedState = mutableStateOf(null)
                    composer.updateRememberedValue(rememberedState)
                }
                val imagePainterState = rememberedState as MutableState<Any?>
                val currentLoadImage = d_2.l(handler, composer)
                val urlChanged = composer.changed(url)
                var disposableBlock = composer.rememberedValue()
                // The disposable block is rebuilt when the url changes. The effect is also keyed
                // on the url, so it rebinds with it.
                if (urlChanged || disposableBlock === empty) {
                    disposableBlock = StateStoreLambda(imagePainterState, url, 17)
                    composer.updateRememberedValue(disposableBlock)
                }
                Effects.disposableEffect(url, disposableBlock as Function1<*, *>, composer)
                // The pointer handler is rebuilt if the scope, the url or the current loader
                // changes.
                val pointerChanged = composer.changedInstance(coroutineScope) or composer.changed(url) or
                    composer.changed(currentLoadImage)
                var pointerBlock = composer.rememberedValue()
                if (pointerChanged || pointerBlock === empty) {
                    pointerBlock = PointerHandler(coroutineScope, imagePainterState, url, currentLoadImage)
                    composer.updateRememberedValue(pointerBlock)
                }
                val pointerHandler = pointerBlock as PointerInputEventHandler
                // Pointer input is keyed on the url, so a new url gives the handler a fresh key.
                val modifier = PointerInput.pointerInput(ModifierCompanion.instance, url, pointerHandler)
                composer.endReplaceGroup()
                return modifier
            }

            11 -> {
                val builder: Spannable = first as Spannable
                val fontContext: SpanFontContext = second as SpanFontContext
                val span: FontSpec = p1 as FontSpec
                val start = p2 as Int
                val end = p3 as Int

                val family = span.fontFamily
                // A span without a weight resolves as normal weight, and one without a style uses
                // style 0.
                val weight = span.fontWeight ?: FontWeight.normal
                val style = span.fontStyle?.value ?: 0
                val synthesis = span.fontSynthesis?.value ?: 65535
                val resolverState = fontContext.resolver as TypefaceResolverState
                val result = (resolverState.familyResolver as FontFamilyResolver).resolve(family, weight, style, synthesis)
                val typeface: Typeface
                // An immutable result is used directly. Any other result gets a new tracker
                // chained to the previous one and stored on the resolver state, so every tracker
                // created stays reachable from the newest.
                if (result !is ImmutableTypefaceResult) {
                    val previous = resolverState.typefaceTracker
                    val tracker = TypefaceTracker(result, previous)
                    resolverState.typefaceTracker = tracker
                    typeface = tracker.typeface as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Text later inserted exactly at
                // start or end does not take on this typeface.
                builder.setSpan(CustomTypefaceSpan(typeface, 1), start, end, 33)
            }

            12 -> {
                val items: List<IdLabel> = first as List<IdLabel>
                val itemContent: ComposableLambda = second as ComposableLambda
                val currentValue: FlowRowScope = p1 as FlowRowScope
                val composer: Composer = p2 as Composer
                var changed: Int = p3 as Int
                // Bits 1 and 2 of changed describe the row scope. When the caller left both clear,
                // this fills them in here: 4 if the scope changed, 2 if it did not. So a caller
                // passing 16 with an unchanged scope ends up with 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(currentValue)) 4 else 2)
                }
                // The mask here is 0x13 rather than 0x11 because the scope bits now take part.
                // Continuing the example, 18 & 0x13 equals 18, so the second argument is false. A
                // changed scope gives 20, which makes it true.
                if ((((changed and 0x13) != 18) || !composer.skipping)) {
                    for (item in items) {
                        // Only bits 1 to 3 are forwarded, so each item call gets the scope's
                        // change state and none of this lambda's own flags.
                        itemContent.invoke(currentValue, item, composer, changed and 0xe)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // All kinds above 12, and any unknown kind, land here and return a Modifier.
                val sourceCenter: Function0<*> = first as Function0<*>
                val buildModifier: Function1<Any?, Any?> = second as Function1<Any?, Any?>
                val composer: Composer = p2 as Composer
                composer.startReplaceGroup(759876635)
                var rememberedCenter = composer.rememberedValue()
                val empty = ComposerConstants.empty
                if (rememberedCenter === empty) {
                    // The center state is derived from sourceCenter once and kept. The lambda
                    // itself is not re-read on later recompositions.
                    rememberedCenter = derivedStateOf(sourceCenter)
                    composer.updateRememberedValue(rememberedCenter)
                }
                val centerState = rememberedCenter as MutableStateHolder
                var rememberedAnimatable = composer.rememberedValue()
                // The animatable starts at the center's value at first composition and is never
                // recreated.
                if (rememberedAnimatable === empty) {
                    val packed = (centerState.value as Offset).packedValue
                    val initial = Offset(packed)
                    val converter = MagnifierAnimation.offsetConverter
                    val threshold = MagnifierAnimation.offsetThreshold
                    val visibilityThreshold = Offset(threshold)
                    rememberedAnimatable = Animatable(initial, converter, visibilityThreshold, 8)
                    composer.updateRememberedValue(rememberedAnimatable)
                }
                val animatable = rememberedAnimatable as Animatable
                val animatableChanged = composer.changedInstance(animatable)
                var effectBlock = composer.rememberedValue()
                if (animatableChanged || effectBlock === empty) {
                    // The effect block is rebuilt only if the animatable instance changes.
                    effectBlock = LaunchedLambda(centerState, animatable, null, 19)
                    composer.updateRememberedValue(effectBlock)
                }
                val function = effectBlock as Function2<*, *, *>
                // The effect is keyed on Unit rather than on the block.
                Effects.launchedEffect(Unit, function, composer)
                val animationState = animatable.internalState
                val stateChanged = composer.changed(animationState)
                var valueProvider = composer.rememberedValue()
                // The provider reads the animatable's internal state and is rebuilt when that
                // state object changes.
                if (stateChanged || valueProvider === empty) {
                    valueProvider = StateLambda(animationState, 3)
                    composer.updateRememberedValue(valueProvider)
                }
                // buildModifier gets a lambda, not an offset value, so the current position is
                // read when the lambda runs.
                val modifier = buildModifier.invoke(valueProvider as Function0<*>) as Modifier
                composer.endReplaceGroup()
                return modifier
            }
        }
        // Kinds 6, 10 and the default kind return their own values before reaching this line. All
        // others return Unit.
        return Unit
    }
}
