package actions

import androidx.compose.runtime.MutableState
import app.dispatch.ActionHandler
import kotlin.jvm.functions.Function1

/**
 * The observer callback of the search screen's events, under the name app.ui.ScreenContent kind 1 gives it:
 * app.dispatch.ActionHandler of the same [kind] (4), with [owner] the SearchActivity and [state] its
 * close-and-share bar's flag.
 */
class StateUpdater(private val kind: Int, private val owner: Any?, private val state: MutableState<Any?>) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = ActionHandler(kind, owner, state).invoke(value)
}
