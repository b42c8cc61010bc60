package app.compose

import androidx.compose.runtime.State
import app.account.SignUpSuccess
import kotlinx.coroutines.CoroutineScope

/**
 * The effect an account screen launches on each new state, by [kind]: 2 (sign-up) calls [onComplete] once [state]
 * holds SignUpSuccess. [continuation] is unused (the compiled lambda's slot).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StateChangeEffect(onComplete: () -> Unit, state: State<*>, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    when (kind) {
        2 -> { { if (state.value is SignUpSuccess) onComplete() } }
        else -> throw IllegalStateException("StateChangeEffect kind $kind has no effect")
    }
