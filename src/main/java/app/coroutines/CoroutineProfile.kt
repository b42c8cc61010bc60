package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers an injected screen runs its work on (AppGraph.coroutineProfileProvider, read by the account
 * screen's injector): io for disk and network calls, main for the UI.
 */
class CoroutineProfile(val io: CoroutineDispatcher, val main: CoroutineDispatcher)
