package app.dialog

/** Something that can be closed (app.work.constraints.DispatchFunction kind 25). */
fun interface Resource {
    fun close()
}
