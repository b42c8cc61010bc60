package com.zalnelia.bluestack.initialization

/**
 * Told once BlueStack has initialized, with the state of each mediation adapter.
 */
interface InitializationListener {
    fun onInitialized(status: InitializationStatus)
}
