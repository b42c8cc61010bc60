package layouts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.zenvitix.marine.data.network.models.users.reference.UserReference
import items.SelectableItem

/**
 * An entry of a selection that another selection depends on. [kind] 3 is a boat type of the user navigation: a click
 * selects the type (or clears it when it is already selected) and clears the boat size chosen for the previous type.
 */
class SelectionItemContent(
    private val kind: Int,
    private val selectedState: MutableState<Any?>,
    private val dependentState: MutableState<Any?>,
) : Function4<RowScope, UserReference, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, item: UserReference, composer: Composer, changed: Int) {
        when (kind) {
            3 -> {
                val selected = selectedState.value as Int?
                val onClick = {
                    selectedState.value = if (selected != null && selected == item.id) null else item.id
                    dependentState.value = null
                }
                SelectableItem.render(Modifier.clickable(onClick = onClick), item.name, selected == item.id, composer, 0)
            }
            else -> throw IllegalStateException("no selection content under kind $kind")
        }
    }
}
