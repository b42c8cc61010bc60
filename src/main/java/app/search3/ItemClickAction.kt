package app.search3

import androidx.compose.runtime.MutableState
import com.zenvitix.marine.data.network.models.users.reference.UserReference

/**
 * A click on a user-navigation entry: selects the entry's id in [selectedItemState], or clears the selection when the
 * entry is already selected. [kind] is the row layout that built it (0 icon rows, 1 plain rows, 2 rows without icon);
 * all kinds select the same way.
 */
class ItemClickAction(
    private val item: UserReference,
    private val selectedItemState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val selected = selectedItemState.value as Int?
        selectedItemState.value = if (selected != null && selected == item.id) null else item.id
    }
}
