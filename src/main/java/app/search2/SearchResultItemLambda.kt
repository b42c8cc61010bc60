/*
 * Renders one lazy-list row by index, in one of two modes picked by mode. Mode 0 draws a
 * SearchResultEntry inside a hand-built column layout node. It remembers a click handler made from
 * the view model and callback, and adds a divider under every row but the last. Any other mode
 * wraps a FavoriteImpl in a draggable item built from the drag state, the favorites list and a
 * results callback. Both modes first work out whether scope and index changed, so an unchanged row
 * skips to its group end instead of recomposing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the column node expansion uses compose internals (ComposeUiNode, measure policy)
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.search2

import androidx.compose.runtime.Composer

import app.callbacks.ItemClickCallback
import app.compose.ResultsCallback
import favorites.DraggableFavoriteItem
import app.dradalin.DradaLinState
import app.searchresult.SearchResultEntry
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.material3.HorizontalDivider
import app.compose.composeValue
import app.compose.invokeComposable
import app.ui5.ComposeUtils
import app.ui5.UiHelpers

import androidx.compose.ui.Modifier

import com.zenvitix.marine.androidapp.data.model.favorite.FavoriteImpl


import androidx.compose.foundation.lazy.LazyItemScope

import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.MutableState

import androidx.compose.runtime.internal.rememberComposableLambda

import androidx.compose.runtime.snapshots.SnapshotStateList

class SearchResultItemLambda(private val items: List<*>,
                             private val viewModel: Any?,
                             private val callback: Any?,
                             private val state: Any?,
                             private val mode: Int)
	: Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

	override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
		when (mode) {
			0 -> {
				val onItemClick = callback as Function1<*, *>
				val searchViewModel = viewModel as SearchViewModel
				var sSlot = changed
				// Bits 0x6 carry scope's state: when the caller passed none (0), the composer is
				// asked, giving 0x4 if scope changed and 0x2 if not.
				if (changed and 0x6 == 0) {
					sSlot = sSlot or if (composer.changed(scope)) 0x4 else 0x2
				}
				// Same for index in bits 0x30: 0x20 if it changed, 0x10 if not.
				if (changed and 0x30 == 0) {
					sSlot = sSlot or if (composer.changed(index)) 0x20 else 0x10
				}
				// Skips only when neither argument changed (pattern 0x92) and composer.skipping allows
				// it.
				if (sSlot and 0x93 != 0x92 || !composer.skipping) {
					// Mode 0 expects items to hold SearchResultEntry values; any other element
					// type fails this cast.
					val item = items[index] as SearchResultEntry
					composer.startReplaceGroup(712262502)
					// Column policy: children stacked from the top and aligned to the start edge.
					val measurePolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
					val compositeKeyHash = composer.compoundKeyHash
					val currentCompositionLocalMap = composer.currentCompositionLocalMap
					val modifier = composer.materialize(Modifier)
					val constructor = ComposeUiNode.Constructor
					// The layout node is created only on first insertion and reused afterwards;
					// policy, composition locals, key hash and modifier are then set on it.
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
					Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
					val hash = ComposeUiNode.SetCompositeKeyHash
					// The key hash is pushed to the node only on insert or when it differs from
					// the remembered one, so an unchanged hash costs no node update.
					if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
						composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, hash)
					}
					Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
					composer.startReplaceGroup(2070021631)
					// The click handler is rebuilt only when the view model instance or
					// onItemClick changes, or when nothing is remembered yet.
					val changed1 = composer.changedInstance(searchViewModel) or composer.changed(onItemClick)
					var rememberedValue = composer.rememberedValue()
					if (changed1 || rememberedValue == Composer.Empty) {
						rememberedValue = ItemClickCallback(1, searchViewModel, onItemClick)
						composer.updateRememberedValue(rememberedValue)
					}
					val onClick = rememberedValue as (SearchResultEntry) -> Unit
					composer.endReplaceGroup()
					ComposeUtils.SearchResultItem(item, onClick, composer, 0)
					composer.startReplaceGroup(2070028908)
					// The size comes from the state's current value, not from items; with 3 items,
					// indices 0 and 1 get a divider and index 2 does not.
					if (index < (state as MutableState<SearchState>).value.items.size - 1) {
						composer.invokeComposable { HorizontalDivider() }
					}
					composer.endReplaceGroup()
					composer.endNode()
					composer.endReplaceGroup()
				} else {
					composer.skipToGroupEnd()
				}
			}
			else -> {
				var mSlot = changed
				if (changed and 0x6 == 0x0) mSlot = mSlot or if (composer.changed(scope)) 0x4 else 0x2
				if (changed and 0x30 == 0x0) mSlot = mSlot or if (composer.changed(index)) 0x20 else 0x10
				if (mSlot and 0x93 != 0x92 || !composer.skipping) {
					val favoriteImpl = items[index] as FavoriteImpl
					composer.startReplaceGroup(-840991997)
					val dragState = viewModel as DradaLinState
					val composable = composer.composeValue { rememberComposableLambda(743199079, true,
						DraggableFavoriteItem(
							dragState,
							favoriteImpl,
							callback as SnapshotStateList<FavoriteImpl>,
							state as ResultsCallback
						)) }
					// Flags for draggableItem: scope bits (0x0E) stay, 0x6000 is fixed, and index
					// bits 0x70 move to 0x380; e.g. mSlot 0x12 gives 0x2 | 0x6000 | 0x80 = 0x6082.
					UiHelpers.draggableItem(scope, dragState, index, null, composable, composer, (mSlot and 0x0E) or 0x6000 or ((mSlot and 0x7E) shl 3 and 0x0380))
					composer.endReplaceGroup()
				} else {
					composer.skipToGroupEnd()
				}
			}
		}
	}
}
