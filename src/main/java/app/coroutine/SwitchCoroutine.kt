package app.coroutine

import app.account.DeleteAccountResult
import app.article.ui2.DeleteUiState
import app.article.ui2.ProfileDeleteViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body launched in a view model's scope, chosen by [kind]. 7: the account of a
 * ProfileDeleteViewModel is deleted with the password in [value]; loading shows while the request
 * runs, then the dialog state tells the outcome (Deleted, or the server's message).
 */
class SwitchCoroutine(
    private val target: Any?,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> {
                val viewModel = target as ProfileDeleteViewModel
                val password = value as String
                viewModel.loadingData.value = true
                try {
                    viewModel.uiStateData.value = when (val result = viewModel.api.deleteAccount(viewModel.userId, password)) {
                        DeleteAccountResult.DeleteSuccess -> DeleteUiState.Deleted
                        is DeleteAccountResult.DeleteFailure -> DeleteUiState.ShowPasswordDialog(result.message)
                    }
                } finally {
                    viewModel.loadingData.value = false
                }
            }
            else -> throw IllegalArgumentException("SwitchCoroutine: unknown kind $kind")
        }
    }
}
