package app.overlay

/** An overlay's action, run in a coroutine (app.dispatch.CoroutineTask, task 19). */
fun interface OverlayAction {
    suspend fun invoke()
}
