package app.result

/** The outcome of a request a screen waits on: it succeeded, or it is still running (active). */
interface RequestResult {
    val isSuccess: Boolean
    val active: Boolean
}
