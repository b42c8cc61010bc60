/*
 * Builds the main forecast screen as a composable function object: a column holding a day header
 * and, below it, a full-size box where a day panel floats over a lazy list. Three StateHolder
 * popup flags, the selected day, the selected tab and a scroll-threshold state are remembered once
 * and shared by the header, the panel and the list content builder. Two effects react to the share
 * and notification popup flags, and a third reruns whenever the selected tab changes. Layout nodes
 * are opened and closed by hand, so every startReusableNode needs a matching endNode in nesting
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the inline Column/Box expansions use compose internals (ComposeUiNode, the cached policies)
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.bulletin.ui2

import androidx.compose.runtime.derivedStateOf

import androidx.compose.runtime.mutableStateOf

import androidx.compose.runtime.Composer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.bulletin.components.BulletinComponents
import app.content.LazyColumnContentLambda
import app.collections.NoItems
import app.compose.composeValue
import app.compose.invokeComposable
import app.coroutines.SuspendTask
import app.selection.DaySetter
import app.transform.StateTransform
import app.ui.gesture.StateHolder
import app.ui.layout.CallbackAdapter
import app.ui.theme.dividerColor
import app.ui.material.ScrollThreshold
import weather.Day
import weather.Forecast2
import weather.Section

class MainContent(
    val onTabSelected: (Section) -> Unit,
    val data: Forecast2,
    val isCompact: Boolean,
    val onFilterChanged: (Section) -> Unit,
    val listState: ComposableLambda
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // The skip test needs bit 1 set and bit 0 clear. With changed = 2 the body may skip while
        // the composer is skipping, and with changed = 3 or 0 it always runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val densityLocal = LocalDensity
            // density holds the font scale of the current Density, and the scroll threshold and
            // the list's top padding below are both multiplied by it.
            val density = (composer.consume(densityLocal) as Density).fontScale
            // Each StateHolder is remembered in its own replace group with no keys, so it is
            // created on first composition and the same instance is kept afterwards. The run
            // blocks close one group before opening the next, which keeps each holder's slot
            // separate.
            composer.startReplaceGroup(-240064047)
            var firstHolder = composer.rememberedValue()
            val empty = Composer.Empty
            if (firstHolder === empty) {
                firstHolder = StateHolder()
                composer.updateRememberedValue(firstHolder)
            }
            val dropDownExpanded = firstHolder as StateHolder
            var secondHolder = run { composer.endReplaceGroup(); composer.startReplaceGroup(-240061647); composer.rememberedValue() }
            if (secondHolder === empty) {
                secondHolder = StateHolder()
                composer.updateRememberedValue(secondHolder)
            }
            val flagNotificationPopup = secondHolder as StateHolder
            var thirdHolder = run { composer.endReplaceGroup(); composer.startReplaceGroup(-240059311); composer.rememberedValue() }
            if (thirdHolder === empty) {
                thirdHolder = StateHolder()
                composer.updateRememberedValue(thirdHolder)
            }
            val showSharePopup = thirdHolder as StateHolder
            composer.endReplaceGroup()
            // Collecting both holders' states here, and reading their values below, makes a change
            // of either popup flag recompose this screen and restart the matching effect.
            val notificationPopupState = composer.composeValue { flagNotificationPopup.state.collectAsState() }
            val sharePopupState = composer.composeValue { showSharePopup.state.collectAsState() }
            val sharePopupVisible = sharePopupState.value as Boolean
            // The share block is rebuilt only when the collected state object or onTabSelected
            // changes. LaunchedEffect then cancels and relaunches it whenever the visible flag or
            // the block instance changes, so a flag going from false to true starts a fresh run.
            composer.startReplaceGroup(-240050980)
            val shareChanged = composer.changed(sharePopupState) or composer.changed(onTabSelected)
            var shareEffect = composer.rememberedValue()
            if (shareChanged || shareEffect === empty) {
                shareEffect = ShareLink(onTabSelected, sharePopupState, null, 0)
                composer.updateRememberedValue(shareEffect)
            }
            @Suppress("UNCHECKED_CAST")
            val shareBlock = shareEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
            composer.endReplaceGroup()
            composer.invokeComposable { LaunchedEffect(sharePopupVisible, shareBlock) }
            val notificationPopupVisible = notificationPopupState.value as Boolean
            // The notification effect follows the same pattern as the share effect, built from the
            // notification state and with a last argument of 1 instead of 0.
            composer.startReplaceGroup(-240046048)
            val notificationChanged = composer.changed(notificationPopupState) or composer.changed(onTabSelected)
            var notificationEffect = composer.rememberedValue()
            if (notificationChanged || notificationEffect === empty) {
                notificationEffect = ShareLink(onTabSelected, notificationPopupState, null, 1)
                composer.updateRememberedValue(notificationEffect)
            }
            @Suppress("UNCHECKED_CAST")
            val notificationBlock = notificationEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
            composer.endReplaceGroup()
            composer.invokeComposable { LaunchedEffect(notificationPopupVisible, notificationBlock) }
            val live = Section.LIVE
            val configuration = data.configuration
            // With showLive false and showComparator true the tabs are [BULLETIN, COMPARATOR], and
            // with both true they are [LIVE, BULLETIN, COMPARATOR]. BULLETIN is always present,
            // which matters because it is the initial tab below.
            val liveTab = if (!configuration.showLive) null else live
            val bulletin = Section.BULLETIN
            val comparator = Section.COMPARATOR
            // Tabs that are disabled by the configuration are left out
            val daysTabs = listOfNotNull(liveTab, bulletin, if (!configuration.showComparator) null else comparator)
            // The first entry of data.days becomes the initial selection, so days must be
            // non-empty on first composition. Afterwards the remembered state is kept, and a new
            // forecast does not reset the selected day.
            composer.startReplaceGroup(-240034978)
            var dayValue = composer.rememberedValue()
            if (dayValue === empty) {
                dayValue = mutableStateOf((data.days as List<*>)[0])
                composer.updateRememberedValue(dayValue)
            }
            val selectedDay = dayValue as MutableState<Any?>
            // The tab selection starts at BULLETIN, and reading its value further down ties this
            // composition to later changes of it.
            var sectionValue = run { composer.endReplaceGroup(); composer.startReplaceGroup(-240032618); composer.rememberedValue() }
            if (sectionValue === empty) {
                sectionValue = mutableStateOf(bulletin)
                composer.updateRememberedValue(sectionValue)
            }
            val selectedTab = sectionValue as MutableState<Any?>
            composer.endReplaceGroup()
            val lazyListState = composer.composeValue { rememberLazyListState() }
            // The threshold converts (113 × font scale) dp to pixels with the current Density. For
            // example, a font scale of 1.5 on a density of 2.0 gives 169.5dp, which is 339px.
            val thresholdPx = with(composer.consume(densityLocal) as Density) { (113 * density).dp.toPx() }
            // The derived state is remembered without keys, so it keeps the list state and
            // thresholdPx from the first composition. It recomputes only when snapshot state read
            // during its calculation changes.
            composer.startReplaceGroup(-240025631)
            var thresholdValue = composer.rememberedValue()
            if (thresholdValue === empty) {
                thresholdValue = derivedStateOf(ScrollThreshold(lazyListState, thresholdPx, 2))
                composer.updateRememberedValue(thresholdValue)
            }
            val pastThreshold = thresholdValue as State<*>
            composer.endReplaceGroup()
            val currentSection = selectedTab.value as Section
            // Keyed on the selected section, this effect relaunches on every tab switch and
            // cancels a previous run that is still going. The block itself is rebuilt only when
            // the list state object changes.
            composer.startReplaceGroup(-240013790)
            val listChanged = composer.changed(lazyListState)
            var scrollEffect = composer.rememberedValue()
            if (listChanged || scrollEffect === empty) {
                scrollEffect = SuspendTask(15, null, lazyListState)
                composer.updateRememberedValue(scrollEffect)
            }
            @Suppress("UNCHECKED_CAST")
            val scrollBlock = scrollEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
            composer.endReplaceGroup()
            composer.invokeComposable { LaunchedEffect(currentSection, scrollBlock) }

            // Outer column
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            val columnPolicy = composer.composeValue { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val modifierCompanion = Modifier
            val columnModifier = composer.materialize(modifierCompanion)
            val nodeFactory = ComposeUiNode.Constructor
            // A new node is created only while inserting, and the existing one is reused
            // otherwise. Its measure policy, composition locals and modifier are then pushed into
            // it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // one, so an unchanged hash causes no node update.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            // zIndex 2 draws the header above its sibling box, which keeps the default 0. If
            // anything inside the box is drawn over the header's area, the header stays on top.
            val headerModifier = modifierCompanion.zIndex(2.0f)
            val headerDay = selectedDay.value as Day
            // The day setter is remembered without keys because selectedDay is itself a remembered
            // state whose identity never changes.
            composer.startReplaceGroup(-1380139804)
            var headerDayValue = composer.rememberedValue()
            if (headerDayValue === empty) {
                headerDayValue = DaySetter(selectedDay, 10)
                composer.updateRememberedValue(headerDayValue)
            }
            val headerDaySetter = headerDayValue as Function1<*, *>
            composer.endReplaceGroup()
            // The filter adapter is rebuilt only when onFilterChanged changes identity, which
            // keeps the header's callback stable across recompositions.
            composer.startReplaceGroup(-1380138030)
            val filterChanged = onFilterChanged
            val headerFilterChanged = composer.changed(filterChanged)
            var headerFilterValue = composer.rememberedValue()
            if (headerFilterChanged || headerFilterValue === empty) {
                headerFilterValue = CallbackAdapter(7, filterChanged)
                composer.updateRememberedValue(headerFilterValue)
            }
            val headerFilter = headerFilterValue as Function1<*, *>
            composer.endReplaceGroup()
            val forecast = data
            val compact = isCompact
            BulletinComponents.dayHeader(
                headerModifier, forecast, headerDay, compact, dropDownExpanded, headerDaySetter, headerFilter,
                composer, 196614
            )

            // Box holding the day panel and the list
            val boxFill = Modifier.fillMaxSize()
            // The box aligns its children top-start and does not pass its minimum constraints on
            // to them.
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(boxFill)
            // This node follows the same sequence as the outer column. It stays open until the
            // second-to-last endNode, so both the panel and the LazyColumn become its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
            // zIndex 1 keeps the panel drawn above the LazyColumn, which is emitted after it in
            // the same box and would otherwise be drawn on top.
            val layeredModifier = modifierCompanion.zIndex(1.0f)
            // The offset lambda is remembered once and built from the threshold state. Because
            // offset takes a lambda, a change it reports moves the panel during placement without
            // rebuilding this composition.
            composer.startReplaceGroup(1930424072)
            var transformValue = composer.rememberedValue()
            if (transformValue === empty) {
                transformValue = StateTransform(pastThreshold, 4)
                composer.updateRememberedValue(transformValue)
            }
            @Suppress("UNCHECKED_CAST")
            val transform = transformValue as Density.() -> IntOffset
            composer.endReplaceGroup()

            // Inner column moved according to the scroll threshold
            val panelModifier = layeredModifier.offset(transform)
            val panelPolicy = composer.composeValue { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
            val panelKeyHash = composer.compoundKeyHash
            val panelLocalMap = composer.currentCompositionLocalMap
            val panelMaterialized = composer.materialize(panelModifier)
            // This third node, the panel column, is closed by the first endNode after the divider
            // and before the list is emitted. That makes the list the panel's sibling rather than
            // its child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(panelPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(panelLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != panelKeyHash) {
                composer.updateRememberedValue(panelKeyHash); composer.apply(panelKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(panelMaterialized, setModifier)
            // The panel gets its own DaySetter and filter adapter, built the same way as the
            // header's but with different last arguments and the same state and callback.
            val panelDay = selectedDay.value as Day
            composer.startReplaceGroup(60891874)
            var panelDayValue = composer.rememberedValue()
            if (panelDayValue === empty) {
                panelDayValue = DaySetter(selectedDay, 11)
                composer.updateRememberedValue(panelDayValue)
            }
            val panelDaySetter = panelDayValue as Function1<*, *>
            composer.endReplaceGroup()
            composer.startReplaceGroup(60893904)
            val panelFilterChanged = composer.changed(filterChanged)
            var panelFilterValue = composer.rememberedValue()
            if (panelFilterChanged || panelFilterValue === empty) {
                panelFilterValue = CallbackAdapter(8, filterChanged)
                composer.updateRememberedValue(panelFilterValue)
            }
            val panelFilter = panelFilterValue as Function1<*, *>
            composer.endReplaceGroup()
            BulletinComponents.dayPanel(
                null, forecast, panelDay, compact, dropDownExpanded, panelDaySetter, panelFilter,
                composer, 196608
            )
            // The divider colour is resolved from the current colour scheme on every composition
            // and applied as a rectangular background behind the HorizontalDivider.
            composer.startReplaceGroup(-1816442436)
            val dividerModifier = modifierCompanion.background(
                dividerColor(composer, false, composer.consume(LocalColorScheme) as ColorScheme),
                RectangleShape
            )
            composer.invokeComposable { HorizontalDivider(dividerModifier) }
            composer.endReplaceGroup()
            composer.endNode()
            // The top padding leaves (114 × font scale) dp of space above the first list item, for
            // example 114dp at font scale 1.0 and 171dp at 1.5.
            val contentPadding = PaddingValues(top = (114 * density).dp)
            // The list builder is rebuilt when any checked input changes, with forecast and the
            // two holders compared by instance. selectedTab and selectedDay are not checked
            // because they are the same remembered state objects on every composition.
            composer.startReplaceGroup(1930460990)
            val lazyContent = listState
            val contentChanged = composer.changed(lazyContent) or composer.changedInstance(forecast) or
                composer.changed(daysTabs) or composer.changed(modifierCompanion) or composer.changed(filterChanged)
            val tabSelected = onTabSelected
            val anyChanged = contentChanged or composer.changed(tabSelected) or
                composer.changedInstance(showSharePopup) or composer.changed(compact) or
                composer.changedInstance(flagNotificationPopup) or composer.changedInstance(NoItems.INSTANCE)
            var listContent = composer.rememberedValue()
            if (anyChanged || listContent === empty) {
                listContent = LazyColumnContentLambda(
                    daysTabs, filterChanged, tabSelected, selectedTab, selectedDay, showSharePopup,
                    flagNotificationPopup, forecast, lazyContent, compact
                )
                composer.updateRememberedValue(listContent)
            }
            @Suppress("UNCHECKED_CAST")
            val listBuilder = listContent as LazyListScope.() -> Unit
            composer.endReplaceGroup()
            // The LazyColumn uses the remembered lazyListState, which is the same one watched by
            // the threshold state and the scroll effect.
            composer.invokeComposable { LazyColumn(state = lazyListState, contentPadding = contentPadding, content = listBuilder) }
            // These two calls close the box and then the outer column, in the reverse order of
            // opening.
            composer.endNode()
            composer.endNode()
        }
    }
}
