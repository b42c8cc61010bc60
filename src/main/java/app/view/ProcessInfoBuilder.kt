package app.view

/**
 * Builds a ProcessInfo. Each primitive property marks itself in flags when the caller sets it
 * (1 = pid, 2 = importance, 4 = defaultProcess); build fails when the name or a flagged
 * property is missing.
 */
class ProcessInfoBuilder {
    var processName: String? = null
    var pid: Int = 0
    var importance: Int = 0
    var defaultProcess: Boolean = false
    var flags: Byte = 0

    fun build(): ProcessInfo {
        val name = processName
        if (name == null || flags.toInt() != 7) {
            val missing = StringBuilder()
            if (name == null) missing.append(" processName")
            if (flags.toInt() and 1 == 0) missing.append(" pid")
            if (flags.toInt() and 2 == 0) missing.append(" importance")
            if (flags.toInt() and 4 == 0) missing.append(" defaultProcess")
            throw IllegalStateException("Missing required properties:$missing")
        }
        return ProcessInfoImpl(name, pid, importance, defaultProcess)
    }
}
