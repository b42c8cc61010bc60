package progress

/** A binding whose [indicator] shows the progress values of a flow (app.ui.EventCollector kind 2). */
interface ProgressBinding {
    val indicator: Indicator

    fun interface Indicator {
        fun setProgress(progress: Float)
    }
}
