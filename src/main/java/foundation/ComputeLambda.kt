package foundation

import androidx.compose.runtime.State

/**
 * A derived-state computation. Kind 15: the days of [list] reordered so that the selected day ([selected]) comes
 * first, the others keeping their order; all the days when none is selected.
 */
class ComputeLambda(val kind: Int, val list: State<*>, val selected: State<*>) : () -> Any? {
    override fun invoke(): Any? {
        val days = list.value as? List<*> ?: return emptyList<Any?>()
        val day = selected.value
        if (day == null || day !in days) return days
        return listOf(day) + days.filter { it != day }
    }
}
