package app.dispatch

/**
 * Something a composable registers while it is shown; [dispose] undoes the registration when the
 * composable leaves the composition.
 */
interface DispatchHolder {
    fun dispose()
}
