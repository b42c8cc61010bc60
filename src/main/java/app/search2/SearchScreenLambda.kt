/*
 * One function object that does two jobs, chosen by the constructor. The first constructor (mode
 * 0) fills a LazyListScope. It adds a no-results item when showHeader is set without showResults,
 * and one row per search result when showResults is set. It always adds a footer item at the end.
 * The second constructor (mode 1) handles a tap at an Offset: it focuses the field or shows the
 * keyboard. Then, if the field has focus and showResults is set, it puts the cursor at the tapped
 * character or clears the selection. The untyped fields hold different types per mode, so each
 * branch casts them back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST") // mode 1 is foundation's text field tap (internal LegacyTextFieldState, TextFieldSelectionManager, HandleState)

package app.search2

import app.searchresult.SearchResultEntry
import app.ui3.ButtonContent

import androidx.compose.ui.platform.SoftwareKeyboardController

import androidx.compose.ui.focus.FocusRequester

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import androidx.compose.runtime.MutableState

import androidx.compose.ui.text.TextRange

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState

import androidx.compose.ui.text.input.OffsetMapping


import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.internal.ComposableLambda

class SearchScreenLambda : Function1<Any?, Unit> {
	/**
	 * In mode 1, true stops a tap on a focused field from showing the keyboard.
	 */
	private val showHeader: Boolean
	/**
	 * In mode 1 this holds enabled, which gates cursor placement and deselection.
	 */
	private val showResults: Boolean
	private var mode: Int
	/**
	 * Untyped so both constructors can store their own types here; mode decides how they are cast
	 * back.
	 */
	private var state: Any? = null
	private var viewModel: Any? = null
	private var onItemClick: Any? = null
	private var content: Any? = null

	constructor(showHeader: Boolean,
	            showResults: Boolean,
	            state: MutableState<SearchState>,
	            viewModel: SearchViewModel,
	            onItemClick: (SearchResultEntry) -> Unit,
	            content: ComposableLambda) {

		mode = 0
		this.showHeader = showHeader
		this.showResults = showResults
		this.state = state
		this.viewModel = viewModel
		this.onItemClick = onItemClick
		this.content = content
	}

	constructor(state: LegacyTextFieldState,
	            viewModel: FocusRequester,
	            showHeader: Boolean,
	            enabled: Boolean,
	            onItemClick: TextFieldSelectionManager,
	            content: OffsetMapping) {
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
				val footer = content as ComposableLambda
				val scope = p1 as LazyListScope
				// E.g. showHeader true and showResults false gives the no-results item plus the
				// footer; both false gives the footer only.
				if (showHeader && !showResults) {
					val emptyItemContent = EmptyItemContent()
					scope.item(content = composableLambdaInstance(1480221053, true, emptyItemContent).composable<@Composable LazyItemScope.() -> Unit>())
				}
				if (showResults) {
					val items = searchState.value.items
					val size = items.size
					// The item list is read once here, so the rows use this snapshot; the third
					// argument is the content-type function, which yields null for every index.
					scope.items(size, null, ListIndexLambda(items, 0), composableLambdaInstance(-1091073711, true,
						SearchResultItemLambda(items, searchViewModel, itemClick, searchState, 0)).composable<@Composable LazyItemScope.(Int) -> Unit>())
				}
				// The footer is added in every case, after any results.
				scope.item(content = composableLambdaInstance(1167004386, true, ButtonContent(footer, 1)).composable<@Composable LazyItemScope.() -> Unit>())
			}
			else -> {
				val manager = state as LegacyTextFieldState
				val requester = viewModel as FocusRequester
				val handler = onItemClick as TextFieldSelectionManager
				val mapping = content as OffsetMapping
				val offset = (p1 as Offset).packedValue
				// An unfocused field only gets a focus request on this tap; the keyboard is shown
				// only when focus was already held.
				if (!manager.hasFocus) {
					requester.requestFocus()
				} else if (!showHeader) {
					val controller = manager.keyboardController
					if (controller != null) {
						(controller as SoftwareKeyboardController).show()
					}
				}
				// hasFocus is read again here, after any focus request above.
				if (manager.hasFocus && showResults) {
					// Without a selection showing, the tap moves the cursor; with one, it clears
					// the selection at the tap point.
					if (manager.handleState != androidx.compose.foundation.text.HandleState.Selection) {
						val layout = manager.layoutResult
						if (layout != null) {
							val position = offset
							val holder = manager.processor
							val onValueChange = manager.onValueChange
							// mapping.s converts the layout position to an index, and both ends
							// passed to TextRange.b are that index.
							val index = mapping.transformedToOriginal(layout.getOffsetForPosition(Offset(position), true))
							onValueChange.invoke(holder.toTextFieldValue().copy(selection = TextRange(index, index)))
							// The cursor handle is shown only for non-empty text; with empty text
							// the handle state is left unchanged.
							if (manager.textDelegate.text.text.length > 0) {
								manager.handleState = androidx.compose.foundation.text.HandleState.Cursor
							}
						}
					} else {
						handler.deselect(Offset(offset))
					}
				}
			}
		}
	}
}

// A composable lambda as the lazy list's item content type: a plain checkcast (ComposableLambda implements every
// FunctionN), where a cast to a function type would check the arity, which a ComposableLambda reports as 2.
private fun <T> Any.composable(): T = this as T
