package app.runtime

import app.account.ResetPasswordResult
import app.recovery.RecoverUiState
import app.recovery.RecoverViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body launched in a view model's scope, chosen by [kind]. 5: a RecoverViewModel asks
 * for a password reset mail to the address in [value]; loading shows while the request runs, then
 * the UI state tells the outcome (Success, or Failure with the server's message).
 */
class StateCoroutine(
    private val target: Any?,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            5 -> {
                val viewModel = target as RecoverViewModel
                val email = value as String
                viewModel.mutableLoading.value = true
                try {
                    viewModel.mutableUiState.value = when (val result = viewModel.api.sendPasswordResetEmail(email)) {
                        ResetPasswordResult.ResetPasswordSuccess -> RecoverUiState.Success
                        is ResetPasswordResult.ResetPasswordFailure -> RecoverUiState.Failure(result.message)
                    }
                } finally {
                    viewModel.mutableLoading.value = false
                }
            }
            else -> throw IllegalArgumentException("StateCoroutine: unknown kind $kind")
        }
    }
}
