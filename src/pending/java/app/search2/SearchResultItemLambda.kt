package app.search2

import androidx.compose.runtime.Composer

import app.callbacks.ItemClickCallback
import app.compose.ResultsCallback
import favorites.DraggableFavoriteItem
import app.dradalin.DradaLinState
import app.searchresult.SearchResultEntry
import app.ui3.ComposerUtils
import app.ui5.ComposeUtils
import app.ui5.UiHelpers

import app.coroutine.q_2

import com.zenvitix.marine.androidapp.data.model.favorite.FavoriteImpl

import app.ui4.y3_2

import app.data.dao.b_2

import kotlin.jvm.internal.Lambda

import app.coroutine3.l
import androidx.compose.runtime.MutableState

import u1.n_2

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Mode 0 renders a SearchResultEntry row; any other mode renders a draggable FavoriteImpl. The
 * untyped fields are cast per mode, so the arguments must suit that mode.
 */
class SearchResultItemLambda(private val items: List<*>,
                             private val viewModel: Any?,
                             private val callback: Any?,
                             private val state: Any?,
                             private val mode: Int)
	: Lambda<Unit>(4), Function4<b_2, Int, Composer, Int, Unit> {

	override fun invoke(scope: b_2, index: Int, composer: Composer, changed: Int) {
		when (mode) {
			0 -> {
				val onItemClick = callback as Function1<*, *>
				val searchViewModel = viewModel as SearchViewModel
				var sSlot = changed
				// Bits 0x6 track scope and bits 0x30 track index; they are filled in only when the
				// caller left them zero.
				if (changed and 0x6 == 0) {
					sSlot = sSlot or if (composer.f(scope)) 0x4 else 0x2
				}
				if (changed and 0x30 == 0) {
					sSlot = sSlot or if (composer.d(index)) 0x20 else 0x10
				}
				// Skips only when neither argument changed (pattern 0x92) and composer.skipping allows
				// it.
				if (sSlot and 0x93 != 0x92 || !composer.skipping) {
					val item = items[index] as SearchResultEntry
					composer.X(712262502)
					val measurePolicy = g0.u_2.a(g0.h_2.c, b2.d_2.D, composer, 0)
					val compositeKeyHash = composer.T.hashCode()
					val currentCompositionLocalMap = composer.l()
					val modifier = b2.a_2.c(q_2.a, composer)
					val constructor = b3.g_2.b
					composer.b0()
					if (composer.S) {
						composer.k(constructor)
					} else {
						composer.l0()
					}
					m1.h_2.r(measurePolicy, b3.g_2.g, composer)
					m1.h_2.r(currentCompositionLocalMap, b3.g_2.f, composer)
					val hash = b3.g_2.j
					if (composer.S || composer.L() != compositeKeyHash) {
						ComposerUtils.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, hash)
					}
					m1.h_2.r(modifier, b3.g_2.d, composer)
					composer.X(2070021631)
					val changed1 = composer.h(searchViewModel) or composer.f(onItemClick)
					var rememberedValue = composer.L()
					// The click callback is rebuilt only when searchViewModel or onItemClick
					// changed or nothing is remembered yet.
					if (changed1 || rememberedValue == l.a) {
						rememberedValue = ItemClickCallback(1, searchViewModel, onItemClick)
						composer.i0(rememberedValue)
					}
					val onClick = rememberedValue as (SearchResultEntry) -> Unit
					composer.p(false)
					ComposeUtils.SearchResultItem(item, onClick, composer, 0)
					composer.X(2070028908)
					// Reads the state's current list, not the captured items.
					if (index < (state as MutableState<SearchState>).value.items.size) {
						y3_2.e(null, 0f, 0L, composer, 0, 7)
					}
					com.google.android.gms.internal.play_billing.a_2.t(composer, false, true, false)
				} else {
					composer.skipToGroupEnd()
				}
			}
			else -> {
				var mSlot = changed
				if (changed and 0x6 == 0x0) mSlot = mSlot or if (composer.f(scope)) 0x4 else 0x2
				if (changed and 0x30 == 0x0) mSlot = mSlot or if (composer.d(index)) 0x20 else 0x10
				if (mSlot and 0x93 != 0x92 || !composer.skipping) {
					val favoriteImpl = items[index] as FavoriteImpl
					composer.X(-840991997)
					val dragState = viewModel as DradaLinState
					val composable = n_2.c(743199079,
						DraggableFavoriteItem(
							dragState,
							favoriteImpl,
							callback as SnapshotStateList<FavoriteImpl>,
							state as ResultsCallback
						), composer
					)
					// Scope's bits pass through and index's bits shift from 0x70 to 0x380 for the
					// third argument. With mSlot 0x92: 0x2 | 0x6000 | 0x80 gives 0x6082.
					UiHelpers.draggableItem(scope, dragState, index, null, composable, composer, (mSlot and 0x0E) or 0x6000 or ((mSlot and 0x7E) shl 3 and 0x0380))
					composer.p(false)
				} else {
					composer.skipToGroupEnd()
				}
			}
		}
	}
}
