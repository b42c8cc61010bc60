/*
 * Builds the items of a LazyColumn in one invoke call on a LazyListScope, and the constructor used
 * sets kind, which decides the item list. The kind-0 constructor stores four of its six form
 * states, the item list and the profile state in fields named for kind 1, and invoke casts them
 * back in the same order, so the casts hold only for the constructor that set kind. Each item
 * wraps a lambda made by composableLambdaInstance with its own integer key, and the last kind-0
 * item hands the same states on to ScreenContentLambda2. Kind 1 reads the selected day while
 * building to choose which forecast sections appear.
 */
package app.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.lazyItem
import app.ui.gesture.StateHolder
import app.image.BulletinItemLambda
import app.bulletin.ui2.AdSlotContent
import app.bulletin.ui2.ItemRenderer
import app.bulletin.ui2.ForecastStickyHeader
import app.bulletin.ui2.SectionKind
import app.bulletin.ui2.TabsItem
import weather.Day
import weather.Forecast2
import weather.Section
import app.ui3.ButtonContent
import app.ui4.ItemLambda

/**
 * Content of a LazyColumn.
 *
 * Kind 0 lists the account form fields followed by the save button, kind 1 lists the forecast sections.
 */
class LazyColumnContentLambda : (Any?) -> Any? {
    /**
     * 1 for the constructor taking a Forecast2 and 0 for the one taking the form states; every
     * other field's runtime type follows from this value.
     */
    private val kind: Int
    /**
     * In kind 0 it decides whether the top item comes first; in kind 1 it picks the compact
     * bulletin layout over the full section list, and it is also passed to the header and the
     * tabs.
     */
    private val enabled: Boolean
    private val source: Any?
    private val callback: (Any?) -> Any?
    private val content: Any?
    private val entries: Any?
    private val firstConfig: Any?
    private val secondConfig: Any?
    private val primaryState: MutableState<*>
    /**
     * In kind 1 it holds the selected Day, read in invoke with a cast that throws if the value is
     * null or not a Day; in kind 0 it is the second form state.
     */
    private val secondaryState: MutableState<*>
    /**
     * A callback in kind 1 and the list of profile items in kind 0.
     */
    private val extra: Any?

    @Suppress("UNCHECKED_CAST")
    constructor(
        entries: List<*>,
        callback: Function1<*, *>,
        extra: Function1<*, *>,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        firstConfig: StateHolder,
        secondConfig: StateHolder,
        source: Forecast2,
        content: ComposableLambda,
        enabled: Boolean,
    ) {
        kind = 1
        this.enabled = enabled
        this.source = source
        // The cast is unchecked, so a callback with the wrong parameter type fails only when it is
        // finally called.
        this.callback = callback as (Any?) -> Any?
        this.content = content
        this.entries = entries
        this.firstConfig = firstConfig
        this.secondConfig = secondConfig
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.extra = extra
    }

    constructor(
        enabled: Boolean,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>,
        items: List<*>,
        profileState: MutableState<*>,
        callback: (Any?) -> Any?,
    ) {
        kind = 0
        this.enabled = enabled
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        // These fields are reused for values of other types: thirdState in source, fourthState in
        // content, fifthState in entries, sixthState in firstConfig, items in extra and
        // profileState in secondConfig.
        source = thirdState
        content = fourthState
        entries = fifthState
        firstConfig = sixthState
        extra = items
        secondConfig = profileState
        this.callback = callback
    }

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // These casts undo the field reuse of the kind-0 constructor; the items then
                // follow in a fixed order: optional top item, six coordinate fields, profile, save
                // button.
                val third = source as MutableState<*>
                val fourth = content as MutableState<*>
                val fifth = entries as MutableState<*>
                val sixth = firstConfig as MutableState<*>
                val items = extra as List<*>
                val profile = secondConfig as MutableState<*>
                val scope = p1 as LazyListScope
                if (enabled) {
                    // A form that is not enabled starts directly with the first coordinates field.
                    scope.item(content = AccountFormSingletons.topItem)
                }
                val primary = primaryState
                // Each field item gives CoordinatesItem its state and a distinct index: primary 5,
                // secondary 0, third 1, fourth 2, fifth 3, sixth 4.
                scope.item(
                    content = composableLambdaInstance(
                        -1766032352,
                        true,
                        CoordinatesItem(primary, 5),
                    ).lazyItem(),
                )
                val secondary = secondaryState
                scope.item(
                    content = composableLambdaInstance(
                        -678181495,
                        true,
                        CoordinatesItem(secondary, 0),
                    ).lazyItem(),
                )
                scope.item(
                    content = composableLambdaInstance(
                        -2013555224,
                        true,
                        CoordinatesItem(third, 1),
                    ).lazyItem(),
                )
                scope.item(
                    content = composableLambdaInstance(
                        946038343,
                        true,
                        CoordinatesItem(fourth, 2),
                    ).lazyItem(),
                )
                scope.item(
                    content = composableLambdaInstance(
                        -389335386,
                        true,
                        CoordinatesItem(fifth, 3),
                    ).lazyItem(),
                )
                scope.item(
                    content = composableLambdaInstance(
                        -1724709115,
                        true,
                        CoordinatesItem(sixth, 4),
                    ).lazyItem(),
                )
                scope.item(
                    content = composableLambdaInstance(
                        1234884452,
                        true,
                        ProfileLambda(0, items, profile),
                    ).lazyItem(),
                )
                // The save button gets the callback and all seven states, in the order the
                // all-state constructor of ScreenContentLambda2 expects.
                scope.item(
                    content = composableLambdaInstance(
                        -100489277,
                        true,
                        ScreenContentLambda2(callback, primary, third, fourth, fifth, sixth, profile, secondary),
                    ).lazyItem(),
                )
                return Unit
            }
            else -> {
                // These casts assume the kind-1 constructor; entries must be an ArrayList at
                // runtime or the cast throws, although the constructor accepts any List.
                val uiState = source as Forecast2
                val renderer = content as ComposableLambda
                val entries = entries as ArrayList<*>
                val first = firstConfig as StateHolder
                val second = secondConfig as StateHolder
                val extra = extra as (Any?) -> Any?
                val scope = p1 as LazyListScope
                val callback = callback
                val primary = primaryState
                val selectedDay = secondaryState
                val enabled = enabled
                // The header and the tabs come first in both layouts, ahead of every section
                // chosen below.
                scope.stickyHeader(
                    content = composableLambdaInstance(
                        -793719107,
                        true,
                        ForecastStickyHeader(
                            entries, callback, extra, primary, selectedDay, first, second, uiState, renderer, enabled,
                        ),
                    ).lazyItem(),
                )
                // TabsItem and both ItemRenderer items receive the callback as a Section handler
                // through an unchecked cast.
                scope.item(
                    content = composableLambdaInstance(
                        -1207667791,
                        true,
                        TabsItem(
                            primary,
                            uiState,
                            first,
                            callback as (Section) -> Unit,
                            second,
                            selectedDay,
                            renderer,
                            enabled,
                        ),
                    ).lazyItem(),
                )
                // The compact layout is one header and a single bulletin item built from the whole
                // Forecast2 and the selected day, using kind 3.
                if (enabled) {
                    val selected = selectedDay.value as Day
                    scope.stickyHeader(content = SectionKind.compactHeader)
                    scope.item(
                        content = composableLambdaInstance(
                            436489607,
                            true,
                            BulletinItemLambda(
                                uiState,
                                3,
                                callback,
                                selected,
                            ),
                        ).lazyItem(),
                    )
                } else {
                    val selected = selectedDay.value as Day
                    // Not added to the scope here: it is only used inside the button item placed
                    // after the detail section.
                    val ungated = composableLambdaInstance(
                        1493333627,
                        true,
                        AdSlotContent(renderer, uiState, 1),
                    )
                    // A day without tides gets neither the header nor the item.
                    val bulletins = selected.tides
                    if (bulletins != null) {
                        scope.stickyHeader(content = SectionKind.bulletinHeader)
                        // This bulletin item uses kind 2 with the day's tides, not the whole
                        // Forecast2.
                        scope.item(
                            content = composableLambdaInstance(
                                1845218097,
                                true,
                                BulletinItemLambda(bulletins, 2, callback, uiState),
                            ).lazyItem(),
                        )
                    }
                    // The summary section is always present in the full layout, between the
                    // optional tides and detail sections.
                    scope.stickyHeader(content = SectionKind.summaryHeader)
                    scope.item(
                        content = composableLambdaInstance(
                            1444893641,
                            true,
                            ItemRenderer(0, callback as (Section) -> Unit, uiState),
                        ).lazyItem(),
                    )
                    // Same rule as the tides: with no ephemeris the detail section is
                    // left out entirely.
                    val now = selected.ephemeris
                    if (now != null) {
                        scope.stickyHeader(content = SectionKind.detailHeader)
                        scope.item(
                            content = composableLambdaInstance(
                                313435419,
                                true,
                                ItemLambda(now, 5),
                            ).lazyItem(),
                        )
                    }
                    // The button item stays between detail and news whichever optional sections
                    // were left out.
                    scope.item(
                        content = composableLambdaInstance(
                            -1367244366,
                            true,
                            ButtonContent(ungated, 2),
                        ).lazyItem(),
                    )
                    // The news section needs both the setting and at least one news item. An empty
                    // list hides it even when the setting is on.
                    if (uiState.configuration.showNews && uiState.newsItems.isNotEmpty()) {
                        scope.stickyHeader(content = SectionKind.moreHeader)
                        // Uses ItemRenderer kind 1, where the summary uses kind 0.
                        scope.item(
                            content = composableLambdaInstance(
                                -1745202418,
                                true,
                                ItemRenderer(1, callback as (Section) -> Unit, uiState),
                            ).lazyItem(),
                        )
                    }
                }
                // Both kinds return Unit, since the items reach the scope through its calls.
                return Unit
            }
        }
    }
}
