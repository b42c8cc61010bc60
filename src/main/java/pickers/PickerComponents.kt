package pickers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** A picker's title and the value it holds. */
class PickerModel(@JvmField val title: String, @JvmField val value: Any?)

/** Writes what it is given into [state] (a placement callback stores the node's LayoutCoordinates this way). */
class StateWriter(private val state: MutableState<Any?>, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

object PickerComponents {
    /** The picker's title and its values, the held one marked; a click on any runs [onPick]. */
    @JvmStatic
    fun picker(picker: PickerModel, values: List<*>, onPick: () -> Unit, composer: Composer, changed: Int) =
        composer.invokeComposable {
            Column(Modifier.clickable(onClick = onPick)) {
                Text(picker.title)
                values.forEach { Text(if (it == picker.value) "• $it" else it.toString()) }
            }
        }
}
