package app.bulletin.ui2

import androidx.compose.runtime.derivedStateOf

import androidx.compose.runtime.mutableStateOf

import androidx.compose.runtime.Composer

import app.bulletin.components.BulletinComponents
import app.bulletin.list.BulletinListContent
import app.collections.ListHelpers
import app.collections.NoItems
import app.compose.groups.GroupHelpers
import app.coroutine3.ComposerDefaults
import app.coroutine3.ComputedState
import app.coroutine3.Effects
import app.coroutine3.NodeUpdater
import app.coroutine3.StateValue
import app.data.dao.ListScrollStates
import app.effects.ScrollEffect
import app.selection.DaySetter
import app.theme.ThemeColors
import app.theme.config.ThemeConfig
import app.theme.locals.ThemeLocals
import app.transform.StateTransform
import app.ui.foundation.Backgrounds
import app.ui.foundation.ComposeUtils
import app.ui.gesture.StateHolder
import app.ui.graphics.Shapes
import app.ui.layout.Arrangements
import app.ui.layout.BoxLayout
import app.ui.layout.CallbackAdapter
import app.ui.layout.ColumnLayout
import app.ui.layout.LayoutModifiers
import app.ui.layout.SizeModifiers
import app.ui.material.Dividers
import app.ui.material.ScrollThreshold
import app.ui.modifier.Alignments
import app.coroutine.ModifierCompanion
import app.ui.modifier.ModifierHelpers
import app.ui.node.UiNodeOps
import app.ui.platform.LocalProvider
import app.ui.unit.Density
import app.ui3.ComposableLambda
import com.google.ads.interactivemedia.v3.impl.f_2
import weather.Day
import weather.Forecast2
import weather.Section

/**
 * Main bulletin screen: a day header, then a box that stacks a day panel, which slides with the
 * scroll, over the bulletin list.
 */
class MainContent(
    val onTabSelected: (Section) -> Unit,
    val data: Forecast2,
    val isCompact: Boolean,
    val onFilterChanged: (Section) -> Unit,
    val listState: ComposableLambda
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val densityLocal = LocalProvider.density
            // "density" holds the font scale, not the pixel density. It scales the 113 threshold
            // and the 114 top padding.
            val density = (composer.consume(densityLocal) as Density).fontScale()
            // These three holders are remembered in a fixed order inside one group. Reordering or
            // removing one would hand its slot to another holder.
            composer.startReplaceGroup(-240064047)
            var firstHolder = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (firstHolder === empty) {
                firstHolder = StateHolder()
                composer.updateRememberedValue(firstHolder)
            }
            val dropDownExpanded = firstHolder as StateHolder
            var secondHolder = GroupHelpers.nextGroupValue(-240061647, composer, false)
            if (secondHolder === empty) {
                secondHolder = StateHolder()
                composer.updateRememberedValue(secondHolder)
            }
            val flagNotificationPopup = secondHolder as StateHolder
            var thirdHolder = GroupHelpers.nextGroupValue(-240059311, composer, false)
            if (thirdHolder === empty) {
                thirdHolder = StateHolder()
                composer.updateRememberedValue(thirdHolder)
            }
            val showSharePopup = thirdHolder as StateHolder
            composer.end(false)
            val notificationPopupState = d_2.b(flagNotificationPopup.state, composer)
            val sharePopupState = d_2.b(showSharePopup.state, composer)
            val sharePopupVisible = sharePopupState.value as Boolean
            composer.startReplaceGroup(-240050980)
            // The effect block is rebuilt when the popup state or onTabSelected changes, so it
            // always calls the current callback.
            val shareChanged = composer.changed(sharePopupState) or composer.changed(onTabSelected)
            var shareEffect = composer.rememberedValue()
            if (shareChanged || shareEffect === empty) {
                shareEffect = ShareLink(onTabSelected, sharePopupState, null, 0)
                composer.updateRememberedValue(shareEffect)
            }
            val shareBlock = shareEffect as Function2<*, *, *>
            composer.end(false)
            // The effect is keyed on visibility. It restarts every time the share popup opens or
            // closes.
            Effects.launchedEffect(sharePopupVisible, shareBlock, composer)
            val notificationPopupVisible = notificationPopupState.value as Boolean
            composer.startReplaceGroup(-240046048)
            val notificationChanged = composer.changed(notificationPopupState) or composer.changed(onTabSelected)
            var notificationEffect = composer.rememberedValue()
            if (notificationChanged || notificationEffect === empty) {
                // This is the same block type as the share effect, with 1 instead of 0 as its last
                // argument.
                notificationEffect = ShareLink(onTabSelected, notificationPopupState, null, 1)
                composer.updateRememberedValue(notificationEffect)
            }
            val notificationBlock = notificationEffect as Function2<*, *, *>
            composer.end(false)
            Effects.launchedEffect(notificationPopupVisible, notificationBlock, composer)
            val live = Section.LIVE
            val configuration = data.configuration
            // Example: with showLive false and showComparator true, daysTabs is [BULLETIN,
            // COMPARATOR]. BULLETIN is always present.
            val liveTab = if (!configuration.showLive) null else live
            val bulletin = Section.BULLETIN
            val comparator = Section.COMPARATOR
            // Tabs that are disabled by the configuration are left out
            val daysTabs = ListHelpers.withoutNulls(
                arrayOf(liveTab, bulletin, if (!configuration.showComparator) null else comparator)
            )
            composer.startReplaceGroup(-240034978)
            var dayValue = composer.rememberedValue()
            if (dayValue === empty) {
                // data.days must not be empty, or this throws. The day is read only on first
                // composition, so later data does not reset the chosen day.
                dayValue = mutableStateOf((data.days as List<*>)[0])
                composer.updateRememberedValue(dayValue)
            }
            val selectedDay = dayValue as StateValue
            var sectionValue = GroupHelpers.nextGroupValue(-240032618, composer, false)
            if (sectionValue === empty) {
                // The tab starts on BULLETIN, the only tab that daysTabs always contains.
                sectionValue = mutableStateOf(bulletin)
                composer.updateRememberedValue(sectionValue)
            }
            val selectedTab = sectionValue as StateValue
            composer.end(false)
            val lazyListState = ListScrollStates.rememberState(composer)
            // Example: with a font scale of 1.5, the threshold is dpToPx(169.5).
            val thresholdPx = (composer.consume(densityLocal) as Density).dpToPx(113 * density)
            composer.startReplaceGroup(-240025631)
            var thresholdValue = composer.rememberedValue()
            if (thresholdValue === empty) {
                // This is remembered without keys. It stays bound to the first lazyListState and
                // thresholdPx, even if the font scale later changes.
                thresholdValue = derivedStateOf(ScrollThreshold(lazyListState, thresholdPx, 2))
                composer.updateRememberedValue(thresholdValue)
            }
            val pastThreshold = thresholdValue as ComputedState
            composer.end(false)
            val currentSection = selectedTab.value as Section
            composer.startReplaceGroup(-240013790)
            val listChanged = composer.changed(lazyListState)
            var scrollEffect = composer.rememberedValue()
            // The block is rebuilt only when the list state changes. The effect below relaunches
            // whenever the selected section changes.
            if (listChanged || scrollEffect === empty) {
                scrollEffect = ScrollEffect(15, null, lazyListState)
                composer.updateRememberedValue(scrollEffect)
            }
            val scrollBlock = scrollEffect as Function2<*, *, *>
            composer.end(false)
            Effects.launchedEffect(currentSection, scrollBlock, composer)

            // Outer column
            val verticalArrangement = Arrangements.top
            val horizontalAlignment = Alignments.start
            val columnPolicy = ColumnLayout.measurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocalMap = composer.currentLocalMap()
            val modifierCompanion = ModifierCompanion.INSTANCE
            val columnModifier = ModifierHelpers.materialize(modifierCompanion, composer)
            val nodeFactory = UiNodeOps.factory
            // Column node: a new one is created while inserting, otherwise the existing one is
            // reused. Its policy, locals and modifier are then set on it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeOps.setMeasurePolicy
            NodeUpdater.set(columnPolicy, setMeasurePolicy, composer)
            val setLocalMap = UiNodeOps.setLocalMap
            NodeUpdater.set(columnLocalMap, setLocalMap, composer)
            val setKeyHash = UiNodeOps.setKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeUtils.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = UiNodeOps.setModifier
            NodeUpdater.set(columnModifier, setModifier, composer)
            // The header sits at z-index 2, above the panel at 1, so the panel slides underneath
            // it.
            val headerModifier = ModifierHelpers.zIndex(modifierCompanion, 2.0f)
            val headerDay = selectedDay.value as Day
            composer.startReplaceGroup(-1380139804)
            var headerDayValue = composer.rememberedValue()
            if (headerDayValue === empty) {
                // This setter writes into selectedDay. It is remembered with no keys because
                // selectedDay is itself a remembered instance.
                headerDayValue = DaySetter(selectedDay, 10)
                composer.updateRememberedValue(headerDayValue)
            }
            val headerDaySetter = headerDayValue as Function1<*, *>
            composer.end(false)
            composer.startReplaceGroup(-1380138030)
            val filterChanged = onFilterChanged
            // The adapter is rebuilt only when onFilterChanged changes, so the header never calls
            // a stale callback.
            val headerFilterChanged = composer.changed(filterChanged)
            var headerFilterValue = composer.rememberedValue()
            if (headerFilterChanged || headerFilterValue === empty) {
                headerFilterValue = CallbackAdapter(7, filterChanged)
                composer.updateRememberedValue(headerFilterValue)
            }
            val headerFilter = headerFilterValue as Function1<*, *>
            composer.end(false)
            val forecast = data
            val compact = isCompact
            BulletinComponents.dayHeader(
                headerModifier, forecast, headerDay, compact, dropDownExpanded, headerDaySetter, headerFilter,
                composer, 196614
            )

            // Box holding the day panel and the list
            val boxFill = SizeModifiers.fillMaxSize
            val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocalMap = composer.currentLocalMap()
            val boxModifier = ModifierHelpers.materialize(boxFill, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(boxPolicy, setMeasurePolicy, composer)
            NodeUpdater.set(boxLocalMap, setLocalMap, composer)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeUtils.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            NodeUpdater.set(boxModifier, setModifier, composer)
            val layeredModifier = ModifierHelpers.zIndex(modifierCompanion, 1.0f)
            composer.startReplaceGroup(1930424072)
            var transformValue = composer.rememberedValue()
            if (transformValue === empty) {
                // The panel offset follows pastThreshold. The transform is created once and reads
                // that state each time it runs.
                transformValue = StateTransform(pastThreshold, 4)
                composer.updateRememberedValue(transformValue)
            }
            val transform = transformValue as Function1<*, *>
            composer.end(false)

            // Inner column moved according to the scroll threshold
            val panelModifier = LayoutModifiers.withOffset(layeredModifier, transform)
            val panelPolicy = ColumnLayout.measurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            val panelKeyHash = composer.compoundKeyHash.hashCode()
            val panelLocalMap = composer.currentLocalMap()
            val panelMaterialized = ModifierHelpers.materialize(panelModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(panelPolicy, setMeasurePolicy, composer)
            NodeUpdater.set(panelLocalMap, setLocalMap, composer)
            if (composer.inserting || composer.rememberedValue() != panelKeyHash) {
                ComposeUtils.applyKeyHash(panelKeyHash, composer, panelKeyHash, setKeyHash)
            }
            NodeUpdater.set(panelMaterialized, setModifier, composer)
            val panelDay = selectedDay.value as Day
            composer.startReplaceGroup(60891874)
            var panelDayValue = composer.rememberedValue()
            if (panelDayValue === empty) {
                // This mirrors the header's setter, with 11 in place of 10, and also writes
                // selectedDay.
                panelDayValue = DaySetter(selectedDay, 11)
                composer.updateRememberedValue(panelDayValue)
            }
            val panelDaySetter = panelDayValue as Function1<*, *>
            composer.end(false)
            composer.startReplaceGroup(60893904)
            val panelFilterChanged = composer.changed(filterChanged)
            var panelFilterValue = composer.rememberedValue()
            // Same rule as the header: the adapter is rebuilt only when onFilterChanged changes.
            if (panelFilterChanged || panelFilterValue === empty) {
                panelFilterValue = CallbackAdapter(8, filterChanged)
                composer.updateRememberedValue(panelFilterValue)
            }
            val panelFilter = panelFilterValue as Function1<*, *>
            composer.end(false)
            BulletinComponents.dayPanel(
                null, forecast, panelDay, compact, dropDownExpanded, panelDaySetter, panelFilter,
                composer, 196608
            )
            composer.startReplaceGroup(-1816442436)
            Dividers.horizontal(
                Backgrounds.background(
                    modifierCompanion,
                    ThemeColors.backgroundColor(composer, false, composer.consume(ThemeLocals.theme) as ThemeConfig),
                    Shapes.rectangle
                ),
                0.0f,
                0L,
                composer,
                0,
                6
            )
            // This closes the panel column node. The two ends at the bottom close the box and the
            // outer column, in the reverse of their start order.
            composer.end(true)
            // A top padding of 114 × font scale places the first list item below the panel. At
            // scale 1.0 that is 114.
            val contentPadding = LayoutModifiers.paddingValues(0.0f, 114 * density, 0.0f, 0.0f, 13)
            composer.startReplaceGroup(1930460990)
            val lazyContent = listState
            // The list builder is rebuilt when any captured input changes. selectedTab and
            // selectedDay are not keyed, because they stay the same remembered instances.
            val contentChanged = composer.changed(lazyContent) or composer.changedInstance(forecast) or
                composer.changed(daysTabs) or composer.changed(modifierCompanion) or composer.changed(filterChanged)
            val tabSelected = onTabSelected
            val anyChanged = contentChanged or composer.changed(tabSelected) or
                composer.changedInstance(showSharePopup) or composer.changedValue(compact) or
                composer.changedInstance(flagNotificationPopup) or composer.changedInstance(NoItems.INSTANCE)
            var listContent = composer.rememberedValue()
            if (anyChanged || listContent === empty) {
                listContent = BulletinListContent(
                    daysTabs, filterChanged, tabSelected, selectedTab, selectedDay, showSharePopup,
                    flagNotificationPopup, forecast, lazyContent, compact
                )
                composer.updateRememberedValue(listContent)
            }
            val listBuilder = listContent as Function1<*, *>
            composer.end(false)
            f_2.e(null, lazyListState, contentPadding, null, null, null, false, null, listBuilder, composer, 0, 505)
            composer.end(true)
            composer.end(true)
        }
    }
}
