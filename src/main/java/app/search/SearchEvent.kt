package app.search

import android.content.Intent
import com.zenvitix.marine.androidapp.data.model.search.SearchResultImpl

/**
 * What the search screen asks its activity to do, through the view model's liveEvent (app.ui.ScreenContent kind 1
 * observes it with actions.StateUpdater kind 4, which hands it to app.dispatch.ActionHandler kind 4).
 */
sealed interface SearchEvent

/** A result was chosen: open it, or hand it back to the screen that asked for a place. */
data class NavigateToDetailAction(val searchResult: SearchResultImpl) : SearchEvent

/** The close-and-share bar's share button: share the created spot's link. */
object SearchShareEvent : SearchEvent

/** A spot was created from the search screen: show the close-and-share bar. */
object SearchLoadingEvent : SearchEvent

/** A call was asked for: start its intent (ActionHandler kind 4 names it; nothing in the search screen posts it). */
data class OnCallClickedAction(val intent: Intent) : SearchEvent

/** Close the search screen (ActionHandler kind 4 names it; nothing in the search screen posts it). */
object SearchCloseEvent : SearchEvent
