/*
 * Acts as one Compose callback that can stand in for many screens and widgets. Each instance holds
 * an index and three captured values, and invoke casts those values to the types its branch
 * expects, then renders, measures or launches work. Most branches read the two call arguments as a
 * composer and an int of change flags and pass them to one component. The login, search, mode, box
 * and alert branches check whether the composer may skip, remember callbacks in its slots and emit
 * content themselves. The scroll and motion branches take two floats instead, and the tab row
 * branch takes a measure scope and constraints.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import actions.StateUpdater
import alertui.AlertComponents
import alertui.AlertLayout
import androidx.appcompat.widget.AccountNavActions
import androidx.lifecycle.Observer
import callbacks.ActivityAction
import cards.CardComponents
import cards.CardModel
import cards.CardStyle
import com.zenvitix.marine.androidapp.activities.LoginActivity
import com.zenvitix.marine.androidapp.activities.SearchActivity
import com.zenvitix.marine.androidapp.ui.alerts.AlertActivity
import com.eldetra.component.alerts.data.model.AlertSpot
import com.eldetra.component.map.data.network.model.parameters.Model
import components.SharedComponents
import composelambda.ComposableContent
import composelambda.ComposableContents
import containers.ContainerComponents
import containerscope.ContainerScope
import content.ContentSource
import androidx.compose.runtime.Composer
import dates.DateComponents
import detailui.DetailComponents
import details.DetailData
import details.DetailSettings
import dialogs.DialogModel
import dialogui.DialogComponents
import filters.FilterModel
import forms.FormComponents
import graphics.DrawSpec
import inputs.InputComponents
import items.ItemModel
import items.ItemSelection
import java.time.LocalDateTime
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import labels.LabelModel
import layout.BoxPolicies
import androidx.compose.runtime.internal.ComposableLambda
import lists.ListState
import maps.ModelComponents
import material.ScreenScaffold
import material.TabBounds
import material.TabMetrics
import material.TabRowPlacement
import material.TabRowSlot
import measure.LayoutModifiers
import measure.LayoutPolicy
import measure.MeasurableItem
import measure.SlotMeasureScope
import motion.MotionValue
import motiontasks.MotionJob
import nodes.NodeFactory
import nodes.NodeOps
import noticedata.NoticeAction
import notices.NoticeComponents
import notices.NoticeModel
import options.OptionGroup
import pickers.PickerComponents
import pickers.PickerModel
import pickers.StateWriter
import runtime.ComposeSupport
import androidx.compose.runtime.mutableStateOf
import runtime.LocalValues
import runtime.MutableValue
import runtime.ObservableState
import androidx.compose.foundation.layout.fillMaxSize
import runtime.UiComposer
import scrolling.ScrollController
import scrolling.ScrollLogicHolder
import search.SearchComponents
import search.SearchViewModel
import androidx.compose.ui.Modifier
import shared.ViewModelCallback
import state.PanelState
import state.ScreenState
import styledtext.StyledTextComponents
import textstyle.StyleSpec
import timeui.TimeComponents
import typography.WeightSpec
import uikit.Alignments
import uikit.ModifierSupport
import uikit.ViewModifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Constraints
import app.compose.invokeComposable
import units.LayoutConstraints
import widgets.TextComponents

/**
 * Shared two-argument callback for several screens; [screenIndex] selects which body runs
 * with the captured [first], [second] and [third] values.
 */
class ScreenContent : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke. 0 through 28 each have their own body, and every other value,
     * negative ones included, falls to the alert card branch.
     */
    @JvmField
    val screenIndex: Int

    /**
     * The three captured values are stored untyped and their meaning depends entirely on
     * screenIndex. A value of the wrong type surfaces only as a ClassCastException when invoke
     * runs that branch.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(
        first: Any?,
        screenIndex: Int,
        second: Any?,
        third: Any?,
    ) {
        // All four fields are final and set once here, so an instance always runs the same branch
        // with the same captured values.
        this.screenIndex = screenIndex
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * p1 and p2 are read differently per branch. They are usually a UiComposer and the int change
     * flags, but floats for the scroll and motion branches and a measure scope with constraints
     * for the tab row. Every branch returns Unit except the tab row, which returns the result of
     * scope.layout.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // rememberedValue returns this sentinel when the current slot holds nothing yet. An
        // identity comparison against it decides whether a remembered object must be created.
        val empty: Any? = Composer.Empty
        val done = Unit
        return when (screenIndex) {
            0 -> {
                val activity = first as LoginActivity
                val screenState = second as ScreenState
                val widgetHelper = third as AccountNavActions
                val composer = p1 as UiComposer
                val intValue = p2 as Int
                val loginMarker = LoginActivity.classMarker
                // Skip check used by the branches that compose directly. When the low two bits of
                // the flags are 2 and the composer reports it may skip, the group is skipped. For
                // example, flags 2 with skipping true skips, while flags 0 or 1, or skipping
                // false, renders.
                if ((intValue and 3) != 2 || !composer.skipping) {
                    // Fills the screen with a scaffold whose top slot and body are composable
                    // lambdas remembered under fixed keys, so the same lambda objects are reused
                    // across recompositions. The body receives the screen state, the activity and
                    // the AccountNavActions helper.
                    ScreenScaffold.render(
                        Modifier.fillMaxSize(),
                        ComposableContents.remember(-756213388, LoginScreenLambda(activity, 1), composer),
                        null,
                        null,
                        null,
                        0,
                        0L,
                        0L,
                        null,
                        ComposableContents.remember(1862411135, LoginBody(screenState, 0, activity, widgetHelper), composer),
                        composer,
                        805306422,
                        508,
                    )
                } else {
                    // A skipped pass must still consume the group so the composer's slot position
                    // stays in step with what the previous pass wrote.
                    composer.skipToGroupEnd()
                }
                done
            }
            1 -> {
                val activity = first as SearchActivity
                val firstCoordinate = second as Double?
                val secondCoordinate = third as Double?
                val composer = p1 as UiComposer
                val intValue = p2 as Int
                val searchMarker = SearchActivity.STABILITY
                if ((intValue and 3) != 2 || !composer.skipping) {
                    // Slots are read in order, so the dialog flag and the observer must be
                    // remembered in the same sequence on every pass. Reordering them would hand
                    // one remembered value to the other's cast.
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        // Created only on the first composition with the value false. Later passes
                        // get the same MutableValue back, so its value survives recomposition.
                        remembered = mutableStateOf(false)
                        composer.updateRememberedValue(remembered)
                    }
                    val dialogState = remembered as MutableValue
                    // The flag is read on every pass that renders and is captured by the toggle
                    // action lambda below.
                    val booleanValue = (activity.flagState as ObservableState).value as Boolean
                    val mode = activity.screenMode
                    var actionContent: ComposableContent? = null
                    // Only TOGGLEABLE mode gets an action lambda, and every other mode leaves
                    // actionContent null. Each arm opens a replace group with its own key, so
                    // slots written in one arm are never matched against the other when the mode
                    // changes.
                    when (mode) {
                        SearchMode.TOGGLEABLE -> {
                            composer.startReplaceGroup(505337757)
                            actionContent = ComposableContents.remember(1724206752, SearchLambdaDispatcher(activity, booleanValue, 0), composer)
                            composer.endReplaceGroup()
                        }
                        else -> {
                            composer.startReplaceGroup(505604543)
                            composer.endReplaceGroup()
                        }
                    }
                    val liveEvent = (activity.viewModelLazy.value as SearchViewModel).liveEvent
                    val changed = composer.changed(activity)
                    var observer = composer.rememberedValue()
                    // The observer is rebuilt on first composition or when the activity instance
                    // changes. It wraps a StateUpdater that holds both the activity and the dialog
                    // state, so events can reach the dialog flag.
                    if (changed || observer === empty) {
                        val updater = StateUpdater(4, activity, dialogState)
                        observer = FunctionObserverAdapter(0, updater)
                        composer.updateRememberedValue(observer)
                    }
                    @Suppress("UNCHECKED_CAST")
                    liveEvent.observe(activity, observer as Observer<Any?>)
                    // The search screen gets the optional action lambda, both coordinates (either
                    // may be null) and the dialog state, all inside the app theme.
                    com.bumptech.glide.d_2.AppTheme(
                        ComposableContents.remember(
                            -1859596890,
                            SearchScreenContent(activity, actionContent as ComposableLambda?, firstCoordinate, secondCoordinate, dialogState),
                            composer,
                        ),
                        composer,
                        48,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                done
            }
            2 -> {
                val modifier = first as ViewModifier
                val text = second as String
                val style = third as StyleSpec
                val composer = p1 as UiComposer
                p2 as Int
                // Forwarding branches like this one have no skip check, so the component is called
                // on every invocation. The incoming flags are not passed on; a fixed value run
                // through updateChangedFlags is used instead.
                TextComponents.label(modifier, text, style, composer, ComposeSupport.updateChangedFlags(3073))
                done
            }
            3 -> {
                val modifier = first as ViewModifier
                val style = second as StyleSpec
                val weight = third as WeightSpec
                val composer = p1 as UiComposer
                p2 as Int
                StyledTextComponents.styledText(modifier, style, weight, composer, ComposeSupport.updateChangedFlags(385))
                done
            }
            4 -> {
                val card = first as CardModel
                @Suppress("UNCHECKED_CAST")
                val function = second as () -> Unit
                val source = third as ContentSource
                val composer = p1 as UiComposer
                p2 as Int
                // The card receives its model, a click callback and a content source, with the
                // same always-call behaviour as the other forwarding branches.
                CardComponents.card(card, function, source, composer, ComposeSupport.updateChangedFlags(1))
                done
            }
            5 -> {
                val group = first as OptionGroup
                val list = second as List<*>
                @Suppress("UNCHECKED_CAST")
                val function = third as (Any?) -> Unit
                val composer = p1 as UiComposer
                p2 as Int
                // The option group is drawn from the given list, and the selection callback takes
                // the chosen entry untyped.
                options.OptionGroups.optionGroup(group, list, function, composer, ComposeSupport.updateChangedFlags(1))
                done
            }
            6 -> {
                val previousValue = first as Ref.FloatRef
                val controller = second as ScrollController
                val logicHolder = third as ScrollLogicHolder
                val floatValue = p1 as Float
                p2 as Float
                // previousValue holds the amount already consumed, so the delta is only what is
                // new since then. The delta is reversed when the controller requires it, converted
                // to an offset and dispatched through the holder's scroll logic and scope.
                val offset = controller.toOffset(controller.reverseIfNeeded(floatValue - previousValue.element))
                // logic is read from the holder on each call, so a logic replaced in the holder
                // takes effect on the next delta.
                val logic = logicHolder.logic
                val consumed = controller.reverseIfNeeded(controller.offsetToFloat(logic.dispatchScroll(logic.scrollScope, offset, 1)))
                // Only the consumed amount is added, so any unconsumed part shows up again in the
                // next delta. For example, previous 0 and value 10 with 6 consumed leaves previous
                // at 6, and a next value of 15 then dispatches 9.
                previousValue.element += consumed
                done
            }
            7 -> {
                val modifier = first as ViewModifier
                val data = second as DetailData
                val settings = third as DetailSettings
                val composer = p1 as UiComposer
                p2 as Int
                DetailComponents.details(modifier, data, settings, composer, ComposeSupport.updateChangedFlags(1))
                done
            }
            8 -> {
                val modifier = first as ViewModifier
                val item = second as ItemModel
                @Suppress("UNCHECKED_CAST")
                val function = third as () -> Unit
                val composer = p1 as UiComposer
                p2 as Int
                // The row gets its modifier, item model and click callback; nothing is remembered
                // here, so a new callback from the caller reaches the row directly.
                SharedComponents.itemRow(modifier, item, function, composer, ComposeSupport.updateChangedFlags(1))
                done
            }
            9 -> {
                val list = first as List<*>
                val selection = second as ItemSelection
                @Suppress("UNCHECKED_CAST")
                val function = third as (Any?) -> Unit
                val composer = p1 as UiComposer
                p2 as Int
                // The selectable list takes the items, the current selection and an untyped change
                // callback.
                items.ItemLists.selectableList(list, selection, function, composer, ComposeSupport.updateChangedFlags(385))
                done
            }
            10 -> {
                val modifier = first as ViewModifier
                val label = second as LabelModel
                val text = third as String
                val composer = p1 as UiComposer
                p2 as Int
                TextComponents.labeledValue(modifier, label, text, composer, ComposeSupport.updateChangedFlags(1))
                done
            }
            11 -> {
                val filter = first as FilterModel
                val list = second as List<*>
                @Suppress("UNCHECKED_CAST")
                val function = third as (Any?) -> Unit
                val composer = p1 as UiComposer
                p2 as Int
                SharedComponents.optionList(filter, list, function, composer, ComposeSupport.updateChangedFlags(385))
                done
            }
            12 -> {
                // Measures the tabs evenly across the available width and places them in one row.
                val tabsContent = first as ComposableContent
                val dividerContent = second as ComposableContent
                val indicatorContent = third as ComposableContent
                val scope = p1 as SlotMeasureScope
                val constraints = p2 as LayoutConstraints
                // The full max width is split among the tabs by integer division. For example, 300
                // across 3 tabs gives 100 each, and 301 also gives 100 each while the row still
                // reports 301.
                val width = constraints.maxWidth
                val measurables = scope.subcompose(TabRowSlot.Tabs, composelambda.asComposable(tabsContent))
                val size = measurables.size
                val tabWidth = Ref.IntRef()
                // With no tabs, the tab width stays 0 and the measuring loops below run zero
                // times.
                if (size > 0) {
                    tabWidth.element = width / size
                }
                var number: Number = 0
                val heightCount = measurables.size
                // Row height is the tallest max intrinsic height among the tabs at the shared tab
                // width. For example, tabs needing 40, 56 and 48 give a row of 56.
                for (index in 0 until heightCount) {
                    val measurable = measurables[index] as MeasurableItem
                    val intValue = number.toInt()
                    number = Math.max(measurable.maxIntrinsicHeight(tabWidth.element), intValue)
                }
                val rowHeight = number.toInt()
                val placeables = ArrayList<Any?>(measurables.size)
                val placeableCount = measurables.size
                for (index in 0 until placeableCount) {
                    val measurable = measurables[index] as MeasurableItem
                    val cellWidth = tabWidth.element
                    // Every tab is measured with an exact width and height, so all cells are the
                    // same size. The check throws before a negative width or height reaches
                    // Constraints.
                    if (cellWidth < 0 || rowHeight < 0) {
                        throw IllegalArgumentException("maxWidth must be >= than minWidth,\nmaxHeight must be >= than minHeight,\nminWidth and minHeight must be >= 0")
                    }
                    placeables.add(measurable.measure(Constraints(cellWidth, cellWidth, rowHeight, rowHeight)))
                }
                val positions = ArrayList<TabBounds>(size)
                for (index in 0 until size) {
                    // The indicator's content width is the tab's intrinsic width at the row
                    // height, capped at the tab width, converted to dp and reduced by the text
                    // padding on both sides.
                    val contentWidth = with(scope) { Math.min((measurables[index] as MeasurableItem).maxIntrinsicWidth(rowHeight), tabWidth.element).toDp() } - TabMetrics.textPadding * 2
                    var indicatorWidth = contentWidth
                    val minimumWidth = Dp(24f)
                    // Narrow tabs still get an indicator of at least 24 dp. For example, a content
                    // width of 10 dp after padding becomes 24 dp.
                    if (indicatorWidth.compareTo(minimumWidth) < 0) {
                        indicatorWidth = minimumWidth
                    }
                    // Each TabBounds holds the tab's left edge in dp (tab width times its index),
                    // the tab width in dp, and the indicator width as a raw dp value.
                    positions.add(TabBounds(with(scope) { tabWidth.element.toDp() } * index, with(scope) { tabWidth.element.toDp() }, indicatorWidth.value))
                }
                // The placement block receives the measured tabs, the divider and indicator
                // content, the computed bounds and the sizes; scope.layout runs it when the row is
                // placed.
                val placement = TabRowPlacement(placeables, scope, dividerContent, tabWidth, constraints, rowHeight, indicatorContent, positions, width)
                // The row's size is the full max width by the row height, and this call's result
                // is what invoke returns for this branch.
                scope.layout(width, rowHeight, emptyMap(), placement)
            }
            13 -> {
                val mode = first as SearchMode
                val viewModel = second as SearchViewModel
                val visibleState = third as MutableValue
                val composer = p1 as UiComposer
                val intValue = p2 as Int
                if ((intValue and 3) != 2 || !composer.skipping) {
                    // The view model callback is rebuilt when the view model changes. The
                    // visibility action on visibleState is created only on first composition and
                    // reused afterwards.
                    val changed = composer.changed(viewModel)
                    var action = composer.rememberedValue()
                    if (changed || action === empty) {
                        action = ViewModelCallback(viewModel, 1)
                        composer.updateRememberedValue(action)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = action as () -> Unit
                    var stateAction = composer.rememberedValue()
                    if (stateAction === empty) {
                        stateAction = StateAction(visibleState, 15)
                        composer.updateRememberedValue(stateAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SearchComponents.modeContent(mode, function, stateAction as () -> Unit, composer, 384)
                } else {
                    composer.skipToGroupEnd()
                }
                done
            }
            14 -> {
                val mode = first as SearchMode
                @Suppress("UNCHECKED_CAST")
                val function = second as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val secondFunction = third as () -> Unit
                val composer = p1 as UiComposer
                p2 as Int
                // Same mode content as the branch above, but both callbacks come from the caller
                // instead of being remembered here.
                SearchComponents.modeContent(mode, function, secondFunction, composer, ComposeSupport.updateChangedFlags(385))
                done
            }
            15 -> {
                val dialog = first as DialogModel
                @Suppress("UNCHECKED_CAST")
                val function = second as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val secondFunction = third as () -> Unit
                val composer = p1 as UiComposer
                p2 as Int
                // The dialog gets its model and two caller-supplied callbacks, with nothing
                // remembered in this branch.
                DialogComponents.dialog(dialog, function, secondFunction, composer, ComposeSupport.updateChangedFlags(1))
                done
            }
            16 -> {
                val containerScope = first as ContainerScope
                val date = second as Date
                val text = third as String
                val composer = p1 as UiComposer
                p2 as Int
                // The date label is emitted inside the given container scope, so its placement
                // follows that container.
                DateComponents.dateLabel(containerScope, date, text, composer, ComposeSupport.updateChangedFlags(1))
                done
            }
            17 -> {
                val modifier = first as ViewModifier
                val list = second as List<*>
                val style = third as CardStyle
                val composer = p1 as UiComposer
                p2 as Int
                // The card list applies one card style to every entry of the untyped list.
                CardComponents.cardList(modifier, list, style, composer, ComposeSupport.updateChangedFlags(7))
                done
            }
            18 -> {
                val notice = first as NoticeModel
                @Suppress("UNCHECKED_CAST")
                val function = second as () -> Unit
                val action = third as NoticeAction
                val composer = p1 as UiComposer
                p2 as Int
                // The notice receives a callback and a NoticeAction alongside its model.
                NoticeComponents.notice(notice, function, action, composer, ComposeSupport.updateChangedFlags(1))
                done
            }
            19 -> {
                val modifier = first as ViewModifier
                val listState = second as ListState
                val content = third as ComposableContent
                val composer = p1 as UiComposer
                p2 as Int
                // The scroll container is driven by the given ListState, and the content lambda is
                // composed inside it.
                ContainerComponents.scrollContainer(modifier, listState, content, composer, ComposeSupport.updateChangedFlags(385))
                done
            }
            20 -> {
                val modifier = first as ViewModifier
                @Suppress("UNCHECKED_CAST")
                val function = second as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val secondFunction = third as (Any?) -> Unit
                val composer = p1 as UiComposer
                p2 as Int
                // The form receives two untyped callbacks that the form component calls with its
                // values.
                FormComponents.form(modifier, function, secondFunction, composer, ComposeSupport.updateChangedFlags(1))
                done
            }
            21 -> {
                val modifier = first as ViewModifier
                val text = second as String
                @Suppress("UNCHECKED_CAST")
                val function = third as (Any?) -> Unit
                val composer = p1 as UiComposer
                p2 as Int
                // The text input shows the given text and reports edits through the callback; the
                // shown text changes only if the caller passes a new one.
                InputComponents.textInput(modifier, text, function, composer, ComposeSupport.updateChangedFlags(1))
                done
            }
            22 -> {
                val lifecycleValue = first as androidx.lifecycle.Lifecycle.Event
                val lifecycleTarget = second as androidx.lifecycle.LifecycleOwner
                @Suppress("UNCHECKED_CAST")
                val function = third as () -> Unit
                val composer = p1 as UiComposer
                p2 as Int
                // LifecycleEventEffect from the lifecycle compose library runs the callback each
                // time the lifecycle owner reaches the given event.
                composer.invokeComposable { androidx.lifecycle.compose.LifecycleEventEffect(lifecycleValue, lifecycleTarget, function) }
                done
            }
            23 -> {
                val picker = first as PickerModel
                val list = second as List<*>
                @Suppress("UNCHECKED_CAST")
                val function = third as () -> Unit
                val composer = p1 as UiComposer
                p2 as Int
                // The picker takes its model, a list of entries and a no-argument callback.
                PickerComponents.picker(picker, list, function, composer, ComposeSupport.updateChangedFlags(1))
                done
            }
            24 -> {
                val modifier = first as ViewModifier
                val model = second as Model
                val text = third as String
                val composer = p1 as UiComposer
                p2 as Int
                // The label combines a map parameter model with the given text.
                ModelComponents.modelLabel(modifier, model, text, composer, ComposeSupport.updateChangedFlags(1))
                done
            }
            25 -> {
                val panelState = first as PanelState
                val drawSpec = second as DrawSpec
                val content = third as ComposableContent
                val composer = p1 as UiComposer
                p2 as Int
                // The panel is drawn with the given DrawSpec around the content lambda, and its
                // state comes from the caller.
                SharedComponents.panel(panelState, drawSpec, content, composer, ComposeSupport.updateChangedFlags(385))
                done
            }
            26 -> {
                val scope = first as CoroutineScope
                val motionValue = second as MotionValue
                val panelState = third as PanelState
                val floatValue = p1 as Float
                p2 as Float
                // Each call launches a MotionJob in the scope with the current float and returns
                // at once without waiting for it.
                scope.launch(block = MotionJob(floatValue, motionValue, panelState, null))
                done
            }
            27 -> {
                val modifier = first as ViewModifier
                val valueState = second as MutableValue
                val content = third as ComposableContent
                val composer = p1 as UiComposer
                val intValue = p2 as Int
                if ((intValue and 3) != 2 || !composer.skipping) {
                    // The placement callback is a StateWriter bound to valueState. It is created
                    // on first composition and then reused.
                    var callback = composer.rememberedValue()
                    if (callback === empty) {
                        callback = StateWriter(valueState, 4)
                        composer.updateRememberedValue(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val placedModifier = LayoutModifiers.onPlaced(modifier, callback as (Any?) -> Unit)
                    // The box measure policy places children at the top start.
                    val policy: LayoutPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, true)
                    // The key hash, the current composition locals and the materialized modifier
                    // are gathered before the node is opened, then applied to it by the setters
                    // below.
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals: LocalValues = composer.currentCompositionLocalMap
                    val materialized = ModifierSupport.materialize(placedModifier, composer)
                    val factory: NodeFactory = NodeOps.CONSTRUCTOR
                    // A new node is created only while the composer is inserting new content. On
                    // later passes the existing node is reused and only the setters apply changes.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setters run in a fixed order: measure policy, locals, key hash, an apply
                    // check, then the modifier.
                    ComposeSupport.setValue(policy, NodeOps.SET_MEASURE_POLICY, composer)
                    ComposeSupport.setValue(locals, NodeOps.SET_LOCALS, composer)
                    ComposeSupport.setKeyHash(composer, hashCode, NodeOps.SET_KEY_HASH)
                    ComposeSupport.runUpdate(composer, NodeOps.APPLY_CHECK)
                    ComposeSupport.setValue(materialized, NodeOps.SET_MODIFIER, composer)
                    // Children are emitted between starting and ending the node, so they become
                    // its children. endNode must follow the content, or the node would never be
                    // closed in the composer.
                    content.invoke(composer, 0); composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                done
            }
            28 -> {
                val modifier = first as ViewModifier
                val time = second as LocalDateTime
                val text = third as String
                val composer = p1 as UiComposer
                p2 as Int
                // The time label shows the given LocalDateTime with the accompanying text.
                TimeComponents.timeLabel(modifier, time, text, composer, ComposeSupport.updateChangedFlags(1))
                done
            }
            else -> {
                val layout = first as AlertLayout
                val spot = second as AlertSpot
                val activity = third as AlertActivity
                val composer = p1 as UiComposer
                val intValue = p2 as Int
                val alertMarker = 0 // AlertActivity's stability marker
                if ((intValue and 3) != 2 || !composer.skipping) {
                    // The card's action is an ActivityAction over the alert activity. It is
                    // rebuilt when the activity changes and otherwise reused, and the card is
                    // called with flags 0.
                    val changed = composer.changed(activity)
                    var action = composer.rememberedValue()
                    if (changed || action === empty) {
                        action = ActivityAction(activity, 11)
                        composer.updateRememberedValue(action)
                    }
                    @Suppress("UNCHECKED_CAST")
                    AlertComponents.alertSpotCard(layout, spot, action as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                done
            }
        }
    }

    /**
     * Takes the same values in a different argument order. ignoredFlags is not stored, so it has
     * no effect on how the instance behaves.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        ignoredFlags: Int,
        screenIndex: Int,
    ) {
        this.screenIndex = screenIndex
        this.first = first
        this.second = second
        this.third = third
    }
}
