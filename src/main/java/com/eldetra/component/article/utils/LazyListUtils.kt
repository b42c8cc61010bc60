/*
 * Reports whether a lazy list's latest scroll moved toward the top, by comparing the current first
 * visible item and offset with the last seen values.
 */
package com.eldetra.component.article.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
internal fun LazyListState.isScrollingUp(): Boolean {
    var previousIndex by remember(this) { mutableStateOf(firstVisibleItemIndex) }
    var previousScrollOffset by remember(this) { mutableStateOf(firstVisibleItemScrollOffset) }
    // Keyed on the state object, so a new LazyListState starts over with fresh previous values. A
    // change of first visible index decides the result on its own, for example going from 5 to 3
    // is up. Otherwise the offset decides, and an equal offset counts as up, so the list reports
    // true before any scroll.
    return remember(this) {
        derivedStateOf {
            (if (previousIndex != firstVisibleItemIndex)
                previousIndex > firstVisibleItemIndex
            else
                previousScrollOffset >= firstVisibleItemScrollOffset
            ).also {
                // The derived block stores the current position, so its next read compares against
                // this one and not the first position seen.
                previousIndex = firstVisibleItemIndex
                previousScrollOffset = firstVisibleItemScrollOffset
            }
        }
    }.value
}
