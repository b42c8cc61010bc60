package app.view

data class ProcessInfoImpl(
    override val processName: String,
    override val pid: Int,
    override val importance: Int,
    override val defaultProcess: Boolean
) : ProcessInfo()
