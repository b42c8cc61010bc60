package app.article.ui

/** A callback run when a pointer gesture ends (FrameSettler's end of gesture); only invoke() is called. */
fun interface ActionRunner {
    operator fun invoke()
}
