package app.ui

import androidx.compose.runtime.Composer

import alerts.model.AlertFilter
import alerts.model.AlertSummary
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
import ephemeris.Ephemeris
import app.ephemeris.MoonPhase
import app.ephemeris.Saint
import app.ephemeris.Sun
import app.ui.mapping.HomeFragment
import home.state.HomeUiState
import home.ui.HomeScreen
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import app.map.settings.MapLocation
import map.settings.MapSettings
import map.settings.MapSettingsCallbacks
import map.state.MapSettingsState
import prompts.PromptDialog
import reorder.ReorderCallback
import weather.Category
import weather.model.Section
import weather.model.Video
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
     * Each kind casts first, second, p1 and p2 to fixed types, so a mismatch throws
     * ClassCastException. Kinds 12, 20, 22 and the final branch return whatever their last call
     * returns; the other kinds return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Compared by identity with composer.L() in kinds 17 and 21 to tell "nothing stored yet"
        // apart from a stored value.
        val empty = m1.l.a
        return when (kind) {
            0 -> {
                val activity = first as WebViewActivity
                val url = second as String
                val composer = p1 as Composer
                val flags = p2 as Int
                // The checks are bit 0 of flags and whether the low two bits differ from 2. For
                // example, flags = 2 passes false as the second argument, and flags = 3 passes
                // true.
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    h1.g4_2.a(
                        null, u1.n_2.c(-115704699, WebViewTopBarLambda(activity, 0), composer), null, null, null, 0, 0L, 0L, null,
                        u1.n_2.c(539169232, WebViewContentLambda(url, 0), composer), composer, 805306416, 509
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                CommonViews.EditorialCard(first as b2.t_2, second as EditorialItem, composer, m1.h_2.t(1))
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                (first as b0.e_2).a(second as b0.c_2, composer, m1.h_2.t(1))
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                WeatherViews.SectionCard(first as b2.t_2, second as Section, composer, m1.h_2.t(1))
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                WeatherViews.CategoryCard(first as b2.t_2, second as Category, composer, m1.h_2.t(1))
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                com.google.ads.interactivemedia.v3.impl.f_2.o(first as b2.t_2, second as Video, composer, m1.h_2.t(1))
                Unit
            }
            6 -> {
                val elements = first as Array<CoroutineContext?>
                val index = second as Ref.IntRef
                val element = p2 as CoroutineContext.Element
                // The postfix increment writes at the current index and then advances it, so index
                // 0 fills elements[0] and leaves 1. More elements than slots throws
                // ArrayIndexOutOfBoundsException. p1 is not read.
                elements[index.element++] = element
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                // This branch alone passes 7 to m1.h_2.t; the others pass 1.
                androidx.leanback.transition.d_2.f(first as b2.t_2, second as Ephemeris, composer, m1.h_2.t(7))
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                androidx.leanback.transition.d_2.j(first as b2.t_2, second as MoonPhase, composer, m1.h_2.t(1))
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                androidx.leanback.transition.d_2.l(first as b2.t_2, second as Saint, composer, m1.h_2.t(1))
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                androidx.leanback.transition.d_2.p(first as b2.t_2, second as Sun, composer, m1.h_2.t(1))
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                PromptDialog.Content(first as Function0<Unit>, second as Function1<Any?, Unit>, composer, m1.h_2.t(1))
                Unit
            }
            12 -> {
                val layout = first as z2.p0_2
                val content = second as u1.m_2
                val scope = p1 as z2.s1_2
                val constraints = p2 as d4.a_2
                val boxScope = g0.t_2(scope, constraints.a)
                // Kind 13 receives content and boxScope as its first and second values.
                val wrapper = LambdaDispatcher(13, content, boxScope)
                layout.j(scope, scope.h(Unit, u1.m_2(-431986394, wrapper, true)), constraints.a)
            }
            13 -> {
                val content = first as u1.m_2
                val boxScope = second as g0.t_2
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    content.invoke(boxScope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val composer = p1 as Composer
                (first as h1.v0_2).a(second as wi.o_2, composer, m1.h_2.t(1))
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                (first as h1.z0_2).a(second as h1.t4_2, composer, m1.h_2.t(1))
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                h1.w6_2.a(first as m3.m0_2, second as u1.m_2, composer, m1.h_2.t(1))
                Unit
            }
            17 -> {
                val fragment = first as HomeFragment
                val context = second as Context
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    // The cast throws if the state value is null.
                    val uiState = fragment.uiState.value as HomeUiState
                    val tracker = fragment.tracker
                    val screenFlag = com.bumptech.glide.e_2.H(context)
                    // `or` is not short-circuit, so both composer.h calls always run.
                    val changed = composer.h(fragment) or composer.h(context)
                    var cached = composer.L()
                    // A new callback is built when either input changed or nothing has been stored
                    // yet.
                    if (changed || cached === empty) {
                        cached = a0.b_2(21, fragment, context)
                        composer.i0(cached)
                    }
                    HomeScreen.Content(uiState, screenFlag, tracker, cached as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val state = first as MapSettingsState
                val callbacks = second as MapSettingsCallbacks
                val location = p1 as LatLng
                val zoom = p2 as Float
                val mapLocation = MapLocation(location, zoom)
                val locationState = state.currentLocation
                // The location must be stored first, because the settings copy below reads it back
                // from locationState.
                locationState.value = mapLocation
                val settingsState = state.currentSettings
                val settings = (settingsState.value as MapSettings).copy(locationState.value as MapLocation)
                settingsState.value = settings
                // A null onChange skips notification, but both state values are still updated.
                callbacks.onChange?.invoke(settingsState.value as MapSettings)
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                CommonViews.DialogContent(first as DialogState, second as Function1<Any?, Unit>, composer, m1.h_2.t(1))
                Unit
            }
            20 -> {
                val cells = first as j0.c_2
                val arrangement = second as g0.e_2
                val density = p1 as d4.c_2
                val constraints = p2 as d4.a_2
                // The message treats Int.MAX_VALUE as a width with no bound from the parent.
                if (d4.a_2.h(constraints.a) == Int.MAX_VALUE) {
                    f0.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = d4.a_2.h(constraints.a)
                val sizes = cells.a(density, width, density.G(arrangement.a())).toIntArray()
                // There is one position slot per size.
                val positions = IntArray(sizes.size)
                // The direction passed is always Ltr, whatever the device locale.
                arrangement.b(density, width, sizes, d4.m_2.Ltr, positions)
                x0.k_2(17, sizes, positions)
            }
            21 -> {
                val itemProvider = first as k0.b0_2
                val item = second as k0.a0_2
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    val provider = itemProvider.b.invoke() as k0.c0_2
                    var index = item.c
                    val key = item.a
                    // Look the item up again when its cached index no longer matches its key
                    if (index >= provider.a() || provider.getKey(index) != key) {
                        index = provider.d(key)
                        // A result of -1 leaves the old item.c in place, and nothing is drawn for
                        // this item.
                        if (index != -1) {
                            item.c = index
                        }
                    }
                    if (index != -1) {
                        // The two paths pass different numbers. Both reach the single
                        // composer.p(false) after the if.
                        composer.X(-1664741271)
                        k0.l.d(provider, itemProvider.a, index, item.a, composer, 0)
                    } else {
                        composer.X(-1668376610)
                    }
                    composer.p(false)
                    val changed = composer.h(item)
                    var cached = composer.L()
                    if (changed || cached === empty) {
                        cached = j0.v_2(item, 3)
                        composer.i0(cached)
                    }
                    m1.i0_2.b(key, cached as Function1<Any?, Any?>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val itemProvider = first as k0.b0_2
                val policy = second as k0.g0_2
                val scope = p1 as z2.s1_2
                val constraints = p2 as d4.a_2
                policy.a(k0.h0_2(itemProvider, scope), constraints.a)
            }
            23 -> {
                val content = first as u1.m_2
                val scope = second as k0.c1
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    content.invoke(scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val composer = p1 as Composer
                CatalogViews.CatalogList(first as List<*>, second as CatalogActions, composer, m1.h_2.t(1))
                Unit
            }
            25 -> {
                val dispatcher = first as nc.f_2
                val slots = second as m1.b2_2
                val index = p1 as Int
                // Values of any other type, and m1.u1_2, are ignored. Both r1_2 and h1_2 call
                // m1.h_2.q with the same slots and index before their own call.
                when (p2) {
                    is m1.i_2 -> (dispatcher.g as o1.e_2).b(p2)
                    is m1.u1_2 -> {}
                    is m1.r1_2 -> {
                        m1.h_2.q(slots, index, p2)
                        dispatcher.e(p2)
                    }
                    is m1.h1_2 -> {
                        m1.h_2.q(slots, index, p2)
                        p2.e()
                    }
                }
                Unit
            }
            26 -> {
                val composer = p1 as Composer
                EntryViews.EntryComparison(first as Entry, second as Entry, composer, m1.h_2.t(1))
                Unit
            }
            27 -> {
                val items = first as SnapshotStateList<Any?>
                val callback = second as ReorderCallback
                // An index out of range throws IndexOutOfBoundsException. Equal indices leave the
                // list unchanged, but the callback still runs.
                Collections.swap(items, p1 as Int, p2 as Int)
                callback.invoke(items)
                Unit
            }
            28 -> {
                val composer = p1 as Composer
                CommonViews.AlertFilterCard(first as b2.t_2, second as AlertFilter, composer, m1.h_2.t(1))
                Unit
            }
            else -> {
                val composer = p1 as Composer
                AlertViews.AlertSummaryCard(first as b2.t_2, second as AlertSummary, composer, m1.h_2.t(1))
                Unit
            }
        }
    }
}
