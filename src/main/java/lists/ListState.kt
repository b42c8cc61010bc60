/*
 * Gives Compose's lazy list scroll state the shorter name ListState.
 */
package lists

typealias ListState = androidx.compose.foundation.lazy.LazyListState
