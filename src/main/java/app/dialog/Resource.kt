package app.dialog

/** Written for this tree from its caller (app.work.constraints.DispatchFunction kind 25): something that can be closed. */
fun interface Resource {
    fun close()
}
