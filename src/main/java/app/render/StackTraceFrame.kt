/*
 * Immutable frame record whose toString prints it under the ComposeStackTraceFrame name.
 */
package app.render

data class StackTraceFrame(val groupKey: Int, val sourceInfo: LineStyle?, val groupOffset: Int?) {
    override fun toString(): String =
        "ComposeStackTraceFrame(groupKey=$groupKey, sourceInfo=$sourceInfo, groupOffset=$groupOffset)"
}
