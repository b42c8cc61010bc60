package app.actions

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import app.ui.SearchMenuType
import app.ui.createSearchIntent

/**
 * Click actions picked by [kind]. Kind 4 opens the place search from the alerts screen (from_where ALERTS) through
 * [launcher], which gets the chosen spot back.
 */
class SwitchAction(
    private val kind: Int,
    private val launcher: ManagedActivityResultLauncher<*, *>,
    private val context: Context
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            4 -> (launcher as ManagedActivityResultLauncher<Any, *>).launch(createSearchIntent(context, SearchMenuType.ALERTS))
            else -> throw IllegalStateException("no action under kind $kind")
        }
    }
}
