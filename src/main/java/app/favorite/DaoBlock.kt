/*
 * Implements a one-argument function whose behaviour is picked by kind, casting the untyped first
 * and second constructor values and the invocation argument to the types that branch needs.
 */
package app.favorite

import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.focus.FocusState
import app.purchase.CoroutineTask
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import com.zenvitix.marine.data.database.model.Search
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared function body: kind 0 inserts a search row on a connection,
 * any other kind launches a state update in the given scope.
 */
class DaoBlock(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // If the constructor values do not match the chosen kind, these casts throw
                // ClassCastException before anything is inserted.
                val dao = first as SearchDaoImpl
                val search = second as Search
                val connection = arg as SQLiteConnection
                dao.searchInsertAdapter.insert(connection, search)
            }
            else -> {
                val coroutineScope = first as CoroutineScope
                val holder = second as TooltipState
                val event = arg as FocusState
                // The launch does not wait and its Job is dropped, so invoke returns before the
                // task runs in the given scope.
                coroutineScope.launch(block = CoroutineTask(event, holder, 14) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
