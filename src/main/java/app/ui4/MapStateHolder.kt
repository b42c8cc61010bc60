package app.ui4

/**
 * State kept by a composable for as long as it stays in the composition; [onDispose] is called
 * once it leaves (through a DisposableEffect), so the state can stop what it started.
 */
interface MapStateHolder {
    fun onDispose()
}
