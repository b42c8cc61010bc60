package app.search2

import app.searchresult.SearchResultEntry
import app.ui3.ButtonContent

import c3.v1

import g2.u_2

import app.data.dao.i_2

import app.coroutine3.j2_2
import androidx.compose.runtime.MutableState

import app.channel.codec.d0_2

import o0.g0_2
import o0.q0_2

import r3.o_2
import r3.v_2

import u1.m_2

import z0.u0_2

/**
 * Each constructor fixes the mode, and invoke casts the untyped fields back, so a mode works only
 * with its own constructor's argument types.
 */
class SearchScreenLambda : Function1<Any?, Unit> {
	private val showHeader: Boolean
	private val showResults: Boolean
	private var mode: Int
	private var state: Any? = null
	private var viewModel: Any? = null
	private var onItemClick: Any? = null
	private var content: Any? = null

	constructor(showHeader: Boolean,
	            showResults: Boolean,
	            state: MutableState<SearchState>,
	            viewModel: SearchViewModel,
	            onItemClick: (SearchResultEntry) -> Unit,
	            content: m_2) {

		mode = 0
		this.showHeader = showHeader
		this.showResults = showResults
		this.state = state
		this.viewModel = viewModel
		this.onItemClick = onItemClick
		this.content = content
	}

	constructor(state: q0_2,
	            viewModel: u_2,
	            showHeader: Boolean,
	            enabled: Boolean,
	            onItemClick: u0_2,
	            content: o_2) {
		mode = 1
		this.state = state
		this.viewModel = viewModel
		this.showHeader = showHeader
		this.showResults = enabled
		this.onItemClick = onItemClick
		this.content = content
	}

	override fun invoke(p1: Any?) {
		when (mode) {
			0 -> {
				val searchState = state as MutableState<SearchState>
				val searchViewModel = viewModel as SearchViewModel
				val itemClick = onItemClick as Function1<*, *>
				val footer = content as m_2
				val scope = p1 as i_2
				// The empty-state item is added only when the header shows without results.
				if (showHeader && !showResults) {
					val emptyItemContent = EmptyItemContent()
					i_2.e(scope, null, m_2(1480221053, emptyItemContent, true), 3)
				}
				if (showResults) {
					val items = searchState.value.items
					val size = items.size
					// One lazy item per entry, sized from the list read here.
					scope.f(size, null, ListIndexLambda(items, 0), m_2(-1091073711,
						SearchResultItemLambda(items, searchViewModel, itemClick, searchState, 0), true))
				}
				// The footer item is added in every case, after any results.
				i_2.e(scope, null, m_2(1167004386, ButtonContent(footer, 1), true), 3)
			}
			else -> {
				val manager = state as q0_2
				val requester = viewModel as u_2
				val handler = onItemClick as u0_2
				val mapping = content as o_2
				val offset = p1 as h2.b_2
				if (!manager.b()) {
					u_2.a(requester)
				} else if (!showHeader) {
					val controller = manager.c
					if (controller != null) {
						(controller as v1).b()
					}
				}
				if (manager.b() && showResults) {
					// In Selection the offset goes to handler.i; otherwise it moves the selection
					// through the layout.
					if (manager.a() != g0_2.Selection) {
						val layout = manager.d()
						// With no layout the offset is ignored.
						if (layout != null) {
							val position = offset.a
							val holder = manager.d
							val onValueChange = manager.v
							// mapping.s converts the layout position to an index, and both ends
							// passed to d0_2.b are that index.
							val index = mapping.s(layout.b(position, true))
							onValueChange.invoke(v_2.a(holder.b as v_2, null, d0_2.b(index, index), 5))
							// k becomes Cursor only when the text in manager.a.a.b is non-empty.
							if (manager.a.a.b.length > 0) {
								(manager.k as j2_2<g0_2>).value = g0_2.Cursor
							}
						}
					} else {
						handler.i(offset)
					}
				}
			}
		}
	}
}
