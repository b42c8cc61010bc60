package tasks

/** A task app.ui.EventCollector kind 1 runs off the main thread, one after another. */
fun interface BackgroundTask {
    suspend fun run()
}
