// BoxScopeInstance (kind 12) and LazyGridSlots (kind 20) are compose-foundation internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui

import androidx.compose.runtime.Composer

import app.dispatch.ActionHandler
import alerts.model.AlertFilter
import alerts.model.AlertSummary
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import app.compose.invokeComposable
import material.ScreenScaffold
import alerts.ui.AlertViews
import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import catalog.CatalogActions
import catalog.ui.CatalogViews
import com.zenvitix.marine.androidapp.activities.WebViewActivity
import com.eldetra.component.map.data.network.model.parameters.LatLng
import components.CommonViews
import dialogs.DialogState
import editorial.EditorialItem
import entries.Entry
import entries.ui.EntryViews
import app.ephemeris.Ephemeris
import app.ephemeris.MoonPhase
import app.ephemeris.Saint
import app.ephemeris.Sun
import app.ui.mapping.HomeFragment
import app.home.HomeUiState
import home.ui.HomeScreen
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import app.map.settings.MapLocation
import app.map.settings.MapContextInfo
import app.map.settings.MelneLio
import map.state.MapSettingsState
import prompts.PromptDialog
import reorder.ReorderCallback
import weather.Category
import weather.Section
import weather.Video2
import weather.ui.WeatherViews

/** Two-argument lambda bodies, selected by [kind]. */
class LambdaDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any?> {

    // The second argument is not used.
    constructor(first: Any?, marker: Int, kind: Int, second: Any?) : this(kind, first, second)

    /**
     * Each kind casts first, second, p1 and p2 to the types it expects, so a kind paired with
     * arguments of other types fails with ClassCastException. Composable kinds take p1 as the
     * Composer; kinds 0, 13, 17, 21 and 23 also read p2 as the changed-flags Int. Kinds 6, 12, 18,
     * 20, 22, 25 and 27 use p1 and p2 as plain values.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // rememberedValue returns Composer.Empty for a slot with nothing stored; kinds 17 and 21
        // compare against it to decide when to create and store their cached value.
        val empty = Composer.Empty
        return when (kind) {
            0 -> {
                val activity = first as WebViewActivity
                val url = second as String
                val composer = p1 as Composer
                val flags = p2 as Int
                // The body is skipped only when the flags have bit 1 set and bit 0 clear while the
                // composer is skipping. Flags 2 with skipping true go to skipToGroupEnd; flags 3
                // or 0 always compose. Kinds 13, 17, 21 and 23 use the same test.
                if ((flags and 3) != 2 || !composer.skipping) {
                    // Both slot lambdas come from composableLambda with fixed keys, so the same
                    // instances are kept in the composition and updated across recompositions. The
                    // first is built from the activity and the second from the url.
                    ScreenScaffold.render(
                        Modifier, composableLambda(composer, -115704699, true, WebViewContentLambda(activity, 0)) as Function2<Composer, Int, Unit>, null, null, null, 0, 0L, 0L, null,
                        composableLambda(composer, 539169232, true, AlertContentLambda(url, 0)), composer, 805306416, 509
                    )
                } else {
                    // Skipping leaves this group's previous output in place, and nothing from
                    // first or second is read.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                // Kinds 1 to 5, 7 to 11, 14 to 16, 19, 24, 26, 28 and the else branch only forward
                // first and second to one composable. They pass p1 as the Composer and ignore p2.
                CommonViews.EditorialCard(first as Modifier, second as EditorialItem, composer, 1)
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                (first as ArgumentRenderer).render(second, composer, 1)
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                WeatherViews.SectionCard(first as Modifier, second as Section, composer, 1)
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                WeatherViews.CategoryCard(first as Modifier, second as Category, composer, 1)
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                WeatherViews.VideoCard(first as Modifier, second as Video2, composer, 1)
                Unit
            }
            6 -> {
                val elements = first as Array<CoroutineContext?>
                val index = second as Ref.IntRef
                val element = p2 as CoroutineContext.Element
                // Each call stores p2 at the current index and then advances the index, so
                // repeated calls fill the array in call order. p1 is ignored, and an array shorter
                // than the number of calls throws ArrayIndexOutOfBoundsException.
                elements[index.element++] = element
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                androidx.leanback.transition.d_2.f(first as Modifier, second as Ephemeris, composer, 7)
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                androidx.leanback.transition.d_2.j(first as Modifier, second as MoonPhase, composer, 1)
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                androidx.leanback.transition.d_2.l(first as Modifier, second as Saint, composer, 1)
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                androidx.leanback.transition.d_2.p(first as Modifier, second as Sun, composer, 1)
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                PromptDialog.Content(first as Function0<Unit>, second as Function1<Any?, Unit>, composer, 1)
                Unit
            }
            12 -> {
                val layout = first as MeasurePolicy
                val content = second as ComposableLambda
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // The box scope carries the incoming constraints so the content can read them.
                // Kind 13, built on the next line, passes it to the content when the content
                // composes.
                val boxScope = ConstraintsBoxScope(scope, constraints)
                val wrapper = LambdaDispatcher(13, content, boxScope)
                // The wrapped content is subcomposed under slot id Unit, and the policy then
                // measures the resulting measurables within the same constraints. The
                // MeasureResult is returned as this call's result.
                layout.run { scope.measure(scope.subcompose(Unit, composableLambdaInstance(-431986394, true, wrapper) as @androidx.compose.runtime.Composable () -> Unit), constraints) }
            }
            13 -> {
                val content = first as ComposableLambda
                val boxScope = second as ConstraintsBoxScope
                val composer = p1 as Composer
                val flags = p2 as Int
                if ((flags and 3) != 2 || !composer.skipping) {
                    // The box scope goes in as the content's first argument with changed flags 0.
                    content.invoke(boxScope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val composer = p1 as Composer
                (first as ArgumentRenderer).render(second, composer, 1)
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                (first as ArgumentRenderer).render(second, composer, 1)
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                // The text style in first applies to everything the composable in second composes.
                composer.invokeComposable { ProvideTextStyle(first as TextStyle, second as @androidx.compose.runtime.Composable () -> Unit) }
                Unit
            }
            17 -> {
                val fragment = first as HomeFragment
                val context = second as Context
                val composer = p1 as Composer
                val flags = p2 as Int
                if ((flags and 3) != 2 || !composer.skipping) {
                    // uiState is read each time the body composes and is not remembered.
                    val uiState = fragment.uiState.value as HomeUiState
                    val tracker = fragment.tracker
                    val screenFlag = com.bumptech.glide.e_2.H(context)
                    // The ActionHandler passed to the screen as its action callback is remembered.
                    // It is rebuilt only when fragment or context is a different instance, so the
                    // screen keeps a stable callback across recompositions.
                    val changed = composer.changedInstance(fragment) or composer.changedInstance(context)
                    var cached = composer.rememberedValue()
                    if (changed || cached === empty) {
                        cached = ActionHandler(21, fragment, context)
                        composer.updateRememberedValue(cached)
                    }
                    HomeScreen.Content(uiState, screenFlag, tracker, cached as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val state = first as MapSettingsState
                val callbacks = second as MelneLio
                val location = p1 as LatLng
                val zoom = p2 as Float
                // Order matters here. The new location is stored first, and the settings copy then
                // reads it back from currentLocation, so the settings carry the location set by
                // this call.
                val mapLocation = MapLocation(location, zoom)
                val locationState = state.currentLocation
                locationState.value = mapLocation
                val settingsState = state.currentSettings
                val settings = (settingsState.value as MapContextInfo).copy(locationState.value as MapLocation)
                settingsState.value = settings
                // When onMapContextChanged is null, the state is still updated but no listener is
                // called.
                callbacks.onMapContextChanged?.invoke(settingsState.value as MapContextInfo)
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                CommonViews.DialogContent(first as DialogState, second as Function1<Any?, Unit>, composer, 1)
                Unit
            }
            20 -> {
                val cells = first as GridCells
                val arrangement = second as Arrangement.Horizontal
                val density = p1 as Density
                val constraints = p2 as Constraints
                // An unbounded width cannot be split into columns, so the call throws instead.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = constraints.maxWidth
                // Spacing is rounded to whole pixels before the cells split the width. For
                // example, GridCells.Fixed(3) over 300 px with 0 spacing gives sizes [100, 100,
                // 100].
                val sizes = cells.run { density.calculateCrossAxisCellSizes(width, with(density) { arrangement.spacing.roundToPx() }) }.toIntArray()
                val positions = IntArray(sizes.size)
                // The arrangement writes each column's start offset into positions, always laid
                // out left to right. With Arrangement.Start, the sizes above give [0, 100, 200].
                with(arrangement) { density.arrange(width, sizes, LayoutDirection.Ltr, positions) }
                LazyGridSlots(sizes, positions)
            }
            21 -> {
                val itemProvider = first as ItemContentFactory
                val item = second as ItemContentFactory.CachedItemContent
                val composer = p1 as Composer
                val flags = p2 as Int
                if ((flags and 3) != 2 || !composer.skipping) {
                    // The provider is fetched anew on each composition, so the current item list
                    // is used to check the cached index.
                    val provider = itemProvider.itemProvider.invoke() as LazyLayoutItemProvider
                    var index = item.index
                    val key = item.key
                    // Look the item up again when its cached index no longer matches its key
                    if (index >= provider.itemCount || provider.getKey(index) != key) {
                        // getIndex returns -1 when the key is gone; the cached index is then kept
                        // and nothing is composed for the item. For example, a cached index 5 with
                        // itemCount 5 triggers the lookup, and if the key now sits at 2,
                        // item.index becomes 2.
                        index = provider.getIndex(key)
                        if (index != -1) {
                            item.index = index
                        }
                    }
                    if (index != -1) {
                        // The two branches use different replace-group keys, so the item content
                        // and the empty branch never share a group.
                        composer.startReplaceGroup(-1664741271)
                        composer.invokeComposable { itemProvider.saveableStateHolder.SaveableStateProvider(key) { provider.Item(index, key) } }
                    } else {
                        composer.startReplaceGroup(-1668376610)
                    }
                    composer.endReplaceGroup()
                    // The dispose effect is remembered and rebuilt only when the item object
                    // changes. The DisposableEffect keyed on key runs its cleanup when the key
                    // changes or the item leaves the composition.
                    val changed = composer.changed(item)
                    var cached = composer.rememberedValue()
                    if (changed || cached === empty) {
                        cached = item.disposeEffect()
                        composer.updateRememberedValue(cached)
                    }
                    composer.invokeComposable { DisposableEffect(key, cached as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult) }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val itemProvider = first as ItemContentFactory
                val policy = second as ItemContentFactory.MeasurePolicy
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // The policy measures through a MeasureScope that pairs the item factory with the
                // subcompose scope, and its result is returned unchanged.
                policy.measure(ItemContentFactory.MeasureScope(itemProvider, scope), constraints)
            }
            23 -> {
                val content = first as ComposableLambda
                val scope = second as Any?
                val composer = p1 as Composer
                val flags = p2 as Int
                if ((flags and 3) != 2 || !composer.skipping) {
                    // This works like kind 13: the scope in second, which may be null, goes
                    // straight to the content as its first argument with changed flags 0.
                    content.invoke(scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val composer = p1 as Composer
                CatalogViews.CatalogList(first as List<*>, second as CatalogActions, composer, 1)
                Unit
            }
            25 -> {
                // Runs once per slot with the slot's index in p1 and its stored value in p2. A
                // ComposeNodeLifecycleCallback is handed to releasing and its slot is left as it
                // is.
                val dispatcher = first as androidx.compose.runtime.RememberManager
                val slots = second as androidx.compose.runtime.SlotWriter
                val index = p1 as Int
                // Values of any other type, and ReusableRememberObserver, are ignored. Both
                // RememberObserverHolder and RecomposeScopeImpl empty their slot before their own call.
                when (p2) {
                    is androidx.compose.runtime.ComposeNodeLifecycleCallback -> dispatcher.releasing(p2, -1, -1, -1)
                    is androidx.compose.runtime.ReusableRememberObserver -> {}
                    is androidx.compose.runtime.RememberObserverHolder -> {
                        slots.set(index, Composer.Empty)
                        dispatcher.forgetting(p2.wrapped, -1, -1, -1)
                    }
                    is androidx.compose.runtime.RecomposeScopeImpl -> {
                        slots.set(index, Composer.Empty)
                        p2.release()
                    }
                }
                Unit
            }
            26 -> {
                val composer = p1 as Composer
                EntryViews.EntryComparison(first as Entry, second as Entry, composer, 1)
                Unit
            }
            27 -> {
                val items = first as SnapshotStateList<Any?>
                val callback = second as ReorderCallback
                // p1 and p2 are the two positions to exchange. With items [a, b, c], swap(0, 2)
                // gives [c, b, a]. Out-of-range positions throw before the callback runs.
                Collections.swap(items, p1 as Int, p2 as Int)
                // The callback receives the whole list after the swap, so it sees the new order.
                callback.invoke(items)
                Unit
            }
            28 -> {
                val composer = p1 as Composer
                CommonViews.AlertFilterCard(first as Modifier, second as AlertFilter, composer, 1)
                Unit
            }
            else -> {
                val composer = p1 as Composer
                // Any kind not listed above, including negative values and values above 28, lands
                // here.
                AlertViews.AlertSummaryCard(first as Modifier, second as AlertSummary, composer, 1)
                Unit
            }
        }
    }
}
