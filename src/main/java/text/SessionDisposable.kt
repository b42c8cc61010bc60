package text

import androidx.compose.runtime.DisposableEffectResult

/** The dispose step of the text field effect that starts an input session (DispatchLambda kind 6): it does nothing. */
class SessionDisposable : DisposableEffectResult {
    override fun dispose() {}
}
