package groups

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.map.fallback.GroupLayoutHandler
import com.eldetra.component.map.data.network.model.parameters.Group
import com.eldetra.component.map.data.network.model.parameters.GroupType
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.ui.map.settings.parameters.GroupItem
import com.eldetra.component.map.ui.map.settings.parameters.ParameterItem

/**
 * The parameter groups of the map settings (app.map.fallback.MapSettingsScreen), on eldetra's GroupItem and
 * ParameterItem: a group opens on a tap and closes on a second one (app.map.fallback.GroupLayoutHandler mode 1);
 * a parameter not [shown] goes to [onSelect], the one already shown to [onSelectAndClose].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ParameterGroups(
    modifier: Modifier,
    groups: List<Group>,
    parameters: List<Parameter>,
    shown: List<Parameter>,
    onSelect: (Parameter) -> Unit,
    onSelectAndClose: (Parameter) -> Unit,
) {
    val expanded = remember { mutableStateOf<GroupType?>(null) }
    val onExpand = remember { GroupLayoutHandler(1, expanded as MutableState<Any?>) }
    Column(modifier) {
        groups.forEach { group ->
            GroupItem(group, expanded.value == group.type, onExpand) {
                Column {
                    parameters.filter { it.groupType == group.type }.forEach { parameter ->
                        ParameterItem(parameter, parameter in shown) {
                            if (parameter in shown) onSelectAndClose(parameter) else onSelect(parameter)
                        }
                    }
                }
            }
        }
    }
}
