package selection

import androidx.compose.runtime.MutableState

/**
 * The selection callbacks of option lists over a MutableState of the selected entries. Kind 19 toggles the entry
 * it is given: taken out of the selection when it was in, added otherwise.
 */
class SelectionLambda(private val selected: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        when (kind) {
            19 -> {
                val current = (selected.value as List<*>?).orEmpty()
                selected.value = if (item in current) current - item else current + item
            }
        }
        return Unit
    }
}
