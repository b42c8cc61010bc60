@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package tracing

import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GroupSourceInformation
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.SlotWriter

/**
 * One group on the way from a slot-table position to the root: the group's key, its object key (null when it has
 * none), its recorded source information and the offset of the child (or data slot) the walk came from.
 */
data class TraceFrame(val key: Int, val objectKey: Any?, val sourceInformation: String?, val offset: Int?)

/**
 * Collects the groups of a walk up a slot table into [trace], innermost first.
 */
abstract class TraceBuilder {
    val trace: ArrayList<TraceFrame> = ArrayList()

    /** The index of a group [anchor] in the table the walk reads. */
    protected abstract fun indexOf(anchor: Anchor): Int

    fun processEdge(key: Int, objectKey: Any?, sourceInformation: GroupSourceInformation?, offset: Any?) {
        val childOffset = when (offset) {
            is Anchor -> indexOf(offset)
            is Int -> offset
            else -> null
        }
        trace.add(
            TraceFrame(key, objectKey.takeIf { it !== Composer.Empty }, sourceInformation?.sourceInformation, childOffset)
        )
    }
}

/**
 * A trace over a slot table read through a [SlotReader] or written through a [SlotWriter].
 */
class SourceTraceBuilder private constructor(private val reader: SlotReader?, private val writer: SlotWriter?) :
    TraceBuilder() {
    constructor(reader: SlotReader) : this(reader, null)

    constructor(writer: SlotWriter) : this(null, writer)

    override fun indexOf(anchor: Anchor): Int = writer?.anchorIndex(anchor) ?: reader!!.table.anchorIndex(anchor)
}
